// Stand-in for Mixin's CallbackInfoReturnable: handed to a handler injected at a target's RETURN.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * Empty here; Mixin's has getReturnValue, setReturnValue and cancel.
 */
public class CallbackInfoReturnable<R> {
}
