// Stand-in for the transforming class loader of a mod launcher (not rebuilt here): game, host and mod classes pass through Mixin.
package net.minecraftforge.launch;

import java.io.IOException;
import java.io.InputStream;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.asm.", "org.spongepowered.",
            "com.llamalad7.mixinextras.", "net.minecraftforge.launch.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.logging.", "com.google.", "it.unimi.", "io.netty.", "org.joml.", "javax.annotation."};

    static {
        registerAsParallelCapable();
    }

    private final ClassLoader parent;
    IMixinTransformer transformer;

    public GameClassLoader(ClassLoader parent) {
        super(parent);
        this.parent = parent;
    }

    private static boolean parentFirst(String name) {
        if (name.startsWith("org.spongepowered.asm.synthetic."))
            return false;
        for (String prefix : PARENT_FIRST)
            if (name.startsWith(prefix))
                return true;
        return false;
    }

    byte[] rawBytes(String name) throws IOException {
        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (parentFirst(name))
            return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> found = findLoadedClass(name);
            if (found == null) {
                byte[] bytes;
                try {
                    bytes = rawBytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                byte[] out = transformer.transformClassBytes(name, name, bytes);
                if (out == null)
                    throw new ClassNotFoundException(name);
                found = defineClass(name, out, 0, out.length);
            }
            if (resolve)
                resolveClass(found);
            return found;
        }
    }
}
