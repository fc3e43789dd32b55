package com.GalbeBex.anitensura;

import com.GalbeBex.anitensura.Registry.AniTenRegistry;
import com.GalbeBex.anitensura.config.AniTenConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: Forge constructs it, and it registers the config and hands the mod event
 * bus on. The races are registered by the annotated subscriber in AniTenRaces.
 */
@Mod("anitensura")
public class AniTensura {
    public AniTensura() {
        // COMMON config is loaded on both client and dedicated server, so the EP requirements the
        // races read exist on either side.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AniTenConfig.SPEC);
        AniTenRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
