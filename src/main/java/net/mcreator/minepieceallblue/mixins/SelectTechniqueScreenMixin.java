/*
 * Adds an arrow button to the base mod's technique-selection screen that asks the server to open
 * this addon's GUI. The shadowed x, y and z are forwarded in the packet unchanged.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.world.inventory.SelectTechniqueMenu;
import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.mcreator.minepieceallblue.network.OpenAddonGuiMessage;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.mcreator.minepiece.client.gui.SelectTechniqueScreen", remap = false)
public abstract class SelectTechniqueScreenMixin extends AbstractContainerScreen<SelectTechniqueMenu> {
	@Shadow
	@Final
	private int x;
	@Shadow
	@Final
	private int y;
	@Shadow
	@Final
	private int z;
	@Shadow
	@Final
	private Player entity;
	@Unique
	private ImageButton minepieceallblue$addonArrow;

	/**
	 * Exists only so the class can extend AbstractContainerScreen. Mixin never calls it.
	 */
	private SelectTechniqueScreenMixin(SelectTechniqueMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	/**
	 * Both the named and the m_7856_ form of init are targeted. Because the hook is not required,
	 * whichever name exists is used.
	 */
	@Inject(method = {"init", "m_7856_"}, at = @At("TAIL"), require = 0, remap = false)
	private void fruitPiece$addAddonGuiArrowButtonNormal(CallbackInfo ci) {
		fruitPiece$addButton();
	}

	@Unique
	private void fruitPiece$addButton() {
		// The button sits at a fixed offset of 398 and 243 from the screen origin held in f_97735_
		// and f_97736_.
		int buttonX = this.f_97735_ + 398;
		int buttonY = this.f_97736_ + 243;
		// A 20x20 button draws from a 20x40 texture. The second 20-pixel row, at yDiffTex 20, is
		// used for the hovered state.
		this.minepieceallblue$addonArrow = new ImageButton(buttonX, buttonY, 20, 20, 0, 0, 20,
				new ResourceLocation("minepiece_all_blue:textures/screens/atlas/imagebutton_arrow1.png"), 20, 40, btn -> {
					MinepieceAllBlueMod.PACKET_HANDLER.sendToServer(new OpenAddonGuiMessage(x, y, z));
				});
		this.minepieceallblue$addonArrow.f_93624_ = true;
		this.minepieceallblue$addonArrow.f_93623_ = true;
		// m_142416_ registers the button with the screen, so it is drawn and receives clicks.
		this.m_142416_(this.minepieceallblue$addonArrow);
	}
}
