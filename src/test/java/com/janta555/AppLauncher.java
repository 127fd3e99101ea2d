package com.janta555;

import android.app.Activity;
import android.content.Intent;
import com.evveza.androidmatkaa.splash;
import com.janta555.stub.StubServer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric at its launcher screen against the replacement server, follows the screens it
 * opens for a few seconds and prints the one it reached with its texts: `mvn -q test-compile exec:java`.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    /** The run itself, as a Robolectric test class (named so that surefire does not pick it up). */
    @RunWith(RobolectricTestRunner.class)
    public static final class Run {
        @Test
        public void start() throws Exception {
            StubServer server = AppDriver.server();
            System.out.println("[app] replacement server at " + server.baseUrl() + ", chat socket at " + server.chatSocket.url());
            Activity screen = AppDriver.start(splash.class);
            System.out.println("[app] started " + screen.getClass().getName());
            Intent next;
            // Follows each screen the app opens until none is asked for within three seconds.
            while ((next = AppDriver.awaitNext(3000)) != null) {
                screen = AppDriver.follow(next);
                System.out.println("[app] opened " + screen.getClass().getName());
            }
            AppDriver.idle(500);
            System.out.println("[app] screen reached:\n" + AppDriver.describe(screen));
        }
    }

    public static void main(String[] args) {
        // Robolectric then instruments the Android jars itself instead of using preinstrumented
        // ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Runs the test class through JUnit directly, so no surefire run is needed.
        Result result = JUnitCore.runClasses(Run.class);
        // Only the traces of failures are printed; a passing run prints just the app lines.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Robolectric's main thread is not a daemon, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
