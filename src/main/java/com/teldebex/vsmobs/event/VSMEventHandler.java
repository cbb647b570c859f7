/*
 * Applies team-based fighting rules to mobs on the server side by handling Forge entity events.
 * When a mob joins a world, its target goals are swapped for team-aware ones. If it has no team
 * yet, it joins the team of the nearest crystal core within five blocks, else the team of a team
 * block below it, else a configured default; a tag then marks it as settled so later joins skip
 * the search. Target changes and damage between non-enemies are undone, a mounted mob takes its
 * rider's team and follows the rider's targeting, and dead mobs leave their teams. Config toggles
 * control fall, suffocation and drowning damage, slime contact attacks, mob fireballs and the
 * Wither.
 */
package com.teldebex.vsmobs.event;

import com.teldebex.vsmobs.ai.target.VSMHurtByTargetGoal;
import com.teldebex.vsmobs.ai.target.VSMNearestAttackableTargetGoal;
import com.teldebex.vsmobs.ai.target.VSMOwnerTargetGoal;
import com.teldebex.vsmobs.ai.team.VSMTeam;
import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.DefaultTeamConfig;
import com.teldebex.vsmobs.config.GeneralConfig;
import com.teldebex.vsmobs.config.GroupSettingConfig;
import com.teldebex.vsmobs.config.IncludeMobsConfig;
import com.teldebex.vsmobs.config.SummonSettingConfig;
import com.teldebex.vsmobs.config.summon.SummonData;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;
import com.teldebex.vsmobs.entity.projectile.SmallFireball2Entity;
import com.teldebex.vsmobs.util.Logs;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.MagmaCubeEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombiePigmanEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.SmallFireballEntity;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;

/**
 * The handlers are instance methods, so Forge only calls them if an instance of this class is
 * registered on the event bus.
 */
public class VSMEventHandler{
    /**
     * Used only when the reflective goal clearing fails on a field.
     */
    private static final Logs log = new Logs(LogManager.getLogger());
        
	//This section must be executed at SERVER SIDE ONLY//
	
    @SubscribeEvent
    public void VSMSetTargetEvent(LivingSetAttackTargetEvent e) {
    	// Undoes any attack target that the team manager does not count as an enemy, so team
    	// members never pick each other as targets.
    	LivingEntity owner = e.getEntityLiving();
    	LivingEntity target = e.getTarget();
        // field_72995_K is the world's client flag, so this runs only on the server.
        if(!owner.field_70170_p.field_72995_K && owner != null && target != null) {
        	if(owner instanceof MobEntity) {
        		// Forge does not let this event be cancelled, so the target is reset to null
        		// instead. That reset fires the event again with a null target, and the null check
        		// above ends that second pass at once.
        		if(!VSMTeamManager.isEnemyTarget(owner, target)) {
            		((MobEntity)owner).func_70624_b(null);
            	}
        	}
        }
    }
    @SubscribeEvent
    public void spawnBySummonEvent(LivingSpawnEvent.CheckSpawn e) {
    }

