// Stand-in for Minecraft 1.14.4 (not the game): what moves an entity.
package net.minecraft.entity;

public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
