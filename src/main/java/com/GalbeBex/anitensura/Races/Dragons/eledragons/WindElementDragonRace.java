package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The wind element dragon: the typed element dragon under its own id.
 */
public class WindElementDragonRace extends TypedElementDragonRace {
}
