/*
 * Diamond crystal core: it gives VSMTeam.TEAM_DIAMOND.TEAM as its team name and joins that team
 * through VSMTeamManager during data registration. It overwrites the parent's base health of 10
 * with TeamSettingConfig.HP_CC_DIAMOND() and returns RegisterEntity.CC_DIAMOND as its entity type.
 */
package com.teldebex.vsmobs.entity.mobs.object;

import com.teldebex.vsmobs.ai.team.VSMTeam;
import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.TeamSettingConfig;
import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.core.register.RegisterEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class CrystalCoreDiamondEntity extends AbstractCrystalCoreEntity{
	public final static String ResourceName = "crystal_core_diamond";
	/**
	 * Made from ResourceName by VSMobsCore.createResouceLocation.
	 */
	public final static ResourceLocation RL = VSMobsCore.createResouceLocation(ResourceName);

	public CrystalCoreDiamondEntity(EntityType<? extends AbstractCrystalCoreEntity> type, World worldIn) {
		super(type, worldIn);
	}
	/**
	 * The packet goes unread, and the type is always RegisterEntity.CC_DIAMOND.
	 */
	@SuppressWarnings("unused")
	public CrystalCoreDiamondEntity(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		this(RegisterEntity.CC_DIAMOND, worldIn);
	}
	public CrystalCoreDiamondEntity(World worldIn, double x, double y, double z) {
		super(RegisterEntity.CC_DIAMOND, worldIn, x, y, z);
	}

	@Override
	public String getMyTeamName() {
		return VSMTeam.TEAM_DIAMOND.TEAM;
	}
    @Override
	protected void func_110147_ax() {
        // Runs the parent attribute setup first, so the configured value overrides its 10.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(TeamSettingConfig.HP_CC_DIAMOND());
    }
	@Override
    protected void func_70088_a() {
		// The team join follows the parent registration of BEAM_TARGET and SHOW_BOTTOM, with the
		// name from getMyTeamName.
		super.func_70088_a();
		VSMTeamManager.JoinTeam(this, this.getMyTeamName(), false);
	}
	@Override
	public EntityType<?> func_200600_R(){
		return RegisterEntity.CC_DIAMOND;
	}
}
