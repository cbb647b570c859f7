/*
 * Steers the dragon toward a landing spot during one dragon phase by building a path that ends at
 * the End podium's position and handing the dragon one path node at a time as its target location.
 * Each update decides whether a new target is needed, and findNewTarget builds or reuses the path,
 * advances it through navigateToNextPathNode and switches to another phase once the path reports
 * itself done. The currentPath and targetLocation fields carry this state between updates.
 */
package com.teldebex.vsmobs.entity.mobs.boss.dragon.phase;

import com.teldebex.vsmobs.ai.VSMTeamManager;
import com.google.common.base.Predicate;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.dragon.phase.PhaseBase;
import net.minecraft.entity.boss.dragon.phase.PhaseList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.gen.feature.WorldGenEndPodium;

public class PhaseLandingApproachVSM extends PhaseBase {
    private Path currentPath;
    private Vec3d targetLocation;
    // Accepts living, non-creative, non-spectator, non-invulnerable entities that are enemies of the dragon
    private final Predicate targetEntitySelector = new Predicate<Entity>() {
        @Override
        public boolean apply(@Nullable Entity target) {
            if (target == null) {
                return false;
            } else if (!(target instanceof EntityLiving || target instanceof EntityPlayer)) {
                return false;
            } else if (!EntitySelectors.field_180132_d.apply(target)) {
                return false;
            } else if (target instanceof EntityPlayer && (((EntityPlayer) target).func_184812_l_() || ((EntityPlayer) target).func_175149_v() || ((EntityPlayer) target).field_71075_bZ.field_75102_a)) {
                return false;
            } else {
                // The cast holds because only EntityLiving or EntityPlayer instances get this far,
                // and both extend EntityLivingBase.
                return VSMTeamManager.isEnemyTarget(PhaseLandingApproachVSM.this.field_188661_a, (EntityLivingBase) target);
            }
        }
    };

    public PhaseLandingApproachVSM(EntityDragon dragonIn) {
        super(dragonIn);
    }

    public PhaseList func_188652_i() {
        return PhaseList.field_188743_c;
    }

    /**
     * Clearing both fields makes the next update pick a target, since a null targetLocation gives
     * d0 = 0, and a null path forces findNewTarget to build a new one.
     */
    public void func_188660_d() {
        this.currentPath = null;
        this.targetLocation = null;
    }

    public void func_188659_c() {
        // With no target, d0 is 0, which falls below 100, so a first target is always requested.
        double d0 = this.targetLocation == null ? 0.0D : this.targetLocation.func_186679_c(this.field_188661_a.field_70165_t, this.field_188661_a.field_70163_u, this.field_188661_a.field_70161_v);

        // A new target is taken when d0 is outside 100 to 22500 or when either dragon flag is set.
        if (d0 < 100.0D || d0 > 22500.0D || this.field_188661_a.field_70123_F || this.field_188661_a.field_70124_G) {
            this.findNewTarget();
        }
    }

    @Nullable
    public Vec3d func_188650_g() {
        return this.targetLocation;
    }

    private void findNewTarget() {
        // An existing path is reused until its func_75879_b check reports true, so a new path is
        // built only when none exists or the old one has ended.
        if (this.currentPath == null || this.currentPath.func_75879_b()) {
            int i = this.field_188661_a.func_184671_o();
            BlockPos blockpos = this.field_188661_a.field_70170_p.func_175672_r(WorldGenEndPodium.field_186139_a);

            // Look for a target within 128 blocks of the end podium
            List<EntityLivingBase> entities = this.field_188661_a.field_70170_p.func_175647_a(EntityLivingBase.class, new AxisAlignedBB(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p(), blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p()).func_72314_b(128.0D, 128.0D, 128.0D), this.targetEntitySelector);
            // Only the first entity in the returned list decides the approach, and nothing is
            // built when the list is empty.
            if (entities.size() > 0) {
                EntityLivingBase entity = entities.get(0);
                int j;

                if (entity != null) {
                    // The entity's x and z are normalized and mirrored to a point 40 blocks on the
                    // opposite side at height 105, e.g. an entity at x=30, z=40 gives (0.6, 0.8)
                    // and the point (-24, 105, -32).
                    Vec3d vec3d = (new Vec3d(entity.field_70165_t, 0.0D, entity.field_70161_v)).func_72432_b();
                    j = this.field_188661_a.func_184663_l(-vec3d.field_72450_a * 40.0D, 105.0D, -vec3d.field_72449_c * 40.0D);
                } else {
                    // Reached only if the list's first element is null.
                    j = this.field_188661_a.func_184663_l(40.0D, (double) blockpos.func_177956_o(), 0.0D);
                }

                PathPoint pathpoint = new PathPoint(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
                this.currentPath = this.field_188661_a.func_184666_a(i, j, pathpoint);

                if (this.currentPath != null) {
                    this.currentPath.func_75875_a();
                }
            }
        }

        this.navigateToNextPathNode();

        // Checked after advancing, so a path whose last node was just handed out switches the
        // dragon to the next phase.
        if (this.currentPath != null && this.currentPath.func_75879_b()) {
            this.field_188661_a.func_184670_cT().func_188758_a(PhaseList.field_188744_d);
        }
    }

    private void navigateToNextPathNode() {
        if (this.currentPath != null && !this.currentPath.func_75879_b()) {
            Vec3d vec3d = this.currentPath.func_186310_f();
            this.currentPath.func_75875_a();
            double d0 = vec3d.field_72450_a;
            double d1 = vec3d.field_72449_c;
            double d2;

            // Pick a height up to 20 blocks above the path node
            do {
                // The chosen height lies between the node's height and 20 above it, while x and z
                // stay those of the node.
                d2 = vec3d.field_72448_b + (double) (this.field_188661_a.func_70681_au().nextFloat() * 20.0F);
            }
            while (!(d2 >= vec3d.field_72448_b));

            this.targetLocation = new Vec3d(d0, d2, d1);
        }
    }
}
