// Stand-in for Minecraft 1.14.4 (not the game): a named-binary-tag value.
package net.minecraft.nbt;

public interface INBT {
    /** The tag type id: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 10 compound. */
    byte getTypeId();
}
