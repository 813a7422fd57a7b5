// Stand-in for Minecraft's EntityDataSerializers (not rebuilt here): the value kinds the mod syncs.
package net.minecraft.network.syncher;


import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
	/**
	 * Each serializer here is only a named marker that cannot read, write or copy values, unlike
	 * Minecraft's, which encode them for the network.
	 */
	public static final EntityDataSerializer<Byte> f_135027_ = EntityDataSerializer.simple("byte");
	public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.simple("int");
	public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.simple("float");
	public static final EntityDataSerializer<String> f_135030_ = EntityDataSerializer.simple("string");
	public static final EntityDataSerializer<Component> f_135031_ = EntityDataSerializer.simple("component");
	public static final EntityDataSerializer<ItemStack> f_135033_ = EntityDataSerializer.simple("item_stack");
	public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.simple("boolean");
	public static final EntityDataSerializer<BlockPos> f_135038_ = EntityDataSerializer.simple("block_pos");
	public static final EntityDataSerializer<CompoundTag> f_135042_ = EntityDataSerializer.simple("compound_tag");
	public static final EntityDataSerializer<Pose> f_135043_ = EntityDataSerializer.simple("pose");

	public static final EntityDataSerializer<Integer> INT = f_135028_;
	public static final EntityDataSerializer<Float> FLOAT = f_135029_;
	public static final EntityDataSerializer<String> STRING = f_135030_;
}
