// Stand-in for the base mod's MinepieceModVariables (not rebuilt here): the player-variables capability, attached to
// every player, saved to NBT and copied on respawn; eating a devil fruit sets the player's. Sync is a no-op: client and server
// share one process here.
package net.mcreator.minepiece.network;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinepieceModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/** Mod bus. */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/** Forge bus. */
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("minepiece", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The removed original's capabilities are invalid until revived (Forge).
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			clone.readNBT(original.writeNBT());
			event.getOriginal().invalidateCaps();
		}

		/** A player with no fruit yet who eats an item in minepiece:devil_fruit becomes its user. */
		@SubscribeEvent
		public static void onItemEaten(LivingEntityUseItemEvent.Finish event) {
			PlayerVariables vars = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			if (vars.PlayerDevilFruit.m_41619_() && event.getItem().m_204117_(ItemTags.create(new ResourceLocation("minepiece", "devil_fruit")))) {
				vars.PlayerDevilFruit = event.getItem().m_41777_();
				vars.syncPlayerVariables(event.getEntity());
			}
		}
	}

	public static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public double PlayerSkill1 = 0;
		public ItemStack PlayerDevilFruit = ItemStack.f_41583_;
		public double PlayerSelectNumber = 0;
		public String PlayerSelectName = "-----";
		public double PlayerSelectCost = 0;
		public double PlayerEnergy = 0;
		public double PlayerBounty = 0;
		public double PlayerLevel = 0;
		public boolean noChangeTechnique = false;
		public boolean UseDevilAbilities = false;
		public boolean PlayerBattleMode = false;
		public boolean PlayerFlag_B = false;

		public PlayerVariables() {
		}

		/** The base mod sends the values to the client; here both sides share this object, so nothing is sent. */
		public void syncPlayerVariables(Entity entity) {
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("PlayerSkill1", PlayerSkill1);
			nbt.m_128365_("PlayerDevilFruit", PlayerDevilFruit.m_41739_(new CompoundTag()));
			nbt.m_128347_("PlayerSelectNumber", PlayerSelectNumber);
			nbt.m_128359_("PlayerSelectName", PlayerSelectName);
			nbt.m_128347_("PlayerSelectCost", PlayerSelectCost);
			nbt.m_128347_("PlayerEnergy", PlayerEnergy);
			nbt.m_128347_("PlayerBounty", PlayerBounty);
			nbt.m_128347_("PlayerLevel", PlayerLevel);
			nbt.m_128379_("noChangeTechnique", noChangeTechnique);
			nbt.m_128379_("UseDevilAbilities", UseDevilAbilities);
			nbt.m_128379_("PlayerBattleMode", PlayerBattleMode);
			nbt.m_128379_("PlayerFlag_B", PlayerFlag_B);
			return nbt;
		}

		public void readNBT(Tag tag) {
			if (!(tag instanceof CompoundTag nbt))
				return;
			PlayerSkill1 = nbt.m_128459_("PlayerSkill1");
			PlayerDevilFruit = ItemStack.m_41712_(nbt.m_128469_("PlayerDevilFruit"));
			PlayerSelectNumber = nbt.m_128459_("PlayerSelectNumber");
			PlayerSelectName = nbt.m_128461_("PlayerSelectName");
			PlayerSelectCost = nbt.m_128459_("PlayerSelectCost");
			PlayerEnergy = nbt.m_128459_("PlayerEnergy");
			PlayerBounty = nbt.m_128459_("PlayerBounty");
			PlayerLevel = nbt.m_128459_("PlayerLevel");
			noChangeTechnique = nbt.m_128471_("noChangeTechnique");
			UseDevilAbilities = nbt.m_128471_("UseDevilAbilities");
			PlayerBattleMode = nbt.m_128471_("PlayerBattleMode");
			PlayerFlag_B = nbt.m_128471_("PlayerFlag_B");
		}
	}
}
