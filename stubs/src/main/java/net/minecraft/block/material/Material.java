// Stand-in for Minecraft 1.14.4 (not the game): what a block is made of.
package net.minecraft.block.material;

public final class Material {
    public static final Material field_151579_a = new Material(MaterialColor.field_151660_b, false);
    public static final Material field_151576_e = new Material(MaterialColor.field_151665_m, true);
    public static final Material field_151573_f = new Material(MaterialColor.field_151668_h, true);
    public static final Material field_151567_E = new Material(MaterialColor.field_151660_b, false);
    public static final Material field_151581_o = new Material(MaterialColor.field_151660_b, false);

    private final MaterialColor color;
    private final boolean blocksMovement;

    public Material(MaterialColor color, boolean blocksMovement) {
        this.color = color;
        this.blocksMovement = blocksMovement;
    }

    public boolean func_76230_c() {
        return blocksMovement;
    }

    public MaterialColor func_151565_r() {
        return color;
    }
}
