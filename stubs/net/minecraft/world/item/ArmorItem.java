// Stand-in for Minecraft's ArmorItem (not rebuilt here): keeps its material and slot type; use wears it.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	protected final ArmorItem.Type f_265916_;
	protected final ArmorMaterial f_40377_;
	private final int defense;
	private final float toughness;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties.m_41499_(material.m_266425_(type)));
		this.f_40377_ = material;
		this.f_265916_ = type;
		// Defense and toughness are only stored here. Unlike Minecraft's ArmorItem, no attribute
		// modifiers are built, so wearing this piece changes no armour value.
		this.defense = material.m_7366_(type);
		this.toughness = material.m_6651_();
	}

	public ArmorItem.Type m_266204_() { return f_265916_; }
	public ArmorItem.Type getType() { return m_266204_(); }
	public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); }

	@Override
	public int m_6473_() { return f_40377_.m_6646_(); }

	/** use (Equipable.swapWithEquipmentSlot): the held piece goes into its slot; what was worn comes back to the hand. */
	@Override
	public net.minecraft.world.InteractionResultHolder<ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		ItemStack worn = player.m_6844_(m_40402_());
		if (ItemStack.m_41728_(held, worn))
			return new net.minecraft.world.InteractionResultHolder<>(net.minecraft.world.InteractionResult.FAIL, held);
		player.m_8061_(m_40402_(), held.m_41777_());
		return net.minecraft.world.InteractionResultHolder.m_19090_(worn.m_41619_() ? ItemStack.f_41583_ : worn);
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD, "helmet"),
		CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
		LEGGINGS(EquipmentSlot.LEGS, "leggings"),
		BOOTS(EquipmentSlot.FEET, "boots");

		private final EquipmentSlot slot;
		private final String name;

		Type(EquipmentSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}

		public EquipmentSlot m_266308_() { return slot; }
		public String m_266355_() { return name; }
		public String getName() { return m_266355_(); }
	}
}
