/*
 * Builds the Forge config spec once, in a static initializer. configure() runs the private
 * constructor, which nests every race setting under a "races" section, and the resulting holder
 * and spec become constants.
 */
package com.GalbeBex.anitensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class AniTenConfig {
    public static final AniTenConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;
    public final AniTenRacesConfig racesConfig;

    private AniTenConfig(ForgeConfigSpec.Builder builder) {
        builder.push("races");
        this.racesConfig = new AniTenRacesConfig(builder);
        builder.pop();
    }

    static {
        Pair<AniTenConfig, ForgeConfigSpec> pair = (new ForgeConfigSpec.Builder()).configure(AniTenConfig::new);
        INSTANCE = pair.getKey();
        SPEC = pair.getValue();
    }
}
