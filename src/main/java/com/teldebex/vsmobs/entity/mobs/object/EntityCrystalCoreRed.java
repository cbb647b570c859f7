/*
 * A red crystal core. It keeps all of the base core's behaviour and only chooses its team and its
 * max health. During base construction, team index 4 is turned into a team name that the core
 * joins, and its health comes from the red config value.
 */
package com.teldebex.vsmobs.entity.mobs.object;

import com.teldebex.vsmobs.ai.VSMTeamManager;
import com.teldebex.vsmobs.config.ConfigManager;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityCrystalCoreRed extends EntityCrystalCoreBase
{
	public static final String EntityName = "crystal_core_red";
	
	public EntityCrystalCoreRed(World par1World) {
        super(par1World);
	}
	
	@SideOnly(Side.CLIENT)
	public EntityCrystalCoreRed(World par1World, double par2, double par4, double par6){
		this(par1World);
		this.func_70107_b(par2, par4, par6);
	}
	
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();

		// Replaces the base max health of 10 with the configured red value, while the zero speed
		// set by super is kept.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(ConfigManager.generalCFG.HP_CC_RED());

	}
	
	@Override
	protected void initProperty()
	{
		// Runs from the base constructor; index 4 picks this core's team name, which it stores and
		// then joins.
		this.MyTeamName = VSMTeamManager.getTeamName(4);
		VSMTeamManager.JoinTeam(this, this.MyTeamName, false);
	}
}