    @SubscribeEvent
    public void VSMLivingJoinEvent(EntityJoinWorldEvent e){
        // Handles joins in two stages: a non-mob fireball may be swapped for the strengthened
        // variant, and a mob gets goal and team setup.
        Entity event_entity = e.getEntity();
        World world = e.getWorld();
        if(!event_entity.field_70170_p.field_72995_K) {
        	if(!(event_entity instanceof MobEntity)){
        		// Replace small fireballs shot by mobs with the strengthened variant
             	if(event_entity.func_200600_R() == EntityType.field_200744_aj && GeneralConfig.AllowFireballStrengthen()) {
             		 SmallFireballEntity event_smallfireball = (SmallFireballEntity)event_entity;
             		 // Only fireballs shot by a mob that has a target are replaced; all other
             		 // fireballs join the world unchanged.
             		 if(event_smallfireball.field_70235_a != null && event_smallfireball.field_70235_a instanceof MobEntity) {
             			MobEntity shootingEntity = (MobEntity)event_smallfireball.field_70235_a;
                		if(shootingEntity.func_70638_az() != null) {
                			LivingEntity shootingEntityTarget = shootingEntity.func_70638_az();
                			// d0 is the squared distance, so the spread is the fourth root of it
                			// times 0.5. At 16 blocks, d0 = 256, the root of 256 is 16, the root
                			// of 16 is 4, and f = 2. Far targets get a wider Gaussian scatter on x
                			// and z; the y aim gets none.
                			double d0 = shootingEntity.func_70068_e(shootingEntityTarget);
                            float f = MathHelper.func_76129_c(MathHelper.func_76133_a(d0)) * 0.5F;
                            double d1 = shootingEntityTarget.field_70165_t - shootingEntity.field_70165_t;
                            // Aims from the shooter's vertical middle to the target's vertical
                            // middle: the target's box bottom plus half its height, minus the
                            // shooter's y plus half its height.
                            double d2 = shootingEntityTarget.func_174813_aQ().field_72338_b + (double)(shootingEntityTarget.func_213302_cg() / 2.0F) - (shootingEntity.field_70163_u + (double)(shootingEntity.func_213302_cg() / 2.0F));
                            double d3 = shootingEntityTarget.field_70161_v - shootingEntity.field_70161_v;

                            SmallFireball2Entity entitysmallfireball = new SmallFireball2Entity(event_smallfireball.field_70170_p, event_smallfireball.field_70235_a, d1 + shootingEntity.func_70681_au().nextGaussian() * f, d2, d3 + shootingEntity.func_70681_au().nextGaussian() * f);
                            // The new fireball starts at the same height as the one it replaces.
                            entitysmallfireball.field_70163_u = event_smallfireball.field_70163_u;
                            event_entity.field_70170_p.func_217376_c(entitysmallfireball);
                            // Cancelling keeps the original fireball out of the world, so only the
                            // replacement flies.
                            e.setCanceled(true);
                            return;
                		}
             		 }
 				}
        	}
        }
        // The mob setup skips crystal cores, so they never get target goals or a team here.
        if(!event_entity.field_70170_p.field_72995_K && (event_entity instanceof MobEntity) && !(event_entity instanceof PlayerEntity) && !(event_entity instanceof AbstractCrystalCoreEntity)) {
        	MobEntity my = (MobEntity)event_entity;
        	// An exact class match, so subclasses of the giant keep their own goals. The target
        	// goals added here are wiped by replaceTargetTasks below unless the type check at the
        	// next step stops that.
        	if(my.getClass().equals(GiantEntity.class)) {
        		my.field_70714_bg.func_75776_a(2, new MeleeAttackGoal((GiantEntity) my, 1.0D, true));
        		my.field_70714_bg.func_75776_a(8, new LookAtGoal(my, PlayerEntity.class, 8.0F));
        		my.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(my));
        		my.field_70715_bh.func_75776_a(1, (new HurtByTargetGoal((GiantEntity)my)).func_220794_a(ZombiePigmanEntity.class, ZombieEntity.class, DrownedEntity.class, HuskEntity.class));
        		my.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(my, PlayerEntity.class, true));
        		my.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<AbstractVillagerEntity>(my, AbstractVillagerEntity.class, false));
        		my.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<IronGolemEntity>(my, IronGolemEntity.class, true));
        		my.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<TurtleEntity>(my, TurtleEntity.class, 10, true, false, TurtleEntity.field_203029_bx));
			}else if(my.getClass().equals(WitherEntity.class) && GeneralConfig.AllowWeakeningWither()) {
				// Spawns the replacement type at the Wither's block position. The original is then
				// removed and its join cancelled. The return skips team setup for the removed
				// entity; the replacement raises its own join event.
				RegisterEntity.WITHER_MP.func_220331_a(my.field_70170_p, null, null, new BlockPos(my), SpawnReason.SPAWN_EGG, true, false);
				my.func_70106_y();
				e.setCanceled(true);
				return;
			}
        	// When this check on the mob's type returns true, the mob keeps its vanilla target
        	// goals and gets no team or summon data.
        	if(!VSMTeamManager.checkExcludeLivingList(my.func_200600_R())) {
        		replaceTargetTasks(my);
            	// Summon data is looked up only when the chunk provider check on the mob passes;
            	// otherwise summon stays null.
            	SummonData summon = event_entity.field_70170_p.func_72863_F().func_217204_a(my)?VSMTeamManager.getSummonData(my.func_200600_R()):null;
            	if(summon!=null) {
            		summon.setMySummoner(my);
            	}
            	// SETTED_TAG is stored on the entity, so a mob that is reloaded or joins again
            	// skips the team search and keeps its team.
            	if(my.func_184216_O().contains(VSMTeamManager.SETTED_TAG)==false) {
            		if(VSMTeamManager.getTeamByLiving(my) == null) {
            			if(my.field_70170_p.func_72863_F().func_217204_a(my)) {
            				// A one-block box at the mob's position, grown by 5 on every axis,
            				// finds crystal cores within about five blocks in any direction.
            				List<LivingEntity> groupEntities = my.field_70170_p.func_225317_b(AbstractCrystalCoreEntity.class, (new AxisAlignedBB(my.field_70165_t, my.field_70163_u, my.field_70161_v, my.field_70165_t+1, my.field_70163_u+1, my.field_70161_v+1)).func_72314_b(5D, 5D, 5D));
                			double distance_crystalcore = 0d;
                			String teamName = null;
                            for(Entity entity : groupEntities) {
                            	if((entity instanceof AbstractCrystalCoreEntity)) {
                            		double dis = my.func_70068_e(entity);
                            		// Since the distance starts at 0, a null teamName is what lets
                            		// the first core through. With cores at squared distances 9
                            		// and then 4, the first sets 9 and the second wins with 4.
                            		if(teamName == null || distance_crystalcore > dis) {
                            			distance_crystalcore = dis;
                            			teamName = ((AbstractCrystalCoreEntity) entity).getMyTeamName();
                            		}
                            	}
                            }
                            if(teamName == null) {
                            	// No crystal core nearby: look for a team block below the mob
                            	BlockPos bPos = new BlockPos(my);
                            	boolean flagJoinTeam = false;
                            	// y only counts the steps, from the mob's height down to 1; bPos
                            	// is the position that moves.
                            	for(int y = bPos.func_177956_o();y > 0;y--) {
                            		// Reads the block just under bPos, so the scan starts with the
                            		// block the mob stands on.
                            		Block tmpBlock = my.field_70170_p.func_180495_p(bPos.func_177977_b()).func_177230_c();
                					if(tmpBlock == RegisterBlock.B_Team_Diamond) {
                						VSMTeamManager.JoinTeam(my, VSMTeam.TEAM_DIAMOND.TEAM, false);
                						flagJoinTeam = true;
                						break;
                					}
                					if(tmpBlock == RegisterBlock.B_Team_Blue) {
                						VSMTeamManager.JoinTeam(my, VSMTeam.TEAM_BLUE.TEAM, false);
                						flagJoinTeam = true;
                						break;
                					}
                					if(tmpBlock == RegisterBlock.B_Team_Green) {
                						VSMTeamManager.JoinTeam(my, VSMTeam.TEAM_GREEN.TEAM, false);
                						flagJoinTeam = true;
                						break;
                					}
                					if(tmpBlock == RegisterBlock.B_Team_Purple) {
                						VSMTeamManager.JoinTeam(my, VSMTeam.TEAM_PURPLE.TEAM, false);
                						flagJoinTeam = true;
                						break;
                					}
                					if(tmpBlock == RegisterBlock.B_Team_Red) {
                						VSMTeamManager.JoinTeam(my, VSMTeam.TEAM_RED.TEAM, false);
                						flagJoinTeam = true;
                						break;
                					}
                					if(tmpBlock == RegisterBlock.B_Team_Yellow) {
                						VSMTeamManager.JoinTeam(my, VSMTeam.TEAM_YELLOW.TEAM, false);
                						flagJoinTeam = true;
                						break;
                					}
                					// Moves one block down, so the next check reads the block
                					// below this one.
                					bPos = bPos.func_177977_b();
                            	}
                            	if(!flagJoinTeam) {
                            		// An empty name means the type has no default team, and the
                            		// mob is then left without one. This is the only join that
                            		// passes true as the third argument.
                            		String defaultTeamName = VSMTeamManager.getDefaultTeam(my);
                            		if(!defaultTeamName.equals("")) {
                            			VSMTeamManager.JoinTeam(my, defaultTeamName, true);
                            		}
                            	}
                            }else {
                            	VSMTeamManager.JoinTeam(my, teamName, false);
                            }
            			}
            		}
            		// The tag is added even when no team was found, so the search is not repeated
            		// for this mob.
            		if(!my.func_184216_O().contains(VSMTeamManager.SETTED_TAG)) {
            			my.func_184211_a(VSMTeamManager.SETTED_TAG);
            		}
            	}
        	}
        }
    }

    
    
    @SubscribeEvent
    public void VSMEntityInteractEvent(PlayerInteractEvent.EntityInteract e) {
    }
    


    @SubscribeEvent
    public void VSMLivingDeathEvent(LivingDeathEvent e) {
    	// Takes dead non-player entities out of their teams, so team lookups no longer return
    	// them.
    	LivingEntity event_entityLivingBase = e.getEntityLiving();
    	if(!event_entityLivingBase.field_70170_p.field_72995_K) {
    		if(event_entityLivingBase instanceof LivingEntity) {
    			if(!(event_entityLivingBase instanceof PlayerEntity)) {
    				VSMTeamManager.removeLivingFromPlayerTeams(event_entityLivingBase);
    			}
            } 
    	}
    }

    //死亡掉落事件//
    public void VSMLivingDropEvent(LivingDropsEvent e) {
    }

    @SubscribeEvent
    public void VSMLivingUpdateEvent(LivingEvent.LivingUpdateEvent e){
    	// Runs on every server tick for each non-player living entity. Dead entities are taken out
    	// of their teams and skip the rest, and slimes get a contact attack.
    	LivingEntity event_entityLivingBase = e.getEntityLiving();
    	if(!event_entityLivingBase.field_70170_p.field_72995_K) {
    		if(event_entityLivingBase instanceof LivingEntity) {
    			if(!(event_entityLivingBase instanceof PlayerEntity)) {
    				// func_70089_S is the alive check; a dead entity is still updated for a few
    				// ticks, so it is taken out of its team here as well.
    				if(!event_entityLivingBase.func_70089_S()) {
        				VSMTeamManager.removeLivingFromPlayerTeams(event_entityLivingBase);
        				return;
        			}
        			if(event_entityLivingBase instanceof SlimeEntity) {
        				// A plain slime deals its size as damage and a magma cube deals size plus
        				// 2: a size-4 cube hits for 6. Any other slime subclass attacks only when
        				// SlimeAttackMode is on. The exact class checks matter because
        				// MagmaCubeEntity is itself a SlimeEntity.
        				if(event_entityLivingBase.getClass().equals(SlimeEntity.class)) {
            				SlimeEntity slime = (SlimeEntity)event_entityLivingBase;
                			attackSlime(slime, slime.func_70809_q());
            			}else if(event_entityLivingBase.getClass().equals(MagmaCubeEntity.class)) {
                			MagmaCubeEntity mCube = (MagmaCubeEntity)event_entityLivingBase;
                			attackSlime(mCube, mCube.func_70809_q()+2);
                		}else if(GeneralConfig.SlimeAttackMode()){
                			SlimeEntity slime = (SlimeEntity)event_entityLivingBase;
                			attackSlime(slime, slime.func_70809_q());
                		}
        			}
    			}
            } 
    	}
    }
    
    /**
     * Hits the slime's current target when it is in sight and within reach. Repeated hits on each
     * tick are held back by the target's own hurt cooldown inside the damage call.
     */
    private void attackSlime(SlimeEntity slime, int damage) {
		LivingEntity target = slime.func_70638_az();
		if(target != null) {
			// The sum of both widths is compared with a squared distance. Widths 2.04 and 0.6 give
			// 2.64, so contact means being closer than about 1.62 blocks.
			double distance = slime.func_213311_cf() + (double)target.func_213311_cf();
	        if (slime.func_70685_l(target) && slime.func_70068_e(target) < distance)
	        {
	            // The sound and the enchantment effects follow only if the damage actually took
	            // effect.
	            if (target.func_70097_a(DamageSource.func_76358_a(slime), damage)) {
		            // Two random floats in [0, 1) give a pitch between 0.8 and 1.2.
		            slime.func_184185_a(SoundEvents.field_187870_fk, 1.0F, (slime.field_70170_p.field_73012_v.nextFloat() - slime.field_70170_p.field_73012_v.nextFloat()) * 0.2F + 1.0F);

		            if (target instanceof LivingEntity)
		            {
		                // Lets the target's and the slime's enchantment hooks react to the hit.
		                EnchantmentHelper.func_151384_a(target, slime);
		            }

		            EnchantmentHelper.func_151385_b(slime, target);
	            }
	        }
		}
    }

    @SubscribeEvent
    public void VSMWorldLoadEvent(WorldEvent.Load e) {
    	// Config files are reloaded on every world load, on client and server alike. The team
    	// settings are read afterwards, and only for a server world.
    	World world = (World)e.getWorld();
        IncludeMobsConfig.Load();
        SummonSettingConfig.Load();
        DefaultTeamConfig.Load();
        GroupSettingConfig.Load();
        if(!world.field_72995_K) {
        	VSMTeamManager.loadWorldSetting(world);
        }
    }
    @SubscribeEvent
    public void VSMMountEvent(EntityMountEvent e) {
    	// When one mob mounts another, the mount's target goals are replaced by a goal that
    	// follows the rider, and the mount moves to the rider's team. Dismounting changes nothing:
    	// the goal, the tags and the team stay.
    	Entity event_entityMounting = e.getEntityMounting();
    	Entity event_entityBeingMounted = e.getEntityBeingMounted();
    	if(e.isMounting()) {
	    	if (event_entityMounting != null && event_entityBeingMounted != null) {
	    		if(event_entityMounting instanceof MobEntity &&  event_entityBeingMounted instanceof MobEntity) {
	    			MobEntity rider = (MobEntity)event_entityMounting;
		    		MobEntity mountedLiving = (MobEntity)event_entityBeingMounted;
		    		
		    		// Clearing first leaves the owner goal as the mount's only target goal.
		    		clearTargetTasks(mountedLiving);
		    		
		    		mountedLiving.field_70715_bh.func_75776_a(1, new VSMOwnerTargetGoal<LivingEntity>(mountedLiving, false, rider));
		    		
		    		// Records the rider's UUID and registry type as tags on the mount.
		    		mountedLiving.func_184211_a(VSMTeamManager.TAG_OWNER_ID_KEY+ rider.func_110124_au().toString());
		    		mountedLiving.func_184211_a(VSMTeamManager.TAG_OWNER_TYPE_KEY+ rider.func_200600_R().getRegistryName().toString());
		    		
		    		// The mount leaves its old team before it can join the rider's. With a rider
		    		// that has no team, the mount ends up with no team at all.
		    		VSMTeamManager.removeLivingFromPlayerTeams(mountedLiving);
		    		ScorePlayerTeam riderTeam = VSMTeamManager.getTeamByLiving(rider);
		    		if(riderTeam != null) {
		    			VSMTeamManager.addLivingIntoPlayerTeam(mountedLiving, riderTeam.func_96669_c().func_150261_e());
		    		}
	    		}
	    	}
    	}
    }
    @SubscribeEvent
    public void VSMExplosion(ExplosionEvent e) {
    }
    
    @SubscribeEvent
    public void VSMLivingFallEvent(LivingFallEvent e) {
    	// Mob fall damage is cancelled here when it is disabled in the config. The hurt handler
    	// also cancels fall-source damage.
    	Entity event_entity = e.getEntity();
    	if(!event_entity.field_70170_p.field_72995_K && (event_entity instanceof MobEntity) && !(event_entity instanceof PlayerEntity)) {
        	if(!GeneralConfig.EnableFallDamage()) {
        		e.setCanceled(true);
        	}
    	}
    }

    @SubscribeEvent
    public void VSMLivingHurtEvent(LivingHurtEvent e){
    	DamageSource ds = e.getSource();
    	Entity event_entity = e.getEntity();
    	// The true source is kept only when it is a mob. Players are not MobEntity, so damage from
    	// players skips the team checks below.
    	MobEntity sourceLiving = (ds.func_76346_g()!=null)?((ds.func_76346_g() instanceof MobEntity)) ? (MobEntity)ds.func_76346_g():null : null;
    	if(!event_entity.field_70170_p.field_72995_K && (event_entity instanceof MobEntity) && !(event_entity instanceof PlayerEntity)) {
        	// Built-in sources are singletons, so identity picks the case. A snowball re-hit from
        	// a snow golem deals 0.5, so its own hurt event has an amount above zero and falls
        	// through to the team check rather than looping.
        	if(ds == DamageSource.field_76379_h){
        		if(!GeneralConfig.EnableFallDamage()) {
        			e.setCanceled(true);
        		}
        	}else if(ds == DamageSource.field_76368_d) {
        		if(!GeneralConfig.EnableInWallDamage()) {
        			e.setCanceled(true);
        		}
        	}else if(ds == DamageSource.field_76369_e) {
        		if(!GeneralConfig.EnableDrownDamage()) {
        			e.setCanceled(true);
        		}
        	}else if(ds.func_76355_l() == "thrown" && (ds.func_76346_g() instanceof SnowGolemEntity) && e.getAmount()<=0F && GeneralConfig.EnableSnowBallDamageBySnowGolem()){
        		// Snowballs from snow golems deal a small amount of damage instead of none
        		e.setCanceled(true);
            	((MobEntity)event_entity).func_70097_a(DamageSource.func_76356_a(ds.func_76364_f(), ds.func_76346_g()).func_76348_h(), 0.5F);
        	}else {
        		MobEntity myLiving = (MobEntity) e.getEntity();
        		if(myLiving != null && sourceLiving != null) {
        			// Self-inflicted damage and damage from a non-enemy mob are both cancelled. A dead
        			// source (a crystal core exploding on death) is no target, so only its team counts.
        			if(myLiving == sourceLiving) {
        				e.setCanceled(true);
        			}else if(sourceLiving.func_70089_S() ? !VSMTeamManager.isEnemyTarget(myLiving,sourceLiving) : myLiving.func_184191_r(sourceLiving)) {
        				e.setCanceled(true);
        			}
        		}
        	}
    	}
    	// Attackers that are not mobs never trigger an alert.
    	if(!event_entity.field_70170_p.field_72995_K && (event_entity instanceof AbstractCrystalCoreEntity) && sourceLiving != null) {
    		// Alert the nearest teammate of the attacked crystal core
    		List<Entity> groupEntities = event_entity.field_70170_p.func_72839_b(event_entity, (new AxisAlignedBB(event_entity.field_70165_t, event_entity.field_70163_u, event_entity.field_70161_v, event_entity.field_70165_t+1, event_entity.field_70163_u+1, event_entity.field_70161_v+1)).func_72314_b(15D, 10D, 15D));
    		// This is a squared limit: only teammates closer than about 5.66 blocks are alerted,
    		// although the box reaches further.
    		double distanceCoreToEntity = 32D;
    		MobEntity toAlertEntity = null;
            for(Entity entity : groupEntities) {
            	if(entity instanceof MobEntity && !(entity instanceof AbstractCrystalCoreEntity) && !(entity instanceof PlayerEntity)) {
            		if(entity.func_96124_cp() != null && event_entity.func_184191_r(entity)) {
            			double dis = event_entity.func_70068_e(entity);
                		// Picks the nearest teammate that also treats the attacker as an enemy.
                		if(distanceCoreToEntity > dis && VSMTeamManager.isEnemyTarget((MobEntity)entity,sourceLiving)) {
                			distanceCoreToEntity = dis;
                			toAlertEntity = (MobEntity)entity;
                		}
            		}
            	}
            }
            if(toAlertEntity != null) {
            	// nextInt(10) < 5 gives the chosen teammate a 50% chance to take the attacker as
            	// its target.
            	if(toAlertEntity.field_70170_p.field_73012_v.nextInt(10) < 5) {
            		toAlertEntity.func_70624_b(sourceLiving);
            	}
            }
    	}
    }

    
    /**
     * Empties the target selector's goals by reflection. It clears the first Set-typed field
     * declared on the selector's own class and stops there; fields that throw are logged and
     * skipped.
     */
    private void clearTargetTasks(MobEntity mob) {
    	// Clear the target selector's goal set through reflection
    	for(Field declaredField : mob.field_70715_bh.getClass().getDeclaredFields()) {
    		declaredField.setAccessible(true);
    		try {
				Object o = declaredField.get(mob.field_70715_bh); 
				if(o instanceof Set) {
					((Set)o).clear();
					break;
				}
			}  catch (Exception e) {
				log.error("Error: "+e.getMessage());
			} 
    	}
    }

    /**
     * Both team-aware goals run at priority 0, with the hurt-by goal added first.
     */
    private void replaceTargetTasks(MobEntity mob) {
    	clearTargetTasks(mob);
    	mob.field_70715_bh.func_75776_a(0, new VSMHurtByTargetGoal(mob));
    	mob.field_70715_bh.func_75776_a(0, new VSMNearestAttackableTargetGoal<>(mob, 10, true, false, false));
    }
    
    /**
     * Swaps each LookAtGoal for one that watches any LivingEntity within 16 blocks, at the same
     * priority.
     */
    private void replaceAITasks(MobEntity mob) {
    	Iterator<PrioritizedGoal> goalIterator = mob.field_70714_bg.func_220888_c().iterator();
		while(goalIterator.hasNext()){
			PrioritizedGoal goal = goalIterator.next();
			Class<? extends Goal> goalClass = goal.func_220772_j().getClass();
			if(goalClass.equals(LookAtGoal.class)) {
				mob.field_70714_bg.func_85156_a(goal);
				mob.field_70714_bg.func_75776_a(goal.func_220770_h(), new LookAtGoal(mob, LivingEntity.class, 16.0F));
			}
		}
    }
    
    /**
     * Spawns the new type at the target's position with the NATURAL reason, removes the target and
     * returns the spawned mob.
     */
    public MobEntity changeSpawnEntityLiving(LivingEntity target,EntityType<? extends MobEntity> newType) {
    	MobEntity New = newType.func_220342_a(target.field_70170_p, null, null, null, target.func_180425_c(), SpawnReason.NATURAL, true, true);
    	target.func_70106_y();
    	return New;
    }
 
    
    

    


}
