// Stand-in for Forge's mod loader and an integrated server (not rebuilt here): finds the mods by a class scan,
// constructs them, registers their subscribers, posts the registry, setup and client events, then runs a level.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class FMLLoader {
    /** What the class scan found: the @Mod classes with their ids, and the subscribers with bus and sides. */
    public record Scanned(String className, String modId, boolean subscriber, boolean modBus, Set<String> dists) {
    }

    private static boolean loaded;
    private static final List<String> log = new ArrayList<>();

    private FMLLoader() {
    }

    public static IEventBus modBus() {
        return FMLJavaModLoadingContext.get().getModEventBus();
    }

    /** Loads the mods once: scan, construct, subscribe, registry events, setup events, client events. */
    public static synchronized void load() throws Exception {
        if (loaded)
            return;
        loaded = true;
        ForgeRegistries.BLOCKS.getKeys();
        List<Scanned> found = scan();
        String ownId = ownModId();
        // Sorting on a boolean puts false first, so the mod whose id is in META-INF/mods.toml is
        // constructed after all others; Forge's loader orders mods by their declared dependencies
        // instead.
        found.sort(Comparator.comparing((Scanned s) -> ownId.equals(s.modId())));
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (Scanned s : found)
            if (!s.subscriber()) {
                ModList.get().add(s.modId());
                Class.forName(s.className(), true, loader).getConstructor().newInstance();
                log.add("constructed mod " + s.modId() + " (" + s.className() + ")");
            }
        // Subscribers are registered only after every mod is constructed, and their modid is not
        // matched to a mod; Forge registers each mod's subscribers while constructing that mod.
        for (Scanned s : found)
            if (s.subscriber() && s.dists().contains(FMLEnvironment.dist.name())) {
                (s.modBus() ? modBus() : MinecraftForge.EVENT_BUS).register(Class.forName(s.className(), true, loader));
                log.add("subscribed " + s.className() + " on the " + (s.modBus() ? "mod" : "forge") + " bus");
            }
        for (ForgeRegistry<?> registry : ForgeRegistry.all())
            modBus().post(new RegisterEvent(registry));
        for (Event event : Host.setup())
            modBus().post(event);
        for (Event event : Host.tabs())
            modBus().post(event);
        Host.client(modBus());
    }

    /** The program's start: loads the mods, runs a level with one player for some server ticks, prints what happened. */
    public static void main() throws Exception {
        load();
        log.forEach(System.out::println);
        for (ForgeRegistry<?> registry : ForgeRegistry.all())
            for (var id : registry.getKeys())
                if (!id.getNamespace().equals("minecraft"))
                    System.out.println("registered " + registry.getRegistryKey().location() + " " + id);
        Host host = new Host();
        host.tick(300);
        System.out.println("ran " + host.server.m_129921_() + " server ticks; level holds " + host.level.m_6443_(net.minecraft.world.entity.Entity.class, new net.minecraft.world.phys.AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), e -> true).size() + " entities; player health " + host.player.m_21223_());
    }

    private static String ownModId() throws IOException {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            for (String line : new String(in.readAllBytes()).split("\n"))
                if (line.trim().startsWith("modId"))
                    return line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
        }
        throw new IllegalStateException("no modId in META-INF/mods.toml");
    }

    /** Reads the annotations of every class in the class path root that holds META-INF/mods.toml. */
    static List<Scanned> scan() throws IOException, URISyntaxException {
        URL toml = Thread.currentThread().getContextClassLoader().getResource("META-INF/mods.toml");
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        List<Scanned> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator)
                scanClass(Files.readAllBytes(file), found);
        }
        return found;
    }

    private static void scanClass(byte[] bytes, List<Scanned> found) {
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            String name;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                this.name = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                boolean mod = descriptor.equals("Lnet/minecraftforge/fml/common/Mod;");
                boolean subscriber = descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
                if (!mod && !subscriber)
                    return null;
                Map<String, Object> values = new HashMap<>();
                Set<String> dists = new HashSet<>();
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) {
                        values.put(key, value);
                    }

                    @Override
                    public void visitEnum(String key, String descriptor, String value) {
                        if (key.equals("bus"))
                            values.put("bus", value);
                        else
                            dists.add(value);
                    }

                    @Override
                    public AnnotationVisitor visitArray(String key) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String k, String d, String value) {
                                dists.add(value);
                            }
                        };
                    }

                    @Override
                    public void visitEnd() {
                        if (subscriber && dists.isEmpty())
                            dists.addAll(List.of(Dist.CLIENT.name(), Dist.DEDICATED_SERVER.name()));
                        found.add(new Scanned(name, (String) values.getOrDefault(mod ? "value" : "modid", ""), subscriber, "MOD".equals(values.get("bus")), dists));
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
    }
}
