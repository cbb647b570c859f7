// Stand-in for Forge 1.14.4 (not Forge): Forge's button for config screens; presses like a Button.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.widget.button.Button;

public class GuiButtonExt extends Button {
    public GuiButtonExt(int x, int y, int width, int height, String displayString, Button.IPressable handler) {
        super(x, y, width, height, displayString, handler);
    }
}
