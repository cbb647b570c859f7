// Stand-in for Minecraft 1.14.4 (not the game): an entity type, built by EntityType.Builder, that creates
// its entities through its factory. The vanilla types the mod names are registered in Registry.field_212629_r
// under minecraft: names; those without a stand-in entity class create nothing (as the game's player type).
package net.minecraft.entity;

import java.util.Optional;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.IllusionerEntity;
import net.minecraft.entity.monster.MagmaCubeEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombiePigmanEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.SmallFireballEntity;
import net.minecraft.entity.projectile.WitherSkullEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Entity types hold a factory, a spawn category, fire immunity and a size, and the static fields
 * register the vanilla types through Builder when the class loads. Spawning runs from
 * func_220331_a to func_220342_a to the factory, and the result is null for a type that creates
 * nothing.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<?> field_200788_b = register("area_effect_cloud", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(6.0F, 0.5F));
    public static final EntityType<?> field_200789_c = register("armor_stand", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 1.975F));
    public static final EntityType<?> field_200790_d = register("arrow", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<?> field_200791_e = register("bat", Builder.func_220319_a(EntityClassification.AMBIENT).func_220321_a(0.5F, 0.9F));
    public static final EntityType<?> field_200792_f = register("blaze", Builder.func_220319_a(EntityClassification.MONSTER).fireproof().func_220321_a(0.6F, 1.8F));
    public static final EntityType<?> field_200793_g = register("boat", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(1.375F, 0.5625F));
    public static final EntityType<?> field_200795_i = register("chicken", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.4F, 0.7F));
    public static final EntityType<?> field_203780_j = register("cod", Builder.func_220319_a(EntityClassification.WATER_CREATURE).func_220321_a(0.5F, 0.3F));
    public static final EntityType<?> field_200796_j = register("cow", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F));
    public static final EntityType<?> field_200798_l = register("donkey", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.5F));
    public static final EntityType<?> field_205137_n = register("dolphin", Builder.func_220319_a(EntityClassification.WATER_CREATURE).func_220321_a(0.9F, 0.6F));
    public static final EntityType<?> field_200799_m = register("dragon_fireball", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(1.0F, 1.0F));
    public static final EntityType<DrownedEntity> field_204724_o = register("drowned", Builder.<DrownedEntity>func_220322_a(DrownedEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<?> field_200801_o = register("end_crystal", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(2.0F, 2.0F));
    public static final EntityType<?> field_200802_p = register("ender_dragon", Builder.func_220319_a(EntityClassification.MONSTER).fireproof().func_220321_a(16.0F, 8.0F));
    public static final EntityType<?> field_200805_s = register("evoker_fangs", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.8F));
    public static final EntityType<?> field_200806_t = register("evoker", Builder.func_220319_a(EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<?> field_200807_u = register("experience_orb", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<?> field_200808_v = register("eye_of_ender", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<?> field_200809_w = register("falling_block", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.98F));
    public static final EntityType<?> field_200810_x = register("firework_rocket", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<GiantEntity> field_200812_z = register("giant", Builder.<GiantEntity>func_220322_a(GiantEntity::new, EntityClassification.MONSTER).func_220321_a(3.6F, 12.0F));
    public static final EntityType<?> field_200762_B = register("horse", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.6F));
    public static final EntityType<HuskEntity> field_200763_C = register("husk", Builder.<HuskEntity>func_220322_a(HuskEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<IllusionerEntity> field_200764_D = register("illusioner", Builder.<IllusionerEntity>func_220322_a(IllusionerEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<ItemEntity> field_200765_E = register("item", Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<?> field_200766_F = register("item_frame", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<?> field_200767_G = register("fireball", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(1.0F, 1.0F));
    public static final EntityType<?> field_200768_H = register("leash_knot", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<?> field_200770_J = register("llama_spit", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<MagmaCubeEntity> field_200771_K = register("magma_cube", Builder.<MagmaCubeEntity>func_220322_a(MagmaCubeEntity::new, EntityClassification.MONSTER).fireproof().func_220321_a(2.04F, 2.04F));
    public static final EntityType<?> field_200772_L = register("minecart", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<?> field_200773_M = register("chest_minecart", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<?> field_200774_N = register("command_block_minecart", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<?> field_200775_O = register("furnace_minecart", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<?> field_200776_P = register("hopper_minecart", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<?> field_200777_Q = register("spawner_minecart", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<?> field_200778_R = register("tnt_minecart", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<?> field_200779_S = register("mule", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.6F));
    public static final EntityType<?> field_200780_T = register("mooshroom", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F));
    public static final EntityType<?> field_200782_V = register("painting", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<?> field_200783_W = register("parrot", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.5F, 0.9F));
    public static final EntityType<?> field_200784_X = register("pig", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.9F, 0.9F));
    public static final EntityType<ZombiePigmanEntity> field_200785_Y = register("zombie_pigman", Builder.<ZombiePigmanEntity>func_220322_a(ZombiePigmanEntity::new, EntityClassification.MONSTER).fireproof().func_220321_a(0.6F, 1.95F));
    public static final EntityType<?> field_200735_aa = register("tnt", Builder.func_220319_a(EntityClassification.MISC).fireproof().func_220321_a(0.98F, 0.98F));
    public static final EntityType<?> field_200736_ab = register("rabbit", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.4F, 0.5F));
    public static final EntityType<?> field_203778_ae = register("salmon", Builder.func_220319_a(EntityClassification.WATER_CREATURE).func_220321_a(0.7F, 0.4F));
    public static final EntityType<?> field_200737_ac = register("sheep", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.9F, 1.3F));
    public static final EntityType<?> field_200739_ae = register("shulker_bullet", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.3125F, 0.3125F));
    public static final EntityType<SlimeEntity> field_200743_ai = register("slime", Builder.<SlimeEntity>func_220322_a(SlimeEntity::new, EntityClassification.MONSTER).func_220321_a(2.04F, 2.04F));
    public static final EntityType<SmallFireballEntity> field_200744_aj = register("small_fireball", Builder.<SmallFireballEntity>func_220322_a(SmallFireballEntity::new, EntityClassification.MISC).func_220321_a(0.3125F, 0.3125F));
    public static final EntityType<SnowGolemEntity> field_200745_ak = register("snow_golem", Builder.<SnowGolemEntity>func_220322_a(SnowGolemEntity::new, EntityClassification.MISC).func_220321_a(0.7F, 1.9F));
    public static final EntityType<?> field_200747_am = register("spectral_arrow", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<?> field_200749_ao = register("squid", Builder.func_220319_a(EntityClassification.WATER_CREATURE).func_220321_a(0.8F, 0.8F));
    public static final EntityType<?> field_204262_at = register("tropical_fish", Builder.func_220319_a(EntityClassification.WATER_CREATURE).func_220321_a(0.5F, 0.4F));
    public static final EntityType<TurtleEntity> field_203099_aq = register("turtle", Builder.<TurtleEntity>func_220322_a(TurtleEntity::new, EntityClassification.CREATURE).func_220321_a(1.2F, 0.4F));
    public static final EntityType<?> field_200751_aq = register("egg", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<?> field_200752_ar = register("ender_pearl", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<?> field_200753_as = register("experience_bottle", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<?> field_200754_at = register("potion", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<?> field_200755_au = register("vex", Builder.func_220319_a(EntityClassification.MONSTER).fireproof().func_220321_a(0.4F, 0.8F));
    public static final EntityType<?> field_200756_av = register("villager", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.6F, 1.95F));
    public static final EntityType<IronGolemEntity> field_200757_aw = register("iron_golem", Builder.<IronGolemEntity>func_220322_a(IronGolemEntity::new, EntityClassification.MISC).func_220321_a(1.4F, 2.7F));
    public static final EntityType<?> field_220351_aK = register("wandering_trader", Builder.func_220319_a(EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F));
    public static final EntityType<WitherEntity> field_200760_az = register("wither", Builder.<WitherEntity>func_220322_a(WitherEntity::new, EntityClassification.MONSTER).fireproof().func_220321_a(0.9F, 3.5F));
    public static final EntityType<?> field_200722_aA = register("wither_skeleton", Builder.func_220319_a(EntityClassification.MONSTER).fireproof().func_220321_a(0.7F, 2.4F));
    public static final EntityType<WitherSkullEntity> field_200723_aB = register("wither_skull", Builder.<WitherSkullEntity>func_220322_a(WitherSkullEntity::new, EntityClassification.MISC).func_220321_a(0.3125F, 0.3125F));
    public static final EntityType<ZombieEntity> field_200725_aD = register("zombie", Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<?> field_200728_aG = register("lightning_bolt", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.0F, 0.0F));
    public static final EntityType<PlayerEntity> field_200729_aH = register("player", Builder.<PlayerEntity>func_220319_a(EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
    public static final EntityType<?> field_200730_aI = register("fishing_bobber", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<?> field_203098_aL = register("trident", Builder.func_220319_a(EntityClassification.MISC).func_220321_a(0.5F, 0.5F));

    private final EntityType.IFactory<T> factory;
    private final EntityClassification classification;
    private final boolean fireImmune;
    private final EntitySize size;
    private String translationKey;

    public EntityType(EntityType.IFactory<T> factory, EntityClassification classification, boolean immuneToFire, EntitySize size) {
        this.factory = factory;
        this.classification = classification;
        this.fireImmune = immuneToFire;
        this.size = size;
    }

    private static <T extends Entity> EntityType<T> register(String key, EntityType.Builder<T> builder) {
        return Registry.registerInto(Registry.field_212629_r, key, builder.func_206830_a(key));
    }

    /** getKey: the registry name */
    public static ResourceLocation func_200718_a(EntityType<?> entityType) {
        return Registry.field_212629_r.keyOf(entityType);
    }

    /** byKey */
    public static Optional<EntityType<?>> func_220327_a(String key) {
        return Registry.field_212629_r.lookup(new ResourceLocation(key));
    }

    /** create: a new entity from the factory, null for a type that creates nothing */
    @Nullable
    public T func_200721_a(World worldIn) {
        return factory.create(this, worldIn);
    }

    /** create at a block position, the y offset by one when the block there has a collision shape */
    @Nullable
    public T func_220342_a(World worldIn, @Nullable CompoundNBT compound, @Nullable ITextComponent customName, @Nullable PlayerEntity player,
            BlockPos pos, SpawnReason reason, boolean offsetY, boolean extraOffset) {
        // The stub never uses compound, player or reason. The game applies the compound to the
        // entity as item NBT for the player. For a mob it also sets head and body yaw, runs the
        // initial-spawn setup with the reason and plays the ambient sound.
        T entity = func_200721_a(worldIn);
        if (entity == null) {
            return null;
        }
        // The stub lifts the entity by a flat 1.0 whenever the block is solid and ignores
        // extraOffset. The game works the lift out from the collision shapes at that position.
        double y = offsetY && worldIn.isSolid(pos) ? 1.0D : 0.0D;
        entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + y, pos.func_177952_p() + 0.5D, worldIn.field_73012_v.nextFloat() * 360.0F, 0.0F);
        if (customName != null && entity instanceof LivingEntity) {
            entity.func_200203_b(customName);
        }
        return entity;
    }

    /** spawn: creates the entity at the position and adds it to the world */
    @Nullable
    public Entity func_220331_a(World worldIn, @Nullable ItemStack stack, @Nullable PlayerEntity player, BlockPos pos, SpawnReason reason,
            boolean offsetY, boolean extraOffset) {
        // The item stack is ignored here and null goes in for both NBT and name. The game passes
        // the stack's tag and, when the stack has a display name, that name, so a named spawn item
        // names its entity.
        T entity = func_220342_a(worldIn, null, null, player, pos, reason, offsetY, extraOffset);
        if (entity != null) {
            worldIn.func_217376_c(entity);
        }
        return entity;
    }

    public EntityClassification func_220339_d() {
        return classification;
    }

    public boolean isFireImmune() {
        return fireImmune;
    }

    public EntitySize getSize() {
        return size;
    }

    /** The key entity.namespace.path */
    public String getTranslationKey() {
        if (translationKey == null) {
            ResourceLocation key = getRegistryName() != null ? getRegistryName() : func_200718_a(this);
            // An unregistered type gives entity.unregistered in this stub, where the game's key
            // builder gives entity.unregistered_sadface.
            this.translationKey = key == null ? "entity.unregistered" : "entity." + key.func_110624_b() + "." + key.func_110623_a().replace('/', '.');
        }
        return translationKey;
    }

    public ITextComponent getDisplayName() {
        return new TranslationTextComponent(getTranslationKey());
    }

    @Override
    public String toString() {
        return getTranslationKey();
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final EntityType.IFactory<T> factory;
        private final EntityClassification classification;
        private boolean fireImmune;
        private EntitySize size = EntitySize.of(0.6F, 1.8F);

        private Builder(EntityType.IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        /** create */
        public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factory, EntityClassification classification) {
            return new EntityType.Builder<>(factory, classification);
        }

        /** createNothing */
        public static <T extends Entity> EntityType.Builder<T> func_220319_a(EntityClassification classification) {
            return new EntityType.Builder<>((type, world) -> null, classification);
        }

        /** size */
        public EntityType.Builder<T> func_220321_a(float width, float height) {
            this.size = EntitySize.of(width, height);
            return this;
        }

        public EntityType.Builder<T> fireproof() {
            this.fireImmune = true;
            return this;
        }

        /** Client factory and tracking settings: the stand-in has no networked clients, so they change nothing. */
        public EntityType.Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
            // Forge's builder keeps the client factory and the tracking, interval and velocity
            // settings for the built type. Here each argument is dropped.
            return this;
        }

        public EntityType.Builder<T> setTrackingRange(int range) {
            return this;
        }

        public EntityType.Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        public EntityType.Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        /** build */
        public EntityType<T> func_206830_a(String id) {
            // The id is unused here, while the game uses it to look up a data-fixer type for a
            // serializable entity.
            return new EntityType<>(factory, classification, fireImmune, size);
        }
    }
}
