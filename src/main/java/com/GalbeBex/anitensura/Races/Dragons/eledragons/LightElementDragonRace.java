package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The light element dragon: the typed element dragon under its own id.
 */
public class LightElementDragonRace extends TypedElementDragonRace {
}
