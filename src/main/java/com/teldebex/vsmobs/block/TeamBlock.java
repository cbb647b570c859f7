/*
 * Defines a team block with six variants, each pairing a lowercase name with an ID. It also
 * re-exposes the team ResourceLocation constants held by TeamBlockItem, so block code and item
 * code refer to the same locations.
 */
package com.teldebex.vsmobs.block;

import com.teldebex.vsmobs.item.TeamBlockItem;

import net.minecraft.block.Block;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;

public class TeamBlock extends Block {

	private static final EnumProperty METADATA = EnumProperty.<EnumType>func_177709_a("meta", EnumType.class);
	/**
	 * Format pattern for a team name; formatting it with red gives team.red.
	 */
	public static final String ResourceName = "team.%s";
	public static final ResourceLocation RL_Team_Diamond = TeamBlockItem.RL_Team_Diamond;
	public static final ResourceLocation RL_Team_Blue = TeamBlockItem.RL_Team_Blue;
	public static final ResourceLocation RL_Team_Green = TeamBlockItem.RL_Team_Green;
	public static final ResourceLocation RL_Team_Purple = TeamBlockItem.RL_Team_Purple;
	public static final ResourceLocation RL_Team_Red = TeamBlockItem.RL_Team_Red;
	public static final ResourceLocation RL_Team_Yellow = TeamBlockItem.RL_Team_Yellow;

	public TeamBlock(Properties properties) {
		super(properties);
	}

	public static enum EnumType implements IStringSerializable
	{
		DIAMOND(0, "diamond"),
		BLUE(1, "blue"),
		GREEN(2, "green"),
		PURPLE(3, "purple"),
		RED(4, "red"),
		YELLOW(5, "yellow")
		;

		/**
		 * Each ID equals the constant's ordinal, from 0 for DIAMOND up to 5 for YELLOW.
		 */
		private int ID;
		private String name;

		private EnumType(int ID, String name)
		{
			this.ID = ID;
			this.name = name;
		}

		public String func_176610_l()
		{
			return name;
		}

		public int getID()
		{
			return ID;
		}

		/**
		 * Returns the lowercase name, so RED prints as red rather than RED.
		 */
		@Override
		public String toString()
		{
			return func_176610_l();
		}
	}
}
