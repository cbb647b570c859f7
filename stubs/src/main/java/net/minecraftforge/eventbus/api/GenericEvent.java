// Stand-in for Forge's event bus (not Forge): an event about one type of thing; listeners declared
// for GenericEvent<X> get it only when its generic type is X.
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Class<T> getGenericType() {
        return type;
    }
}
