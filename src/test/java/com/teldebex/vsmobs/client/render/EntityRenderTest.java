/*
 * Checks the mod's entity renderers in a game launched once for the whole class into a temporary
 * config folder. start sets the shared world and renderer manager before any test runs. render
 * draws one entity through the manager into the shared buffer and returns the vertex count. bound
 * returns the texture the manager's texture field holds after that draw. Each test compares vertex
 * counts across a change of state, and checks bound right after the draw it refers to.
 */
package com.teldebex.vsmobs.client.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EntityRenderTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static World world;
    private static EntityRendererManager manager;
    /**
     * One buffer is shared by every call to render, so a vertex count has to be read straight
     * after the draw it belongs to.
     */
    private static final BufferBuilder BUFFER = Tessellator.func_178181_a().func_178180_c();

    @BeforeClass
    public static void start() {
        world = FMLLauncher.launch(tmp.getRoot().toPath().resolve("config"));
        // The manager is read only after launch, so it belongs to the game that launch started.
        manager = Minecraft.func_71410_x().func_175598_ae();
    }

    /** Draws the entity as the game's frame does; returns the number of vertices drawn. */
    private static int render(Entity entity) {
        // Called on the shared buffer before drawing, so the count read at the end covers this
        // draw alone. The difference assertions in the tests depend on that.
        BUFFER.func_178965_a();
        manager.func_78713_a(entity).func_76986_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
        return BUFFER.func_178989_h();
    }

    private static ResourceLocation bound() {
        return manager.field_78724_e.getBoundTexture();
    }

    @Test
    public void crystalCoreBindsItsColourAndDrawsItsBaseWhenShowBottomIsSet() {
        // LinkedHashMap keeps the insertion order, so the colours are checked as diamond, blue,
        // green, purple, red, yellow, and a failure always points at the same first colour.
        Map<EntityType<? extends AbstractCrystalCoreEntity>, ResourceLocation> textures = new LinkedHashMap<>();
        textures.put(RegisterEntity.CC_DIAMOND, CrystalCoreRender.RL_CC_DIAMOND);
        textures.put(RegisterEntity.CC_BLUE, CrystalCoreRender.RL_CC_BLUE);
        textures.put(RegisterEntity.CC_GREEN, CrystalCoreRender.RL_CC_GREEN);
        textures.put(RegisterEntity.CC_PURPLE, CrystalCoreRender.RL_CC_PURPLE);
        textures.put(RegisterEntity.CC_RED, CrystalCoreRender.RL_CC_RED);
        textures.put(RegisterEntity.CC_YELLOW, CrystalCoreRender.RL_CC_YELLOW);
        for (Map.Entry<EntityType<? extends AbstractCrystalCoreEntity>, ResourceLocation> entry : textures.entrySet()) {
            AbstractCrystalCoreEntity core = entry.getKey().func_200721_a(world);
            core.setShowBottom(false);
            int withoutBase = render(core);
            ResourceLocation texture = entry.getValue();
            assertEquals(texture, bound());
            // The texture must also exist as a file under /assets/<namespace>/<path> on the test
            // classpath. The failure message names the missing texture.
            assertNotNull(texture.toString(), getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()));
            core.setShowBottom(true);
            // The base is one more box: six faces of four corners.
            assertEquals(withoutBase + 24, render(core));
        }
    }

    @Test
    public void projectilesAndWitherDraw() {
        // Only checks that something is drawn: any vertex count above zero passes.
        assertTrue(render(RegisterEntity.MOB_REMOVER_BALL.func_200721_a(world)) > 0);
        assertTrue(render(RegisterEntity.SMALL_FIRE_BALL_2.func_200721_a(world)) > 0);
        assertTrue(render(RegisterEntity.WITHER_MP.func_200721_a(world)) > 0);
    }

    @Test
    public void witherShowsInvulnerableSkinThenArmourBelowHalfHealth() {
        WitherMPEntity wither = RegisterEntity.WITHER_MP.func_200721_a(world);
        // With an invulnerable time of 220, the first draw must bind the invulnerable skin. Its
        // vertex count is the baseline for the armour check.
        wither.setInvulTime(220);
        int unarmored = render(wither);
        assertEquals(new ResourceLocation("textures/entity/wither/wither_invulnerable.png"), bound());
        wither.setInvulTime(0);
        render(wither);
        assertEquals(new ResourceLocation("textures/entity/wither/wither.png"), bound());
        // Health is set to half of the maximum. From here the armour layer must draw, binding
        // wither_armor.png after the draw.
        wither.func_70606_j(wither.func_110138_aP() / 2.0F);
        // The armour layer draws the model once more over it.
        assertEquals(2 * unarmored, render(wither));
        assertEquals(new ResourceLocation("textures/entity/wither/wither_armor.png"), bound());
    }
}
