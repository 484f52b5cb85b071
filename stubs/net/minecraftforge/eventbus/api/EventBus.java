// Stand-in for the loader's event bus: calls the listeners that take the event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventBus {
    private final Map<Method, Object> listeners = new LinkedHashMap<>();

    // Takes a class with static listeners, or an object.
    public void register(Object target) {
        for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.put(method, target);
            }
        }
    }

    public void post(Object event) throws ReflectiveOperationException {
        for (Method method : listeners.keySet()) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(listeners.get(method), event);
            }
        }
    }
}
