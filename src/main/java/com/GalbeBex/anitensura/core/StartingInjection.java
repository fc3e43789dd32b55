/*
 * Declares an empty mixin on TensuraPlayerCapability that adds no members or injected behaviour.
 */
package com.GalbeBex.anitensura.core;

import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(TensuraPlayerCapability.class)
public class StartingInjection {
}
