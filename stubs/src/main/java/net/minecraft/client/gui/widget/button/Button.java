// Stand-in for Minecraft 1.14.4 (not the game): a widget that runs its press action when clicked.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;

public class Button extends Widget {
    protected final Button.IPressable onPress;

    public Button(int x, int y, int width, int height, String text, Button.IPressable onPress) {
        super(x, y, width, height, text);
        this.onPress = onPress;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        this.onPress();
    }

    public void onPress() {
        this.onPress.onPress(this);
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
