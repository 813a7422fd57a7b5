// Test helper: boots Mixin before JUnit loads the tests, so the tests and all they touch run through the game class loader.
package net.minecraftforge.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class MixinSessionListener implements LauncherSessionListener {
    /**
     * Saved when the session opens so that closing can restore the loader the thread had before.
     */
    private ClassLoader previous;

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        previous = Thread.currentThread().getContextClassLoader();
        // Only the calling thread's context loader changes; other threads keep theirs.
        Thread.currentThread().setContextClassLoader(Boot.loader());
    }

    @Override
    public void launcherSessionClosed(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(previous);
    }
}
