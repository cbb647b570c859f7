/*
 * A thrown projectile with no gravity. When it strikes a non-player entity and its thrower is a
 * player, it clears that entity's custom name, deals it 1000000 armor-bypassing thrown damage and
 * removes it. func_70071_h_ keeps a tick count and removes the ball once the count passes 100, so
 * a shot that misses does not fly forever. Every impact, hit or miss, spawns eight snowball
 * particles, and the server then removes the ball.
 */
package com.teldebex.vsmobs.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityMobRemoverBall extends EntityThrowable
{
    /**
     * Counts ticks since spawn. It is incremented after the age check, so the check first sees 101
     * on the 102nd update, and the ball lasts about 101 ticks.
     */
    protected int ticksAlive = 0;
	
	public EntityMobRemoverBall(World worldIn) {super(worldIn);}

    public EntityMobRemoverBall(World worldIn, EntityLivingBase throwerIn) {super(worldIn, throwerIn);}

    public EntityMobRemoverBall(World worldIn, double x, double y, double z) {super(worldIn, x, y, z);}
    
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        if (this.ticksAlive > 100)
        {
        	this.func_70106_y();
        }

        this.ticksAlive++;

    }
    
    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    @Override
    protected void func_70184_a(RayTraceResult result)
    {
    	if (result.field_72308_g != null)
        {
    		// Player targets are never affected. A ball with no thrower, such as one built with
    		// the position constructor, leaves its target untouched.
    		if ((!(result.field_72308_g instanceof EntityPlayer))&&(this.func_85052_h()!=null))
    		{
    			if (this.func_85052_h() instanceof EntityPlayer)
    			{
    				Entity target = result.field_72308_g;
    				target.func_96094_a("");
    				target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()).func_76348_h(), 1000000);
    				target.func_70106_y();
    			}
			}
        }

        for (int i = 0; i < 8; ++i)
        {
            this.field_70170_p.func_175688_a(EnumParticleTypes.SNOWBALL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);
        }

        // Particles are spawned on both sides, but only the server removes the ball.
        if (!this.field_70170_p.field_72995_K)
        {
        	this.func_70106_y();
        }
    }

    /**
     * Returns the gravity velocity reduction.
     */
    @Override
    protected float func_70185_h()
    {
        return 0.0F;
    }
}
