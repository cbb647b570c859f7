// Stand-in for Minecraft 1.14.4 (not the game): an editable line of text; a click focuses it and places the
// cursor, typed characters are inserted at the cursor, Backspace/Delete/arrows/Home/End edit and move it.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.FontRenderer;

public class TextFieldWidget extends Widget {
    private final FontRenderer font;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorPosition;
    private boolean focused;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, String message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String func_146179_b() {
        return this.text;
    }

    public void func_146180_a(String textIn) {
        this.text = textIn.length() > this.maxStringLength ? textIn.substring(0, this.maxStringLength) : textIn;
        this.cursorPosition = this.text.length();
    }

    public void func_146203_f(int length) {
        this.maxStringLength = length;
        if (this.text.length() > length) {
            this.func_146180_a(this.text);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return this.func_223281_a_((int) mouseX, (int) mouseY, button);
    }

    /** The click at whole-pixel coordinates: focus follows the click; inside, the cursor goes under it. */
    public boolean func_223281_a_(int mouseX, int mouseY, int mouseButton) {
        if (!this.visible) {
            return false;
        }
        boolean inside = this.isMouseOver(mouseX, mouseY);
        this.focused = inside;
        if (!inside || mouseButton != 0) {
            return false;
        }
        // The text starts 4 pixels in from the left edge.
        int offset = mouseX - this.x - 4;
        int position = 0;
        while (position < this.text.length() && this.font.func_78256_a(this.text.substring(0, position + 1)) <= offset) {
            position++;
        }
        this.cursorPosition = position;
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!this.visible || !this.focused) {
            return false;
        }
        switch (keyCode) {
            case 259: // Backspace
                if (this.cursorPosition > 0) {
                    this.text = this.text.substring(0, this.cursorPosition - 1) + this.text.substring(this.cursorPosition);
                    this.cursorPosition--;
                }
                return true;
            case 261: // Delete
                if (this.cursorPosition < this.text.length()) {
                    this.text = this.text.substring(0, this.cursorPosition) + this.text.substring(this.cursorPosition + 1);
                }
                return true;
            case 262: // Right
                this.cursorPosition = Math.min(this.text.length(), this.cursorPosition + 1);
                return true;
            case 263: // Left
                this.cursorPosition = Math.max(0, this.cursorPosition - 1);
                return true;
            case 268: // Home
                this.cursorPosition = 0;
                return true;
            case 269: // End
                this.cursorPosition = this.text.length();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean charTyped(char character, int modifiers) {
        // Section signs, control characters and DEL are not allowed in text.
        if (!this.visible || !this.focused || character == 167 || character < ' ' || character == 127) {
            return false;
        }
        if (this.text.length() < this.maxStringLength) {
            this.text = this.text.substring(0, this.cursorPosition) + character + this.text.substring(this.cursorPosition);
            this.cursorPosition++;
        }
        return true;
    }
}
