package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The dark element dragon: the typed element dragon under its own id.
 */
public class DarkElementDragonRace extends TypedElementDragonRace {
}
