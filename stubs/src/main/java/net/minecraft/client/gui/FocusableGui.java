// Stand-in for Minecraft 1.14.4 (not the game): a nested GUI part that remembers its focused child.
package net.minecraft.client.gui;

public abstract class FocusableGui extends AbstractGui implements INestedGuiEventHandler {
    private IGuiEventListener focused;

    @Override
    public IGuiEventListener getFocused() {
        return this.focused;
    }

    @Override
    public void setFocused(IGuiEventListener focused) {
        this.focused = focused;
    }
}
