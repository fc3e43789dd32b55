// Stand-in for Forge 1.19.2's ModConfig: a registered config spec and its file.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase() + ".toml";
    }

    /** Loads the spec from its file in the config folder. */
    public void load(Path configDir) {
        spec.load(configDir.resolve(fileName));
    }

    public enum Type {
        COMMON
    }
}
