package com.GalbeBex.anitensura.Races.Dragons.sarchdragons;

import com.GalbeBex.anitensura.Races.Dragons.ArchDragonSubRace;

/**
 * The wind subspecies arch dragon: the subspecies arch dragon under its own id.
 */
public class WindArchDragonSubRace extends ArchDragonSubRace {
}
