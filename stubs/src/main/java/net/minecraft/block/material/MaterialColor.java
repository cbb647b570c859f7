// Stand-in for Minecraft 1.14.4 (not the game): a map colour (index and RGB value).
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor AIR = new MaterialColor(0, 0);
    public static final MaterialColor IRON = new MaterialColor(6, 0xA7A7A7);
    public static final MaterialColor field_151665_m = new MaterialColor(11, 0x707070);

    public final int rgb;
    public final int index;

    private MaterialColor(int index, int colorValue) {
        this.index = index;
        this.rgb = colorValue;
    }
}
