// Part of the launcher that stands in for Forge and Mixin: applies the @Inject(at = RETURN) handlers of a
// mixin config by calling them from the stand-in target methods, instead of rewriting bytecode.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Mixins {
    private static final Map<Method, List<Method>> AT_RETURN = new HashMap<>();

    private Mixins() {
    }

    /** Reads a mixin config (package, mixins) and applies each injection; one that names no method of its target fails. */
    static void apply(String config, ClassLoader loader) throws IOException, ClassNotFoundException {
        JsonObject json;
        try (Reader reader = new InputStreamReader(loader.getResource(config).openStream(), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String pack = json.get("package").getAsString();
        for (JsonElement name : json.getAsJsonArray("mixins")) {
            Class<?> mixin = Class.forName(pack + "." + name.getAsString(), false, loader);
            for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null) {
                        continue;
                    }
                    for (At at : inject.at()) {
                        // Only RETURN is accepted, while Mixin also injects at HEAD, at INVOKE and
                        // at other points.
                        if (!at.value().equals("RETURN")) {
                            throw new IllegalStateException(handler + ": only injections at RETURN are supported");
                        }
                    }
                    for (String method : inject.method()) {
                        handler.setAccessible(true);
                        AT_RETURN.computeIfAbsent(find(target, method, handler), key -> new ArrayList<>()).add(handler);
                    }
                }
            }
        }
    }

    private static Method find(Class<?> target, String method, Method handler) {
        for (Method candidate : target.getDeclaredMethods()) {
            if (method.equals(candidate.getName()) || method.equals(candidate.getName() + MethodType.methodType(candidate.getReturnType(), candidate.getParameterTypes()).toMethodDescriptorString())) {
                return candidate;
            }
        }
        throw new IllegalStateException(handler + ": " + method + " names no method of " + target.getName());
    }

    /** Called by a stand-in target method as it returns: runs the handlers injected there. */
    public static void atReturn(Method target, Object... args) {
        for (Method handler : AT_RETURN.getOrDefault(target, List.of())) {
            Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
            // The handler gets a fresh callback whose state is never read afterwards, whereas in
            // Mixin it carries the target's return value and can change or cancel it.
            handlerArgs[args.length] = new CallbackInfoReturnable<>();
            try {
                // Invoked with no receiver, so only static handlers can run, unlike Mixin, which
                // merges handlers into the target class where instance handlers work too.
                handler.invoke(null, handlerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
