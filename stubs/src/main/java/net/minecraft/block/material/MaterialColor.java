// Stand-in for Minecraft 1.14.4 (not the game): a map colour (index and RGB value).
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151660_b = new MaterialColor(0, 0);
    public static final MaterialColor field_151668_h = new MaterialColor(6, 0xA7A7A7);
    public static final MaterialColor field_151665_m = new MaterialColor(11, 0x707070);

    public final int field_76291_p;
    public final int field_76290_q;

    private MaterialColor(int index, int colorValue) {
        this.field_76290_q = index;
        this.field_76291_p = colorValue;
    }
}
