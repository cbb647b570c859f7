// Stand-in for Minecraft 1.14.4 (not the game): a world of blocks (air where unset) and entities, with its
// scoreboard. The plain world to use is net.minecraft.world.server.ServerWorld.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.ExplosionEvent;

/**
 * Keeps blocks in one map, with no chunks and no height limit, so every unset position reads as
 * air, and keeps entities in one list that each query scans; the game reads chunks instead and
 * gives void air outside the build height.
 */
public abstract class World implements IWorld {
    public final Random field_73012_v = new Random();
    public final boolean field_72995_K;
    protected final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private final AbstractChunkProvider chunkProvider = new AbstractChunkProvider(this);
    private Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime;

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.func_176223_P() : state;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and the result is always true; the game uses the flags to choose
        // neighbour updates and client sync, and returns false when nothing is placed.
        if (state.func_196958_f()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.func_177982_a(0, 0, 0), state);
        }
        return true;
    }

    /** setBlockState */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    /** isAirBlock */
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    /** True when the block at pos has a collision shape. */
    public boolean isSolid(BlockPos pos) {
        return !func_180495_p(pos).func_196952_d(this, pos).func_197766_b();
    }

    /** addEntity: posts EntityJoinWorldEvent; a cancelled event keeps the entity out */
    public boolean func_217376_c(Entity entity) {
        if (entity.field_70128_L || field_72996_f.contains(entity)) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        field_72996_f.add(entity);
        return true;
    }

    /** getEntityByID */
    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) {
            if (entity.func_145782_y() == id) {
                return entity;
            }
        }
        return null;
    }

    public List<PlayerEntity> getPlayers() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entity instanceof PlayerEntity) {
                players.add((PlayerEntity) entity);
            }
        }
        return players;
    }

    /** getEntitiesInAABBexcluding */
    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entity != except && !entity.field_70128_L && entity.func_174813_aQ().intersects(box) && (predicate == null || predicate.test(entity))) {
                list.add(entity);
            }
        }
        return list;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        // No filter is passed, so spectators are included; the game's version of this call leaves
        // them out.
        return func_175674_a(except, box, null);
    }

    /** getEntitiesWithinAABB(class, box, predicate) */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity entity : func_175674_a(null, box, null)) {
            if (clazz.isInstance(entity) && (predicate == null || predicate.test((T) entity))) {
                list.add((T) entity);
            }
        }
        return list;
    }

    /** getEntitiesWithinAABB(class, box) */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    /** getLoadedEntitiesWithinAABB(class, box) */
    public <T extends Entity> List<T> func_225317_b(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    /** getTargettableEntitiesWithinAABB: those the predicate lets the attacker target */
    public <T extends LivingEntity> List<T> func_217374_a(Class<? extends T> clazz, EntityPredicate predicate, @Nullable LivingEntity attacker, AxisAlignedBB box) {
        List<T> list = new ArrayList<>();
        for (T entity : func_175647_a(clazz, box, null)) {
            if (predicate.func_221015_a(attacker, entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** The closest entity of the class in the box that the predicate lets the attacker target. */
    @Nullable
    public <T extends LivingEntity> T func_225318_b(Class<? extends T> clazz, EntityPredicate predicate, @Nullable LivingEntity attacker, double x, double y, double z, AxisAlignedBB box) {
        return closestOf(func_217374_a(clazz, predicate, attacker, box), predicate, attacker, x, y, z);
    }

    /** getClosestEntity among the list */
    @Nullable
    public <T extends LivingEntity> T closestOf(List<? extends T> entities, EntityPredicate predicate, @Nullable LivingEntity attacker, double x, double y, double z) {
        double best = -1.0D;
        T closest = null;
        for (T entity : entities) {
            if (predicate.func_221015_a(attacker, entity)) {
                double d = entity.distanceSqTo(x, y, z);
                if (best == -1.0D || d < best) {
                    best = d;
                    closest = entity;
                }
            }
        }
        return closest;
    }

    @Nullable
    public PlayerEntity closestPlayer(EntityPredicate predicate, @Nullable LivingEntity attacker, double x, double y, double z) {
        return closestOf(getPlayers(), predicate, attacker, x, y, z);
    }

    /** The first block with a collision shape on the segment, else a miss at its end */
    public BlockRayTraceResult rayTraceBlocks(RayTraceContext context) {
        Vec3d from = context.getStart();
        Vec3d to = context.getEnd();
        double length = Math.sqrt(from.squareDistanceTo(to));
        // Samples eight points per block of length instead of visiting each block crossed, and
        // hits the full cube of any block with a collision shape whatever the block and fluid
        // modes; the game traces the shape the modes select, so slabs and clipped corners can
        // differ.
        int steps = Math.max(1, MathHelper.func_76128_c(length * 8.0D) + 1);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3d point = new Vec3d(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * i / steps,
                from.field_72448_b + (to.field_72448_b - from.field_72448_b) * i / steps,
                from.field_72449_c + (to.field_72449_c - from.field_72449_c) * i / steps);
            BlockPos pos = new BlockPos(point);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            if (isSolid(pos)) {
                Vec3d hit = new AxisAlignedBB(pos).rayHit(from, to).orElse(point);
                return new BlockRayTraceResult(hit, faceOf(hit, pos, to.add(from.scale(-1.0D))), pos, false);
            }
        }
        // The miss always faces UP; the game derives its face from the ray's direction.
        return BlockRayTraceResult.createMiss(to, Direction.UP, new BlockPos(to));
    }

    /** The face the ray entered through: one the hit point lies on that faces against the travel */
    private static Direction faceOf(Vec3d hit, BlockPos pos, Vec3d travel) {
        double e = 1.0E-6D;
        if (travel.field_72448_b < 0.0D && Math.abs(hit.field_72448_b - (pos.func_177956_o() + 1)) < e) {
            return Direction.UP;
        } else if (travel.field_72448_b > 0.0D && Math.abs(hit.field_72448_b - pos.func_177956_o()) < e) {
            return Direction.DOWN;
        } else if (travel.field_72450_a > 0.0D && Math.abs(hit.field_72450_a - pos.func_177958_n()) < e) {
            return Direction.WEST;
        } else if (travel.field_72450_a < 0.0D && Math.abs(hit.field_72450_a - (pos.func_177958_n() + 1)) < e) {
            return Direction.EAST;
        } else if (travel.field_72449_c > 0.0D && Math.abs(hit.field_72449_c - pos.func_177952_p()) < e) {
            return Direction.NORTH;
        }
        return Direction.SOUTH;
    }

    /** createExplosion */
    public Explosion func_217385_a(@Nullable Entity entity, double x, double y, double z, float size, Explosion.Mode mode) {
        return func_217398_a(entity, x, y, z, size, false, mode);
    }

    /** createExplosion with fire: posts ExplosionEvent.Start (cancelled = no explosion), then Detonate */
    public Explosion func_217398_a(@Nullable Entity entity, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        Explosion explosion = new Explosion(this, entity, x, y, z, size, causesFire, mode);
        if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start())) {
            return explosion;
        }
        explosion.collectAndHurt();
        explosion.finish(true);
        return explosion;
    }

    /** addParticle: particles are drawn by clients; the stand-in has none */
    public void func_195594_a(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    /** setEntityState: sent to the clients tracking the entity; the stand-in has none */
    public void func_72960_a(Entity entity, byte state) {
    }

    /** playBroadcastSound: heard by clients only */
    public void func_175669_a(int id, BlockPos pos, int data) {
    }

    /** playEvent: heard by clients only */
    public void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {
    }

    /**
     * Always NORMAL, as nothing here sets it; the game reads it from the world's settings.
     */
    public Difficulty func_175659_aa() {
        return difficulty;
    }

    public Scoreboard func_96441_U() {
        return scoreboard;
    }

    public AbstractChunkProvider func_72863_F() {
        return chunkProvider;
    }

}
