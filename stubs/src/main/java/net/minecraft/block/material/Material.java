// Stand-in for Minecraft 1.14.4 (not the game): what a block is made of.
package net.minecraft.block.material;

public final class Material {
    public static final Material AIR = new Material(MaterialColor.AIR, false);
    public static final Material field_151576_e = new Material(MaterialColor.field_151665_m, true);
    public static final Material IRON = new Material(MaterialColor.IRON, true);
    public static final Material PORTAL = new Material(MaterialColor.AIR, false);
    public static final Material FIRE = new Material(MaterialColor.AIR, false);

    private final MaterialColor color;
    private final boolean blocksMovement;

    public Material(MaterialColor color, boolean blocksMovement) {
        this.color = color;
        this.blocksMovement = blocksMovement;
    }

    /**
     * Uses the movement flag; the game keeps solid and blocks-movement as separate flags.
     */
    public boolean isSolid() {
        return blocksMovement;
    }

    public MaterialColor getColor() {
        return color;
    }
}
