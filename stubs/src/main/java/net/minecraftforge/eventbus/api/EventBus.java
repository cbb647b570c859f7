// Stand-in for Forge's event bus (not Forge): dispatches a posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            // Forge throws when a @SubscribeEvent method does not take exactly one event argument;
            // this stub silently skips such a method.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass
                    || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], genericFilter(method.getGenericParameterTypes()[0]), event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (eventType == TypeResolver.Unknown.class) {
            throw new IllegalArgumentException("Cannot tell the event type of listener " + consumer);
        }
        listeners.add(new Listener(eventType, null, event -> consumer.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order, and each gets the event even after an earlier one
        // canceled it; Forge orders listeners by priority and by default skips canceled events.
        for (Listener listener : listeners) {
            if (listener.type.isInstance(event)
                    && (listener.genericType == null || ((GenericEvent<?>) event).getGenericType() == listener.genericType)) {
                listener.call.accept(event);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    /** For a listener of GenericEvent<X>: the class X (its raw type), else null. */
    private static Class<?> genericFilter(Type parameter) {
        if (!(parameter instanceof ParameterizedType)
                || !GenericEvent.class.isAssignableFrom((Class<?>) ((ParameterizedType) parameter).getRawType())) {
            return null;
        }
        Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        if (argument instanceof ParameterizedType) {
            argument = ((ParameterizedType) argument).getRawType();
        }
        return argument instanceof Class ? (Class<?>) argument : null;
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new RuntimeException(t);
    }

    private static final class Listener {
        final Class<?> type;
        final Class<?> genericType;
        final Consumer<Event> call;

        Listener(Class<?> type, Class<?> genericType, Consumer<Event> call) {
            this.type = type;
            this.genericType = genericType;
            this.call = call;
        }
    }
}
