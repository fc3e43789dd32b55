package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The water element dragon: the typed element dragon under its own id.
 */
public class WaterElementDragonRace extends TypedElementDragonRace {
}
