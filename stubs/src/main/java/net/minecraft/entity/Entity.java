// Stand-in for Minecraft 1.14.4 (not the game): the base of every entity. The constructor sets the type,
// world, a random UUID, the tag set, the data manager and the position, then calls func_70088_a.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private int networkId;
    private final EntityType<?> entityType;
    public World field_70170_p;
    protected UUID uuid;
    private final Set<String> tagNames = new HashSet<>();
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    private Vec3d motion = Vec3d.field_186680_a;
    public float field_70177_z;
    public float field_70125_A;
    private AxisAlignedBB boundingBox;
    public boolean onGround;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70156_m;
    public boolean field_70128_L;
    public float fallDistance;
    public int field_70173_aa;
    private int fireTicks;
    public int field_70172_ad;
    private EntitySize size;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private ITextComponent customName;
    private boolean customNameVisible;
    private boolean sneaking;
    private boolean invulnerable;
    private boolean noGravity;

    public Entity(EntityType<?> entityTypeIn, World worldIn) {
        this.entityType = entityTypeIn;
        this.field_70170_p = worldIn;
        this.networkId = NEXT_ID.incrementAndGet();
        this.uuid = MathHelper.uuidFrom(field_70146_Z);
        this.size = entityTypeIn.getSize();
        // Unlike Minecraft, no base entity data is registered here, such as flags, air, custom
        // name or pose; this stub keeps those as plain fields.
        this.field_70180_af = new EntityDataManager(this);
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.func_70088_a();
    }

    /** registerData */
    protected abstract void func_70088_a();

    /** readAdditional */
    protected abstract void func_70037_a(CompoundNBT compound);

    /** writeAdditional */
    protected abstract void func_213281_b(CompoundNBT compound);

    /** createSpawnPacket */
    public abstract IPacket<?> func_213297_N();

    public int func_145782_y() {
        return networkId;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    /** getCachedUniqueIdString */
    public String func_189512_bd() {
        return uuid.toString();
    }

    public EntityType<?> func_200600_R() {
        return entityType;
    }

    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    // ---- position, size, motion

    /** setPosition: also places the bounding box */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float w = size.field_220315_a / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + size.field_220316_b, z + w);
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this);
    }

    public Vec3d position() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public Vec3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vec3d motion) {
        this.motion = motion;
    }

    public void setMotionXYZ(double x, double y, double z) {
        func_213317_d(new Vec3d(x, y, z));
    }

    /** horizontalMag */
    protected static double func_213296_b(Vec3d vec) {
        return vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c;
    }

    /**
     * Always STANDING in this stub, while in Minecraft the pose is synced data that sneaking,
     * swimming and sleeping change; here the size changes only if a subclass overrides this or
     * getSize.
     */
    public Pose func_213283_Z() {
        return Pose.STANDING;
    }

    /** getSize */
    public EntitySize func_213305_a(Pose pose) {
        return entityType.getSize();
    }

    /** Takes the size of the pose and keeps the feet where they are */
    public void recalculateSize() {
        this.size = func_213305_a(func_213283_Z());
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public float func_213311_cf() {
        return size.field_220315_a;
    }

    public float func_213302_cg() {
        return size.field_220316_b;
    }

    /** getEyeHeight: 85% of the height */
    public float func_70047_e() {
        return size.field_220316_b * 0.85F;
    }

    public double distanceSqTo(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity entity) {
        return distanceSqTo(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * move: slides the bounding box by the vector, stopped by blocks with a collision shape (Y, then X,
     * then Z, as the game does); landing ends a fall through updateFall.
     */
    public void func_213315_a(MoverType typeIn, Vec3d pos) {
        double[] lo = {boundingBox.minX, boundingBox.field_72338_b, boundingBox.minZ};
        double[] hi = {boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ};
        double[] want = {pos.field_72450_a, pos.field_72448_b, pos.field_72449_c};
        double[] got = new double[3];
        // Unlike Minecraft, which moves along Z before X when the Z part of the move is larger, X
        // always goes before Z here; solid blocks count as whole cubes, and there is no stepping
        // up, no edge stop while sneaking and no entity collision.
        for (int axis : new int[] {1, 0, 2}) {
            got[axis] = clip(lo, hi, axis, want[axis]);
            lo[axis] += got[axis];
            hi[axis] += got[axis];
        }
        func_70107_b(field_70165_t + got[0], field_70163_u + got[1], field_70161_v + got[2]);
        this.field_70123_F = got[0] != want[0] || got[2] != want[2];
        this.field_70124_G = got[1] != want[1];
        this.onGround = field_70124_G && want[1] < 0.0D;
        BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
        updateFall(got[1], onGround, field_70170_p.func_180495_p(below), below);
        Vec3d m = func_213322_ci();
        setMotionXYZ(got[0] != want[0] ? 0.0D : m.field_72450_a, got[1] != want[1] ? 0.0D : m.field_72448_b, got[2] != want[2] ? 0.0D : m.field_72449_c);
    }

    private double clip(double[] lo, double[] hi, int axis, double d) {
        if (d == 0.0D) {
            return 0.0D;
        }
        int[] min = new int[3];
        int[] max = new int[3];
        for (int i = 0; i < 3; i++) {
            min[i] = MathHelper.func_76128_c((i == axis ? Math.min(lo[i], lo[i] + d) : lo[i]) + 1.0E-7D);
            max[i] = MathHelper.func_76128_c((i == axis ? Math.max(hi[i], hi[i] + d) : hi[i]) - 1.0E-7D);
        }
        for (int x = min[0]; x <= max[0]; x++) {
            for (int y = min[1]; y <= max[1]; y++) {
                for (int z = min[2]; z <= max[2]; z++) {
                    if (!field_70170_p.isSolid(new BlockPos(x, y, z))) {
                        continue;
                    }
                    int[] b = {x, y, z};
                    if (d > 0.0D && hi[axis] <= b[axis] + 1.0E-7D) {
                        d = Math.min(d, b[axis] - hi[axis]);
                    } else if (d < 0.0D && lo[axis] >= b[axis] + 1 - 1.0E-7D) {
                        d = Math.max(d, b[axis] + 1 - lo[axis]);
                    }
                }
            }
        }
        return d;
    }

    /** A landing calls func_180430_e with the distance fallen */
    protected void updateFall(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        if (onGroundIn) {
            if (fallDistance > 0.0F) {
                // Unlike Minecraft, which hands the landing to the block below (hay and slime
                // blocks lessen or cancel the damage), this stub ignores the block and always uses
                // a multiplier of 1.
                func_180430_e(fallDistance, 1.0F);
            }
            this.fallDistance = 0.0F;
        } else if (y < 0.0D) {
            this.fallDistance = (float) (fallDistance - y);
        }
    }

    /** fall: the passengers fall with it */
    public void func_180430_e(float distance, float damageMultiplier) {
        for (Entity passenger : func_184188_bt()) {
            passenger.func_180430_e(distance, damageMultiplier);
        }
    }

    /** setMotionMultiplier (cobwebs and the like): ends the fall */
    public void func_213295_a(BlockState state, Vec3d motionMultiplierIn) {
        // Unlike Minecraft, the multiplier is not stored, so cobwebs and the like do not slow the
        // next move in this stub.
        this.fallDistance = 0.0F;
    }

    // ---- ticking, life

    public void func_70071_h_() {
        baseTick();
    }

    /** Remembers the last position, burns, and falls out of the world below y -64 */
    public void baseTick() {
        this.field_70169_q = field_70165_t;
        this.field_70167_r = field_70163_u;
        this.field_70166_s = field_70161_v;
        // Unlike Minecraft, this tick has no client-side extinguish and no lava, water or portal
        // handling.
        if (fireTicks > 0) {
            if (func_70045_F()) {
                this.fireTicks = Math.max(0, fireTicks - 4);
            } else {
                if (fireTicks % 20 == 0) {
                    func_70097_a(DamageSource.ON_FIRE, 1.0F);
                }
                --fireTicks;
            }
        }
        if (field_70172_ad > 0) {
            --field_70172_ad;
        }
        if (field_70163_u < -64.0D) {
            fellOutOfWorld();
        }
    }

    protected void fellOutOfWorld() {
        func_70106_y();
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** isInvulnerableTo */
    public boolean func_180431_b(DamageSource source) {
        // Unlike Minecraft, which lets a creative-mode player's damage reach an invulnerable
        // entity, only out-of-world damage gets through here.
        return invulnerable && source != DamageSource.field_76380_i;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    /** setFire: burns for that many seconds at least */
    public void func_70015_d(int seconds) {
        int ticks = seconds * 20;
        if (fireTicks < ticks) {
            this.fireTicks = ticks;
        }
    }

    public int func_223314_ad() {
        return fireTicks;
    }

    public void func_223308_g(int ticks) {
        this.fireTicks = ticks;
    }

    /** isImmuneToFire: as its type says */
    public boolean func_70045_F() {
        return entityType.isFireImmune();
    }

    public boolean func_70104_M() {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    protected boolean func_70041_e_() {
        return true;
    }

    /**
     * Plays nothing in this stub, while Minecraft plays the sound at the entity unless it is
     * silent.
     */
    public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    }

    /** handleStatusUpdate: what a client does on setEntityState */
    public void func_70103_a(byte id) {
    }

    /** sendMessage: only players read chat */
    public void func_145747_a(ITextComponent component) {
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_175149_v() {
        return false;
    }

    /**
     * Always false in this stub, while in Minecraft it tells whether the last water check found
     * the entity in water.
     */
    public boolean isInWater() {
        return false;
    }

    /** canEntityBeSeen: no block with a collision shape between the eyes */
    public boolean func_70685_l(Entity entity) {
        Vec3d from = new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        Vec3d to = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
        return field_70170_p.rayTraceBlocks(new RayTraceContext(from, to,
            RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this))
            .func_216346_c() == RayTraceResult.Type.MISS;
    }

    // ---- tags, teams, names

    public Set<String> func_184216_O() {
        return tagNames;
    }

    public boolean func_184211_a(String tag) {
        return tagNames.size() < 1024 && tagNames.add(tag);
    }

    public boolean func_184197_b(String tag) {
        return tagNames.remove(tag);
    }

    /** getScoreboardName: the UUID string (a player's is its name) */
    public String func_195047_I_() {
        return func_189512_bd();
    }

    /** getTeam: looks the scoreboard name up in the world's scoreboard */
    @Nullable
    public Team func_96124_cp() {
        return field_70170_p.func_96441_U().func_96509_i(func_195047_I_());
    }

    public boolean func_184191_r(Entity entity) {
        return isOnTeam(entity.func_96124_cp());
    }

    public boolean isOnTeam(@Nullable Team team) {
        return func_96124_cp() != null && func_96124_cp().func_142054_a(team);
    }

    /** getName: the custom name, else the type's name */
    public ITextComponent func_200200_C_() {
        return customName != null ? customName : entityType.getDisplayName();
    }

    /** getDisplayName: the name, within the team's format when in a team */
    public ITextComponent func_145748_c_() {
        Team team = func_96124_cp();
        // Unlike Minecraft, the name gets no hover event and no UUID insertion.
        return team instanceof ScorePlayerTeam ? ((ScorePlayerTeam) team).formatName(func_200200_C_()) : func_200200_C_();
    }

    @Nullable
    public ITextComponent func_200201_e() {
        return customName;
    }

    public boolean func_145818_k_() {
        return customName != null;
    }

    public void func_200203_b(@Nullable ITextComponent name) {
        this.customName = name;
    }

    public boolean func_174833_aM() {
        return customNameVisible;
    }

    public void func_174805_g(boolean alwaysRenderNameTag) {
        this.customNameVisible = alwaysRenderNameTag;
    }

    // ---- riding

    @Nullable
    public Entity func_184187_bx() {
        return vehicle;
    }

    public List<Entity> func_184188_bt() {
        return passengers;
    }

    /** startRiding: posts EntityMountEvent (cancelled = stays off) */
    public boolean func_184205_a(Entity entity, boolean force) {
        for (Entity e = entity; e != null; e = e.vehicle) {
            if (e == this) {
                return false;
            }
        }
        // Unlike Minecraft with Forge, which posts the mount event before this check and also
        // needs the rider's ride cooldown to be over, only the mount's passenger count decides
        // here, and the event comes after it.
        if (!force && !entity.func_184228_n(this)) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, entity, true))) {
            return false;
        }
        if (vehicle != null) {
            dismount();
        }
        this.vehicle = entity;
        entity.passengers.add(this);
        entity.positionPassenger(this);
        return true;
    }

    /** Posts EntityMountEvent for the dismount (cancelled = stays on) */
    public void dismount() {
        if (vehicle != null) {
            Entity mount = vehicle;
            if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, mount, false))) {
                return;
            }
            // Unlike Minecraft, the passenger gets no ride cooldown, so it can mount again at
            // once.
            this.vehicle = null;
            mount.passengers.remove(this);
        }
    }

    /** canBeRidden: one passenger at a time */
    protected boolean func_184228_n(Entity entityIn) {
        return passengers.isEmpty();
    }

    /** A passenger ticks, then sits on its mount */
    public void tickRiding() {
        func_213317_d(Vec3d.field_186680_a);
        func_70071_h_();
        if (vehicle != null) {
            vehicle.positionPassenger(this);
        }
    }

    /** On top of this entity */
    public void positionPassenger(Entity passenger) {
        passenger.func_70107_b(field_70165_t, field_70163_u + func_213302_cg() * 0.75D, field_70161_v);
    }

    /** applyEnchantments: thorns of the one hit, then the attacker's damage enchantments */
    protected void func_174815_a(LivingEntity entityLivingBaseIn, Entity entityIn) {
        if (entityIn instanceof LivingEntity) {
            EnchantmentHelper.func_151384_a((LivingEntity) entityIn, entityLivingBaseIn);
        }
        EnchantmentHelper.func_151385_b(entityLivingBaseIn, entityIn);
    }

    /** addTrackingPlayer: a player's client starts showing this entity */
    public void func_184178_b(ServerPlayerEntity player) {
    }

    /** removeTrackingPlayer */
    public void func_184203_c(ServerPlayerEntity player) {
    }

    // ---- drops

    @Nullable
    public ItemEntity func_199703_a(IItemProvider itemIn) {
        return dropStack(new ItemStack(itemIn), 0.0F);
    }

    /** An item entity at this position, added to the world */
    @Nullable
    public ItemEntity dropStack(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) {
            return null;
        }
        // Unlike Minecraft, the item gets no pickup delay and is added on client worlds too.
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    // ---- NBT

    /** writeWithoutTypeId */
    public CompoundNBT func_189511_e(CompoundNBT compound) {
        // Unlike Minecraft, which stores Pos, Motion and Rotation as lists, Fire as a short,
        // CustomName as JSON text and Tags as a list of strings, this stub writes its own keys and
        // forms and leaves out motion, air and passengers.
        compound.putDouble("PosX", field_70165_t);
        compound.putDouble("PosY", field_70163_u);
        compound.putDouble("PosZ", field_70161_v);
        compound.putFloat("Yaw", field_70177_z);
        compound.putFloat("Pitch", field_70125_A);
        compound.putFloat("FallDistance", fallDistance);
        compound.func_74768_a("Fire", fireTicks);
        compound.func_74757_a("OnGround", onGround);
        compound.func_74757_a("Invulnerable", invulnerable);
        compound.putLong("UUIDMost", uuid.getMostSignificantBits());
        compound.putLong("UUIDLeast", uuid.getLeastSignificantBits());
        if (customName != null) {
            compound.putString("CustomName", customName.getString());
        }
        compound.func_74757_a("CustomNameVisible", customNameVisible);
        CompoundNBT tags = new CompoundNBT();
        for (String tag : tagNames) {
            tags.func_74757_a(tag, true);
        }
        compound.func_218657_a("Tags", tags);
        func_213281_b(compound);
        return compound;
    }

    /** read */
    public void func_70020_e(CompoundNBT compound) {
        func_70012_b(compound.getDouble("PosX"), compound.getDouble("PosY"), compound.getDouble("PosZ"),
            compound.getFloat("Yaw"), compound.getFloat("Pitch"));
        this.fallDistance = compound.getFloat("FallDistance");
        this.fireTicks = compound.func_74762_e("Fire");
        this.onGround = compound.func_74767_n("OnGround");
        this.invulnerable = compound.func_74767_n("Invulnerable");
        if (compound.func_150297_b("UUIDMost", 4)) {
            this.uuid = new UUID(compound.getLong("UUIDMost"), compound.getLong("UUIDLeast"));
        }
        if (compound.func_150297_b("CustomName", 8)) {
            this.customName = new StringTextComponent(compound.getString("CustomName"));
        }
        this.customNameVisible = compound.func_74767_n("CustomNameVisible");
        tagNames.clear();
        tagNames.addAll(compound.func_74775_l("Tags").keys());
        func_70037_a(compound);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + func_200200_C_().getString() + "'/" + networkId + ", x=" + field_70165_t
            + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
