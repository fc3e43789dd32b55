// Stand-in for Forge 1.19.2's IEventBus: registers listeners and posts events to them.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class. */
    void register(Object target);

    /** Calls each listener whose parameter the event is. */
    void post(Event event);

    static IEventBus create() {
        List<Method> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                // The target is cast to Class, so only classes can be registered here; an instance
                // throws ClassCastException, whereas Forge registers that object's non-static
                // listeners.
                for (Method method : ((Class<?>) target).getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                        listeners.add(method);
                    }
                }
            }

            @Override
            public void post(Event event) {
                for (Method listener : listeners) {
                    if (listener.getParameterTypes()[0].isInstance(event)) {
                        try {
                            listener.invoke(null, event);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException(listener + " failed", e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        };
    }
}
