package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The fire element dragon: the typed element dragon under its own id.
 */
public class FireElementDragonRace extends TypedElementDragonRace {
}
