package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The earth element dragon: the typed element dragon under its own id.
 */
public class EarthElementDragonRace extends TypedElementDragonRace {
}
