// Stand-in for Minecraft 1.14.4 (not the game): a boss bar.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    private final UUID field_186750_h;
    protected ITextComponent field_186751_i;
    protected float field_186745_a;
    protected BossInfo.Color field_186752_j;
    protected BossInfo.Overlay field_186753_k;
    protected boolean field_186748_d;

    public BossInfo(UUID uuid, ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        this.field_186750_h = uuid;
        this.field_186751_i = name;
        this.field_186752_j = color;
        this.field_186753_k = overlay;
        this.field_186745_a = 1.0F;
    }

    /** setName */
    public void func_186739_a(ITextComponent name) {
        this.field_186751_i = name;
    }

    /** setPercent */
    public void func_186735_a(float percent) {
        this.field_186745_a = percent;
    }

    /** setDarkenSky */
    public BossInfo func_186741_a(boolean darkenSky) {
        this.field_186748_d = darkenSky;
        return this;
    }

    public enum Color {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum Overlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
