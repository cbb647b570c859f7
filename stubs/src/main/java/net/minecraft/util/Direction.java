// Stand-in for Minecraft 1.14.4 (not the game): the six block faces with their unit offsets.
package net.minecraft.util;

public enum Direction implements IStringSerializable {
    DOWN("down", 0, -1, 0),
    UP("up", 0, 1, 0),
    NORTH("north", 0, 0, -1),
    SOUTH("south", 0, 0, 1),
    WEST("west", -1, 0, 0),
    EAST("east", 1, 0, 0);

    private final String name;
    private final int x;
    private final int y;
    private final int z;

    Direction(String name, int x, int y, int z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int dx() {
        return x;
    }

    public int dy() {
        return y;
    }

    public int dz() {
        return z;
    }

    @Override
    public String func_176610_l() {
        return name;
    }
}
