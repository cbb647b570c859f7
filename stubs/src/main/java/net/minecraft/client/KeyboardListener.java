// Stand-in for Minecraft 1.14.4 (not the game): the keyboard side of the window; holds the clipboard text.
package net.minecraft.client;

public class KeyboardListener {
    private String clipboard = "";

    public void func_197960_a(String text) {
        this.clipboard = text;
    }
}
