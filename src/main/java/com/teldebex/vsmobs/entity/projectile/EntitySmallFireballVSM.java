/*
 * Replaces the impact handling of EntitySmallFireball with a server-only version. An entity hit
 * takes 5 damage credited to the fireball and its shooter field_70235_a. If that damage lands,
 * func_174815_a is called with shooter and target, and the target is set burning for 5. A block
 * hit places fire in the space in front of the struck face, unless a living shooter's mob-griefing
 * event returns false. On the server the fireball is removed after either kind of hit, while the
 * client does nothing in this method.
 */
package com.teldebex.vsmobs.entity.projectile;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntitySmallFireballVSM extends EntitySmallFireball
{

    public EntitySmallFireballVSM(World worldIn)
    {
        super(worldIn);
    }

    public EntitySmallFireballVSM(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
    {
        super(worldIn, shooter, accelX, accelY, accelZ);
    }

    public EntitySmallFireballVSM(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ)
    {
        super(worldIn, x, y, z, accelX, accelY, accelZ);
    }
    
	@Override
	protected void func_70227_a(RayTraceResult result)
    {
        // All effects run on the server only; the client copy is left for the server to remove.
        if (!this.field_70170_p.field_72995_K)
        {
            if (result.field_72308_g != null)
            {
                if (result.field_72308_g.func_70097_a(DamageSource.func_76362_a(this, this.field_70235_a), 5.0F))
                {
                    this.func_174815_a(this.field_70235_a, result.field_72308_g);
                    result.field_72308_g.func_70015_d(5);
                }
            }
            else
            {
                boolean flag = true;

                // A null shooter, or one that is not an EntityLiving, skips the griefing event and
                // keeps flag true.
                if (this.field_70235_a != null && this.field_70235_a instanceof EntityLiving)
                {
                    flag = ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this.field_70235_a);
                }

                if (flag)
                {
                    // Fire goes on the block beside the struck face: hitting the top of the block
                    // at (3,64,7) targets (3,65,7), and only if func_175623_d accepts that spot.
                    BlockPos blockpos = result.func_178782_a().func_177972_a(result.field_178784_b);

                    if (this.field_70170_p.func_175623_d(blockpos))
                    {
                        this.field_70170_p.func_175656_a(blockpos, Blocks.field_150480_ab.func_176223_P());
                    }
                }
            }

        	this.func_70106_y();
        }
	}
}
