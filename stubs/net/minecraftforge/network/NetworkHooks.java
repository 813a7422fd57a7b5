// Stand-in for Forge's NetworkHooks (not rebuilt here): the server opens a menu and this process's client its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId = 1;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        // The packet here carries nothing; only toString names the entity.
        PlayMessages.SpawnEntity message = new PlayMessages.SpawnEntity(entity);
        return new Packet<ClientGamePacketListener>() {
            @Override
            public String toString() {
                return "SpawnEntity[" + message.getType() + " #" + message.getEntityId() + "]";
            }
        };
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // Ids come from one global counter starting at 1, not from the player's own counter as in
        // Forge, and the menu already open is not closed first.
        int id = nextContainerId++;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null)
            return;
        player.f_36096_ = menu;
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buffer);
        openClientScreen(menu.m_6772_(), id, provider, buffer, player);
    }

    private static <T extends AbstractContainerMenu> void openClientScreen(MenuType<T> type, int id, MenuProvider provider, FriendlyByteBuf buffer, ServerPlayer player) {
        Minecraft minecraft = Minecraft.getInstance();
        // The client builds its menu over its own player's inventory, as the open-screen packet does.
        net.minecraft.world.entity.player.Inventory inventory = minecraft.f_91074_ != null ? minecraft.f_91074_.m_150109_() : player.m_150109_();
        MenuScreens.getScreenFactory(type, minecraft, id, provider.m_5446_()).ifPresent(factory -> {
            T clientMenu = type.create(id, inventory, buffer);
            minecraft.m_91152_(factory.m_96214_(clientMenu, inventory, provider.m_5446_()));
        });
    }
}
