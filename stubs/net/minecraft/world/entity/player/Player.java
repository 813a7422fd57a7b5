// Stand-in for Minecraft's Player (not rebuilt here): inventory-backed equipment, abilities, cooldowns, messages kept in a list;
// its tick posts TickEvent.PlayerTickEvent START and END around the living tick (and the inventory tick).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final GameProfile gameProfile;
	/** inventoryMenu is not modelled; containerMenu is the menu open now (null: none). */
	public AbstractContainerMenu f_36096_;
	/** Messages shown to this player (displayClientMessage), in order: the text and whether it went to the action bar. */
	public final List<Component> messages = new ArrayList<>();
	public final List<Boolean> messageOverlay = new ArrayList<>();

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.gameProfile = profile;
		// Without a profile id the entity keeps its own UUID, where Minecraft derives one from the
		// profile name.
		if (profile != null && profile.getId() != null) m_20084_(profile.getId());
		m_7678_(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
	}

	/** createAttributes */
	public static AttributeSupplier.Builder m_36340_() {
		// Movement speed is exactly 0.1 here, where Minecraft widens the float 0.1F, a slightly
		// larger double.
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_)
				.m_22266_(Attributes.f_22286_).m_22266_(ForgeMod.BLOCK_REACH.get()).m_22266_(ForgeMod.ENTITY_REACH.get());
	}
	public static AttributeSupplier.Builder createAttributes() { return m_36340_(); }

	public GameProfile m_36316_() { return gameProfile; }
	public GameProfile getGameProfile() { return m_36316_(); }
	public Inventory m_150109_() { return inventory; }
	public Inventory getInventory() { return m_150109_(); }
	public Abilities m_150110_() { return abilities; }
	public ItemCooldowns m_36335_() { return cooldowns; }

	/** displayClientMessage: kept in messages. */
	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
		messageOverlay.add(actionBar);
	}
	public void displayClientMessage(Component message, boolean actionBar) { m_5661_(message, actionBar); }
	/** closeContainer */
	public void m_6915_() { f_36096_ = null; }
	/** stopFallFlying */
	public void m_36321_() { setFallFlying(false); }
	/** Forge: whether the entity's (pick-radius grown) box is within dist of this player's eyes. */
	public boolean isCloseEnough(net.minecraft.world.entity.Entity entity, double dist) {
		net.minecraft.world.phys.Vec3 eye = m_146892_();
		net.minecraft.world.phys.AABB bb = entity.m_20191_().inflate(entity.m_6143_());
		double dx = Math.max(Math.max(bb.minX - eye.x, 0.0), eye.x - bb.maxX);
		double dy = Math.max(Math.max(bb.minY - eye.y, 0.0), eye.y - bb.maxY);
		double dz = Math.max(Math.max(bb.minZ - eye.z, 0.0), eye.z - bb.maxZ);
		return dx * dx + dy * dy + dz * dz < dist * dist;
	}

	/**
	 * Fixed false; in Minecraft the player's game mode decides.
	 */
	@Override
	public boolean m_5833_() { return false; }

	// ---- equipment lives in the inventory ----
	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		// A null stack becomes the empty one, and no equip callback (sound, game event) follows,
		// unlike Minecraft's setItemSlot.
		ItemStack s = stack == null ? ItemStack.f_41583_ : stack;
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.f_35977_, s);
			case OFFHAND -> inventory.offhand.set(0, s);
			default -> inventory.armor.set(slot.m_20749_(), s);
		}
	}

	/** tick: PlayerTickEvent START, the living tick, the inventory tick, cooldowns, PlayerTickEvent END. */
	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		inventory.m_36068_();
		cooldowns.m_41522_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** A dead player is not removed: it waits to respawn. */
	@Override
	protected void m_6153_() {
		++f_20919_;
	}
}
