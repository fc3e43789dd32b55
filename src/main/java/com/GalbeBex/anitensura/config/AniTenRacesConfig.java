/*
 * Declares the race settings as Forge config entries and keeps the handle for each one in a public
 * final field. When it is built from AniTenConfig, the builder is already inside the "races"
 * section, and the constructor opens three subsections in turn. userChoosesElement holds two
 * on/off switches, essenceRequirements holds essence counts limited to 0 through 100, and
 * epRequirements holds EP thresholds limited to 0 through 1.0E8. Each push is matched by a pop
 * before the next section starts, so every key lands at a fixed path such as
 * races.epRequirements.epForDragonLord.
 */
package com.GalbeBex.anitensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class AniTenRacesConfig {
    /**
     * Each field is a handle rather than a number; the value it yields comes from the loaded
     * config file, not from the defaults written in the constructor.
     */
    public final ForgeConfigSpec.DoubleValue epForMediumDragon;
    public final ForgeConfigSpec.DoubleValue epForGroundDragon;
    public final ForgeConfigSpec.DoubleValue epForArchDragon;
    public final ForgeConfigSpec.DoubleValue epForArchDragonSubrace;
    public final ForgeConfigSpec.BooleanValue chooseArchDragonSubraceType;
    public final ForgeConfigSpec.DoubleValue eleEssForArchDragonSubrace;
    public final ForgeConfigSpec.DoubleValue drgEssForArchDragonSubrace;

    /**
     * Element dragon settings have the same shape as the arch subspecies ones: an EP threshold, a
     * choose-element switch, and elemental and dragon essence counts.
     */
    public final ForgeConfigSpec.DoubleValue epForElementDragon;
    public final ForgeConfigSpec.BooleanValue chooseElementDragonType;
    public final ForgeConfigSpec.DoubleValue eleEssForElementDragon;
    public final ForgeConfigSpec.DoubleValue drgEssForElementDragon;

    /**
     * The remaining races need only EP, except the zombie dragon, which also has a demon essence
     * count.
     */
    public final ForgeConfigSpec.DoubleValue epForDragonLord;
    public final ForgeConfigSpec.DoubleValue epForZombieDragon;
    public final ForgeConfigSpec.DoubleValue dmnEssForZombieDragon;
    public final ForgeConfigSpec.DoubleValue epForDeathDragon;
    public final ForgeConfigSpec.DoubleValue epForGehennaDragon;
    public final ForgeConfigSpec.DoubleValue epForOriginDragon;

    public AniTenRacesConfig(ForgeConfigSpec.Builder builder) {

        // Both switches sit in this section even though their EP and essence partners live in the
        // later sections, so settings are grouped by kind of requirement rather than by race.
        builder.push("userChoosesElement");
        this.chooseArchDragonSubraceType = builder.comment("If this is set to true, instead of randomizing the element upon the player's evolution into an Arch Dragon Subrace,\nthe player will be able to choose any element available. This will also allow unique names for each Arch Dragon Subrace type.\ndefault chooseArchDragonSubraceType: false")
                .define("chooseArchDragonSubraceType", false);
        this.chooseElementDragonType = builder.comment("If this is set to true, instead of randomizing the element upon the player's evolution into an Element Dragon,\nthe player will be able to choose any element available. This will also allow unique names for each Element Dragon type.\ndefault chooseElementDragonType: false")
                .define("chooseElementDragonType", false);
        builder.pop();

        builder.push("essenceRequirements");
        // The help text says 0.0 removes the requirement, and the range allows exactly that lower
        // bound; 100.0 is the upper limit for every essence entry in this section.
        this.eleEssForArchDragonSubrace = builder.comment("The number of Elemental Essense required to evolve the player into an Arch Dragon Subspecies.\nIf set to 0.0, this requirement will be removed\ndefault eleEssForArchDragonSubrace: 3.0")
                .defineInRange("eleEssForArchDragonSubrace", 3.0, 0.0, 100.0);
        this.drgEssForArchDragonSubrace = builder.comment("The number of Dragon Essense required to evolve the player into an Arch Dragon Subspecies.\nIf set to 0.0, this requirement will be removed\ndefault drgEssForArchDragonSubrace: 1.0")
                .defineInRange("drgEssForArchDragonSubrace", 1.0, 0.0, 100.0);

        this.eleEssForElementDragon = builder.comment("The amount of Elemental Essense required to evolve the player into an Element Dragon. Both from an Arch Dragon and a Subspecies Dragon.\nIf set to 0.0, this requirement will be removed\ndefault eleEssForElementDragon: 10.0")
                .defineInRange("eleEssForElementDragon", 10.0, 0.0, 100.0);
        this.drgEssForElementDragon = builder.comment("The amount of Dragon Essense required to evolve the player into an Element Dragon. Both from an Arch Dragon and a Subspecies Dragon.\nIf set to 0.0, this requirement will be removed\ndefault drgEssForElementDragon: 3.0")
                .defineInRange("drgEssForElementDragon", 3.0, 0.0, 100.0);

        this.dmnEssForZombieDragon = builder.comment("The amount of Demon Essense required to evolve the player into a Zombie Dragon.\nIf set to 0.0, only EP will be required\ndefault dmnEssForZombieDragon: 10.0")
                .defineInRange("dmnEssForZombieDragon", 10.0, 0.0, 100.0);
        builder.pop();

        builder.push("epRequirements");
        // EP thresholds share the range 0.0 to 1.0E8, that is 0 to 100,000,000. The largest
        // default, 3,000,000 for the origin dragon, is 3 percent of that ceiling.
        this.epForMediumDragon = builder.comment("The amount of EP required to evolve the player into a Medium Dragon\ndefault epForMediumDragon: 30000.0")
                .defineInRange("epForMediumDragon", 30000.0, 0.0, 1.0E8);

        this.epForGroundDragon = builder.comment("The amount of EP required to evolve the player into a Ground Dragon Subspecies\ndefault epForGroundDragon: 30000.0")
                .defineInRange("epForGroundDragon", 30000.0, 0.0, 1.0E8);

        this.epForArchDragon = builder.comment("The amount of EP required to evolve the player into an Arch Dragon\ndefault epForArchDragon: 100000.0")
                .defineInRange("epForArchDragon", 100000.0, 0.0, 1.0E8);

        // The defaults rise along the evolution path described in these help texts: 30,000 for
        // medium, 100,000 for arch, 150,000 for the subspecies, 200,000 for element and 400,000
        // for dragon lord.
        this.epForArchDragonSubrace = builder.comment("The amount of EP required to evolve the player into an Arch Dragon Subspecies.\nIf both essense requirements in this config are '0.0', only EP will be required\ndefault epForArchDragonSubrace: 150000.0")
                .defineInRange("epForArchDragonSubrace", 150000.0, 0.0, 1.0E8);

        this.epForElementDragon = builder.comment("The amount of EP required to evolve the player into an Element Dragon.\nIf both essense requirements in this config are '0.0', only EP will be required\ndefault epForElementDragon: 200000.0")
                .defineInRange("epForElementDragon", 200000.0, 0.0, 1.0E8);

        this.epForDragonLord = builder.comment("The amount of EP required to evolve the player into a Dragon Lord\ndefault epForDragonLord: 400000.0")
                .defineInRange("epForDragonLord", 400000.0, 0.0, 1.0E8);

        this.epForZombieDragon = builder.comment("The amount of EP required to evolve the player into a Zombie Dragon. \nIf the dmnEssForZombieDragon requirement in this config is '0.0', only EP will be required\ndefault epForZombieDragon: 100000.0")
                .defineInRange("epForZombieDragon", 100000.0, 0.0, 1.0E8);

        this.epForDeathDragon = builder.comment("The amount of EP required to evolve the player into a Death Dragon\ndefault epForDeathDragon: 200000.0")
                .defineInRange("epForDeathDragon", 200000.0, 0.0, 1.0E8);

        this.epForGehennaDragon = builder.comment("The amount of EP required to evolve the player into a Gehenna Dragon\ndefault epForGehennaDragon: 400000.0")
                .defineInRange("epForGehennaDragon", 400000.0, 0.0, 1.0E8);

        // The key is epForOriginDragon while the race id registered in AniTenRaces is true_dragon;
        // the help text names both, so a search for either term finds this entry.
        this.epForOriginDragon = builder.comment("The amount of EP required to evolve the player into an Origin (True) Dragon\ndefault epForOriginDragon: 3000000.0")
                .defineInRange("epForOriginDragon", 3000000.0, 0.0, 1.0E8);
        // Closing epRequirements here returns the builder to the level it had on entry, which
        // AniTenConfig relies on when it pops the "races" section right after this constructor
        // returns.
        builder.pop();
    }
}
