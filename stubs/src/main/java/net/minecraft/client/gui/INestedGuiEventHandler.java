// Stand-in for Minecraft 1.14.4 (not the game): routes input to its children; keys go to the focused one.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;

public interface INestedGuiEventHandler extends IGuiEventListener {
    List<? extends IGuiEventListener> children();

    IGuiEventListener getFocused();

    void setFocused(IGuiEventListener focused);

    default Optional<IGuiEventListener> getEventListenerForPos(double mouseX, double mouseY) {
        for (IGuiEventListener listener : this.children()) {
            if (listener.isMouseOver(mouseX, mouseY)) {
                return Optional.of(listener);
            }
        }
        return Optional.empty();
    }

    @Override
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (IGuiEventListener listener : this.children()) {
            if (listener.mouseClicked(mouseX, mouseY, button)) {
                // A left click that a child takes starts no drag in this stub, unlike the game,
                // which also sets the dragging state here and clears it again on release.
                this.setFocused(listener);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean mouseReleased(double mouseX, double mouseY, int button) {
        return this.getEventListenerForPos(mouseX, mouseY).filter(l -> l.mouseReleased(mouseX, mouseY, button)).isPresent();
    }

    @Override
    default boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return this.getEventListenerForPos(mouseX, mouseY).filter(l -> l.mouseScrolled(mouseX, mouseY, delta)).isPresent();
    }

    @Override
    default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return this.getFocused() != null && this.getFocused().keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean charTyped(char character, int modifiers) {
        return this.getFocused() != null && this.getFocused().charTyped(character, modifiers);
    }
}
