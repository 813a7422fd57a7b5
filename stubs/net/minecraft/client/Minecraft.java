// Stand-in for Minecraft's client (not rebuilt here): one instance holding the player, level, options, screen,
// entity models and renderers, and the connection's player list; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ModelManager modelManager = new ModelManager();
    private ClientPacketListener connection = new ClientPacketListener(null);
    private final Camera camera = new Camera();

    public Minecraft() {
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public static Minecraft getInstance() {
        return m_91087_();
    }

    public void m_91152_(Screen screen) {
        Screen old = this.f_91080_;
        if (old != null && old != screen)
            old.m_7861_();
        this.f_91080_ = screen;
        // Initialises the screen at a fixed 854 by 480, unlike Minecraft, which passes the
        // window's scaled size; a null screen just stays null here, where Minecraft may open the
        // title or death screen instead.
        if (screen != null && screen != old)
            screen.m_6575_(this, 854, 480);
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }
}
