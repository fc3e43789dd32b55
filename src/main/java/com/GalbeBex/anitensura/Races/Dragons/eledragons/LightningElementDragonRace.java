package com.GalbeBex.anitensura.Races.Dragons.eledragons;

/**
 * The lightning element dragon: the typed element dragon under its own id.
 */
public class LightningElementDragonRace extends TypedElementDragonRace {
}
