// Stand-in for Minecraft 1.14.4 (not the game): an animal a player can tame; it keeps its owner's UUID.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class TameableEntity extends AnimalEntity {
    private UUID ownerId;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Nullable
    public UUID func_184753_b() {
        return ownerId;
    }

    /** getOwner: the player of the owner's UUID in this world */
    @Nullable
    public LivingEntity func_70902_q() {
        for (PlayerEntity player : field_70170_p.getPlayers()) {
            if (player.func_110124_au().equals(ownerId)) {
                return player;
            }
        }
        return null;
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        if (ownerId != null) {
            compound.putString("OwnerUUID", ownerId.toString());
        }
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        String owner = compound.getString("OwnerUUID");
        this.ownerId = owner.isEmpty() ? null : UUID.fromString(owner);
    }
}
