/*
 * Returns, through six static methods, the m_90857_ result of one movement key mapping each, taken
 * from the client's f_91066_ options, so the answer follows whatever keys the player has bound. No
 * state is kept, and @OnlyIn limits the class to the client.
 */
package net.mcreator.minepieceallblue.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side reads of the vanilla movement key mappings, so they follow
 * the player's keybinds.
 */
@OnlyIn(Dist.CLIENT)
public final class FlightKeysClient {
	private FlightKeysClient() {
	}

	public static boolean jump() {
		return Minecraft.m_91087_().f_91066_.f_92089_.m_90857_();
	}

	public static boolean sprint() {
		return Minecraft.m_91087_().f_91066_.f_92091_.m_90857_();
	}

	public static boolean forward() {
		return Minecraft.m_91087_().f_91066_.f_92085_.m_90857_();
	}

	public static boolean left() {
		return Minecraft.m_91087_().f_91066_.f_92086_.m_90857_();
	}

	public static boolean right() {
		return Minecraft.m_91087_().f_91066_.f_92088_.m_90857_();
	}

	public static boolean back() {
		return Minecraft.m_91087_().f_91066_.f_92087_.m_90857_();
	}
}
