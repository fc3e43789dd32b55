/*
 * Offers a static register hook that accepts an event bus and does nothing with it.
 */
package com.GalbeBex.anitensura.Registry;

import net.minecraftforge.eventbus.api.IEventBus;

public class AniTenRegistry {
    public static void register(IEventBus eventBus) {}
}
