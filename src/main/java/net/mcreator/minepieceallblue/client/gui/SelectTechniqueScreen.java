/*
 * Shows a 419 by 242 container screen with four text buttons and one image button over a fixed
 * background. Clicking any button reads the block position that was copied from the menu at
 * construction. It then sends a SelectTechniqueButtonMessage carrying the button's index to the
 * server and calls the same static handler on the client with the menu's player. Escape closes the
 * screen. Each frame the background is drawn first, then the superclass contents, then one more
 * call on top.
 */
package net.mcreator.minepieceallblue.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModScreens;
import net.mcreator.minepieceallblue.network.SelectTechniqueButtonMessage;
import net.mcreator.minepieceallblue.world.inventory.SelectTechniqueMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Screen for the technique menu. Each button sends its index to the server and also runs the same
 * handler on the client at once. Indices 0 to 4 are the only link between a button and its action.
 */
public class SelectTechniqueScreen extends AbstractContainerScreen<SelectTechniqueMenu> implements MinepieceAllBlueModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu when the screen is built; the button lambdas read these
	 * fields, not the player's position at click time.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_loki00000;
	private Button button_shamrock1;
	private Button button_edwardnew;
	private Button button_imu;
	private ImageButton imagebutton_arrow2;

	private static final ResourceLocation IMAGE_0 = new ResourceLocation("minepiece_all_blue:textures/screens/select_technique.png");

	public SelectTechniqueScreen(SelectTechniqueMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Matches the 419 by 242 size of the background blit in m_7286_, so the frame and the
		// image line up.
		this.f_97726_ = 419;
		this.f_97727_ = 242;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Called before super so it is drawn under the container contents; the call after super is
		// drawn over them.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the whole texture once, one pixel below the top offset; the texture size passed
		// equals the drawn size, so the image is neither scaled nor tiled.
		guiGraphics.m_280163_(IMAGE_0, this.f_97735_ + 0, this.f_97736_ + 1, 0, 0, 419, 242, 419, 242);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Any other key goes to the superclass handling.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// Runs first because every button position below adds f_97735_ and f_97736_, which this
		// call sets.
		super.m_7856_();
		// Text buttons sit 27 px apart (y 9, 36, 63, 90), each 70 by 20. The index passed here and to
		// handleButtonAction must stay the same for the two calls.
		this.button_loki00000 = Button.m_253074_(Component.m_237115_("gui.minepiece_all_blue.select_technique.button_loki00000"), e -> {
			int x = SelectTechniqueScreen.this.x;
			int y = SelectTechniqueScreen.this.y;
			int z = SelectTechniqueScreen.this.z;

			MinepieceAllBlueMod.PACKET_HANDLER.sendToServer(new SelectTechniqueButtonMessage(0, x, y, z));
			SelectTechniqueButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 9, 70, 20).m_253136_();
		this.m_142416_(this.button_loki00000);
		this.button_shamrock1 = Button.m_253074_(Component.m_237115_("gui.minepiece_all_blue.select_technique.button_shamrock1"), e -> {
			int x = SelectTechniqueScreen.this.x;
			int y = SelectTechniqueScreen.this.y;
			int z = SelectTechniqueScreen.this.z;

			MinepieceAllBlueMod.PACKET_HANDLER.sendToServer(new SelectTechniqueButtonMessage(1, x, y, z));
			SelectTechniqueButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 36, 70, 20).m_253136_();
		this.m_142416_(this.button_shamrock1);
		this.button_edwardnew = Button.m_253074_(Component.m_237115_("gui.minepiece_all_blue.select_technique.button_edwardnew"), e -> {
			int x = SelectTechniqueScreen.this.x;
			int y = SelectTechniqueScreen.this.y;
			int z = SelectTechniqueScreen.this.z;

			MinepieceAllBlueMod.PACKET_HANDLER.sendToServer(new SelectTechniqueButtonMessage(2, x, y, z));
			SelectTechniqueButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 63, 70, 20).m_253136_();
		this.m_142416_(this.button_edwardnew);
		this.button_imu = Button.m_253074_(Component.m_237115_("gui.minepiece_all_blue.select_technique.button_imu"), e -> {
			int x = SelectTechniqueScreen.this.x;
			int y = SelectTechniqueScreen.this.y;
			int z = SelectTechniqueScreen.this.z;

			// Sends 4, not 3, because index 3 belongs to the image button below; the text buttons
			// use 0, 1, 2 and 4.
			MinepieceAllBlueMod.PACKET_HANDLER.sendToServer(new SelectTechniqueButtonMessage(4, x, y, z));
			SelectTechniqueButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 90, 70, 20).m_253136_();
		this.m_142416_(this.button_imu);
		// Placed at y offset 243, just past the 242 px background, so it sits under the frame. The
		// 20 by 40 atlas holds two 20 px states stacked, and the 20 passed before the texture is
		// the step down to the second one.
		this.imagebutton_arrow2 = new ImageButton(this.f_97735_ + 2, this.f_97736_ + 243, 20, 20, 0, 0, 20,
				new ResourceLocation("minepiece_all_blue:textures/screens/atlas/imagebutton_arrow2.png"), 20, 40, e -> {
					int x = SelectTechniqueScreen.this.x;
					int y = SelectTechniqueScreen.this.y;
					int z = SelectTechniqueScreen.this.z;

					MinepieceAllBlueMod.PACKET_HANDLER.sendToServer(new SelectTechniqueButtonMessage(3, x, y, z));
					SelectTechniqueButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		this.m_142416_(this.imagebutton_arrow2);
	}
}
