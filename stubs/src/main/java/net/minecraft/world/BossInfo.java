// Stand-in for Minecraft 1.14.4 (not the game): a boss bar.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    private final UUID id;
    protected ITextComponent name;
    protected float percent;
    protected BossInfo.Color color;
    protected BossInfo.Overlay overlay;
    protected boolean darkenSky;

    public BossInfo(UUID uuid, ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        this.id = uuid;
        this.name = name;
        this.color = color;
        this.overlay = overlay;
        this.percent = 1.0F;
    }

    /** setName */
    public void func_186739_a(ITextComponent name) {
        this.name = name;
    }

    /** setPercent */
    public void func_186735_a(float percent) {
        this.percent = percent;
    }

    /** setDarkenSky */
    public BossInfo func_186741_a(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }

    public enum Color {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum Overlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
