package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The space element dragon: the typed element dragon under its own id.
 */
public class SpaceElementDragonRace extends TypedElementDragonRace {
}
