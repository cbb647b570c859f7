// Stand-in for Minecraft 1.14.4 (not the game): a value computed by its supplier on first use, then kept.
package net.minecraft.util;

import java.util.function.Supplier;

public class LazyLoadBase<T> {
    private Supplier<T> supplier;
    private T value;

    public LazyLoadBase(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T func_179281_c() {
        Supplier<T> s = this.supplier;
        if (s != null) {
            this.value = s.get();
            this.supplier = null;
        }
        return this.value;
    }
}
