// Stand-in for Forge's EventBus: gives each event to the listeners of its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Object> targets = new ArrayList<>();

    @Override
    public void register(Object target) {
        targets.add(target);
    }

    @Override
    public boolean post(Event event) {
        // Registration order only; Forge's bus also orders listeners by priority.
        for (Object target : List.copyOf(targets)) {
            Class<?> type = target instanceof Class<?> c ? c : target.getClass();
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)
                        && Modifier.isStatic(method.getModifiers()) == (target instanceof Class)) {
                    try {
                        method.invoke(target, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("Listener " + method + " failed", e.getCause() == null ? e : e.getCause());
                    }
                }
            }
        }
        // Always false; Forge returns whether a cancellable event got cancelled.
        return false;
    }
}
