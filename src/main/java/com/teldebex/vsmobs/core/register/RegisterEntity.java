/*
 * Defines the mod's entity types as static constants built with EntityType.Builder and registers
 * them in a fixed order from a mod-bus subscriber when Forge fires the entity-type registry event.
 * The same handler then appends spawn entries for two vanilla entity types to one vanilla biome
 * through setSpawnInWorld. Each constant finishes its builder with the ID string of its entity
 * class's RL and then sets that same ResourceLocation as the registry name, so the two agree. The
 * private register and create overloads give a second way to build a type: they set a client
 * factory, tracking range, update interval and velocity-update flag on the builder.
 */
package com.teldebex.vsmobs.core.register;

import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreBlueEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreDiamondEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreGreenEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCorePurpleEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreRedEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreYellowEntity;
import com.teldebex.vsmobs.entity.projectile.MobRemoverBallEntity;
import com.teldebex.vsmobs.entity.projectile.SmallFireball2Entity;

import java.util.function.BiFunction;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class RegisterEntity
{
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents
    {
        @SubscribeEvent
        public static void registerEntityTypes(final RegistryEvent.Register<EntityType<?>> entityRegisterEvent)
        {
            // Referencing these constants triggers the outer class's static initialization, so all
            // nine types are built before the first register call.
            entityRegisterEvent.getRegistry().register(MOB_REMOVER_BALL);
            entityRegisterEvent.getRegistry().register(SMALL_FIRE_BALL_2);

            entityRegisterEvent.getRegistry().register(CC_DIAMOND);
            entityRegisterEvent.getRegistry().register(CC_BLUE);
            entityRegisterEvent.getRegistry().register(CC_GREEN);
            entityRegisterEvent.getRegistry().register(CC_PURPLE);
            entityRegisterEvent.getRegistry().register(CC_RED);
            entityRegisterEvent.getRegistry().register(CC_YELLOW);

            entityRegisterEvent.getRegistry().register(WITHER_MP);

            // Spawn entries are appended every time this handler runs, so a second firing of the
            // event would add the same entries again. With weight 20 and both min and max set to
            // 4, this entry always spawns a group of exactly 4.
            setSpawnInWorld(EntityType.field_200722_aA, 20, 4, 4, Biomes.field_76778_j);
            // Weight 5 with min 1 and max 4 allows groups of anywhere from 1 to 4.
            setSpawnInWorld(EntityType.field_200792_f, 5, 1, 4, Biomes.field_76778_j);
        }
    }

    /**
     * The unchecked cast narrows the EntityType<?> returned by setRegistryName back to the
     * concrete type, so callers get a typed constant.
     */
    public static final EntityType<MobRemoverBallEntity> MOB_REMOVER_BALL = (EntityType<MobRemoverBallEntity>) EntityType.Builder.<MobRemoverBallEntity>func_220322_a(MobRemoverBallEntity::new, EntityClassification.MISC).func_220321_a(0.250f, 0.250f).func_206830_a(MobRemoverBallEntity.RL.toString()).setRegistryName(MobRemoverBallEntity.RL);
    /**
     * Unlike the first constant, this one also sets a custom client factory. SmallFireball2Entity
     * therefore needs a constructor matching each of the two ::new factory shapes.
     */
    public static final EntityType<SmallFireball2Entity> SMALL_FIRE_BALL_2 = (EntityType<SmallFireball2Entity>) EntityType.Builder.<SmallFireball2Entity>func_220322_a(SmallFireball2Entity::new, EntityClassification.MISC).func_220321_a(0.3125f, 0.3125f).setCustomClientFactory(SmallFireball2Entity::new).func_206830_a(SmallFireball2Entity.RL.toString()).setRegistryName(SmallFireball2Entity.RL);
    /**
     * The six crystal core types differ only in entity class and RL; all are MISC with the same 1
     * and 2 size arguments.
     */
    public static final EntityType<CrystalCoreDiamondEntity> CC_DIAMOND = (EntityType<CrystalCoreDiamondEntity>) EntityType.Builder.<CrystalCoreDiamondEntity>func_220322_a(CrystalCoreDiamondEntity::new, EntityClassification.MISC).func_220321_a(1f, 2f).func_206830_a(CrystalCoreDiamondEntity.RL.toString()).setRegistryName(CrystalCoreDiamondEntity.RL);
    public static final EntityType<CrystalCoreBlueEntity> CC_BLUE = (EntityType<CrystalCoreBlueEntity>) EntityType.Builder.<CrystalCoreBlueEntity>func_220322_a(CrystalCoreBlueEntity::new, EntityClassification.MISC).func_220321_a(1f, 2f).func_206830_a(CrystalCoreBlueEntity.RL.toString()).setRegistryName(CrystalCoreBlueEntity.RL);
    public static final EntityType<CrystalCoreGreenEntity> CC_GREEN = (EntityType<CrystalCoreGreenEntity>) EntityType.Builder.<CrystalCoreGreenEntity>func_220322_a(CrystalCoreGreenEntity::new, EntityClassification.MISC).func_220321_a(1f, 2f).func_206830_a(CrystalCoreGreenEntity.RL.toString()).setRegistryName(CrystalCoreGreenEntity.RL);
    public static final EntityType<CrystalCorePurpleEntity> CC_PURPLE = (EntityType<CrystalCorePurpleEntity>) EntityType.Builder.<CrystalCorePurpleEntity>func_220322_a(CrystalCorePurpleEntity::new, EntityClassification.MISC).func_220321_a(1f, 2f).func_206830_a(CrystalCorePurpleEntity.RL.toString()).setRegistryName(CrystalCorePurpleEntity.RL);
    public static final EntityType<CrystalCoreRedEntity> CC_RED = (EntityType<CrystalCoreRedEntity>) EntityType.Builder.<CrystalCoreRedEntity>func_220322_a(CrystalCoreRedEntity::new, EntityClassification.MISC).func_220321_a(1f, 2f).func_206830_a(CrystalCoreRedEntity.RL.toString()).setRegistryName(CrystalCoreRedEntity.RL);
    public static final EntityType<CrystalCoreYellowEntity> CC_YELLOW = (EntityType<CrystalCoreYellowEntity>) EntityType.Builder.<CrystalCoreYellowEntity>func_220322_a(CrystalCoreYellowEntity::new, EntityClassification.MISC).func_220321_a(1f, 2f).func_206830_a(CrystalCoreYellowEntity.RL.toString()).setRegistryName(CrystalCoreYellowEntity.RL);

    /**
     * This is the only MONSTER classification here. Like SMALL_FIRE_BALL_2, it gives a client
     * factory for spawning from the FMLPlayMessages.SpawnEntity message.
     */
    public static final EntityType<WitherMPEntity> WITHER_MP = (EntityType<WitherMPEntity>) EntityType.Builder.<WitherMPEntity>func_220322_a(WitherMPEntity::new, EntityClassification.MONSTER).func_220321_a(0.9f, 3.5f).setCustomClientFactory(WitherMPEntity::new).func_206830_a(WitherMPEntity.RL.toString()).setRegistryName(WitherMPEntity.RL);

    /**
     * Shortest overload: it delegates with tracking range 250, update interval 1 and velocity
     * updates on, and passes no size.
     */
    private static EntityType<?> register(BiFunction<FMLPlayMessages.SpawnEntity, World, Entity> factoryIn, EntityClassification entityClass, ResourceLocation resource)
    {
        return register(factoryIn, entityClass, resource, 250, 1, true);
    }

    /**
     * Takes the builder from create, then, like the constants above, sets both the ID string and
     * the registry name from the same ResourceLocation.
     */
    private static EntityType<?> register(BiFunction<FMLPlayMessages.SpawnEntity, World, Entity> factoryIn, EntityClassification entityClass, ResourceLocation resource, int tracking, int interval, boolean updates)
    {
        return (EntityType<?>) create(factoryIn, entityClass, tracking, interval, updates).func_206830_a(resource.toString()).setRegistryName(resource);
    }

    /**
     * Uses the same defaults as the three-argument overload (250, 1, true) but also forwards the
     * two size values.
     */
    private static EntityType<?> register(BiFunction<FMLPlayMessages.SpawnEntity, World, Entity> factoryIn, EntityClassification entityClass, ResourceLocation resource, float sizeX, float sizeY)
    {
        return register(factoryIn, entityClass, resource, 250, 1, true, sizeX, sizeY);
    }

    /**
     * Same as the six-argument register, except that the builder comes from the create overload
     * that applies a size.
     */
    private static EntityType<?> register(BiFunction<FMLPlayMessages.SpawnEntity, World, Entity> factoryIn, EntityClassification entityClass, ResourceLocation resource, int tracking, int interval, boolean updates, float sizeX, float sizeY)
    {
        return (EntityType<?>) create(factoryIn, entityClass, tracking, interval, updates, sizeX, sizeY).func_206830_a(resource.toString()).setRegistryName(resource);
    }

    /**
     * The builder starts from the classification alone. factoryIn is attached only as the custom
     * client factory, followed by tracking range, update interval and the velocity-update flag.
     */
    private static EntityType.Builder create(BiFunction<FMLPlayMessages.SpawnEntity, World, Entity> factoryIn, EntityClassification entityClass, int tracking, int interval, boolean updates)
    {
        return EntityType.Builder.func_220319_a(entityClass).setCustomClientFactory(factoryIn).setTrackingRange(tracking).setUpdateInterval(interval).setShouldReceiveVelocityUpdates(updates);
    }

    /**
     * Applies func_220321_a with the two sizes on top of the builder from the five-argument
     * create.
     */
    private static EntityType.Builder create(BiFunction<FMLPlayMessages.SpawnEntity, World, Entity> factoryIn, EntityClassification entityClass, int tracking, int interval, boolean updates, float sizeX, float sizeY)
    {
        return create(factoryIn, entityClass, tracking, interval, updates).func_220321_a(sizeX, sizeY);
    }


    /**
     * For each given biome, takes the list that the biome returns for the type's func_220339_d()
     * value and appends a SpawnListEntry with weight chance and group size min to max. If no
     * biomes are passed, nothing changes.
     */
    private static void setSpawnInWorld(EntityType<?> type, int chance, int min, int max, Biome... biomes) {
        for (Biome biome : biomes) {
            biome.func_76747_a(type.func_220339_d()).add(new Biome.SpawnListEntry(type, chance, min, max));
        }
    }
}
