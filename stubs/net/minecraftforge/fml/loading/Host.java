// Stand-in for what Forge and an integrated server do after registration (not rebuilt here): the setup and client
// events, and a world with one player, a client that joined it, and server ticks.
package net.minecraftforge.fml.loading;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistry;

public final class Host {
    /** The client events posted at start, kept so that what was registered can be read back. */
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    public static final EntityRenderersEvent.RegisterLayerDefinitions LAYERS = new EntityRenderersEvent.RegisterLayerDefinitions();
    public static final RegisterParticleProvidersEvent PARTICLES = new RegisterParticleProvidersEvent();
    public static final ModelEvent.RegisterAdditional MODELS = new ModelEvent.RegisterAdditional();
    public static final Map<ResourceLocation, BakedModel> BAKED = new HashMap<>();
    public static final RegisterNamedRenderTypesEvent RENDER_TYPES = new RegisterNamedRenderTypesEvent();
    public static final Map<ResourceLocation, BuildCreativeModeTabContentsEvent> TABS = new LinkedHashMap<>();

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.getInstance();
    public final ClientLevel clientLevel;
    public final LocalPlayer clientPlayer;

    /** Loads the mods (once), makes a world, puts one player in it and lets the client join. */
    public Host() throws Exception {
        FMLLoader.load();
        server = new MinecraftServer();
        level = new ServerLevel(server);
        player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Player"));
        clientLevel = new ClientLevel();
        clientPlayer = new LocalPlayer(clientLevel, new GameProfile(player.m_20148_(), "Player"));
        clientPlayer.m_20234_(player.m_19879_());
        level.addFreshEntity(player);
        SimpleChannel.localPlayer = () -> player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        client.m_91152_(null);
        client.f_91073_ = clientLevel;
        client.f_91074_ = clientPlayer;
        clientLevel.addFreshEntity(clientPlayer);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(clientPlayer));
    }

    /** Runs server ticks: each posts the server tick events and ticks the level and its entities. */
    public void tick(int ticks) {
        // Ticks run on the calling thread, one after another with no wait between them, unlike an
        // integrated server, which ticks on its own thread at a fixed rate.
        for (int i = 0; i < ticks; i++)
            server.tick();
    }

    static List<Event> setup() {
        return List.of(new EntityAttributeCreationEvent(), new EntityAttributeModificationEvent(), new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent());
    }

    static List<Event> tabs() {
        List<Event> events = new ArrayList<>();
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        for (ResourceLocation id : tabs.getKeys())
            TABS.put(id, new BuildCreativeModeTabContentsEvent(tabs.getValue(id), ResourceKey.create(Registries.f_279569_, id), new CreativeModeTab.ItemDisplayParameters(false)));
        TABS.put(CreativeModeTabs.f_256731_.location(), new BuildCreativeModeTabContentsEvent(null, CreativeModeTabs.f_256731_, new CreativeModeTab.ItemDisplayParameters(false)));
        events.addAll(TABS.values());
        return events;
    }

    /** The client's start: renderers, layers, particles, models (an inventory model per item, and the extra ones), render types. */
    static void client(IEventBus bus) {
        Minecraft minecraft = Minecraft.getInstance();
        bus.post(LAYERS);
        minecraft.m_167973_().putAll(LAYERS.getLayerDefinitions());
        bus.post(RENDERERS);
        minecraft.m_91290_().createRenderers(RENDERERS.getRenderers(), minecraft.m_167973_(), minecraft.m_91304_());
        bus.post(PARTICLES);
        bus.post(MODELS);
        for (ResourceLocation item : ForgeRegistries.ITEMS.getKeys())
            BAKED.put(new ModelResourceLocation(item, "inventory"), new BakedModel.Simple(item));
        for (ResourceLocation model : MODELS.getModels())
            BAKED.put(model, new BakedModel.Simple(model));
        bus.post(new ModelEvent.ModifyBakingResult(BAKED));
        bus.post(RENDER_TYPES);
        bus.post(new FMLClientSetupEvent());
    }
}
