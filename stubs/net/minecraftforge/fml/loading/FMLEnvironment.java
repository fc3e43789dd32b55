// Stand-in for Forge 1.19.2's FMLEnvironment: the dist the game runs as. Only a client has the client's
// classes (net.minecraft.client), so their presence decides it here.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = FMLEnvironment.class.getClassLoader().getResource("net/minecraft/client/player/LocalPlayer.class") == null ? Dist.DEDICATED_SERVER : Dist.CLIENT;
}
