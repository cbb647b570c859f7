// Stand-in for Minecraft 1.14.4 (not the game): a player. Its scoreboard name is its name; creative mode is
// its abilities' field_75098_d; it holds items in its hands.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final String name;

    public PlayerEntity(World worldIn, String name) {
        super(EntityType.field_200729_aH, worldIn);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getAttributeMap().register(SharedMonsterAttributes.ATTACK_DAMAGE).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1F);
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    @Override
    public String func_195047_I_() {
        return name;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    /** isInvulnerableTo: damage is off for the player unless the source harms in creative too */
    @Override
    public boolean func_180431_b(DamageSource source) {
        return super.func_180431_b(source) || field_71075_bZ.field_75102_a && !source.harmsCreative();
    }
}
