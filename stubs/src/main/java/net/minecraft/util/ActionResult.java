// Stand-in for Minecraft 1.14.4 (not the game): an outcome with the value it leaves (e.g. the held stack).
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }
}
