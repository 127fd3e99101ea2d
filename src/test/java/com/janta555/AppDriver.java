package com.janta555;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import com.evveza.androidmatkaa.MainActivity;
import com.janta555.stub.StubServer;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user would under Robolectric, against the replacement server on 127.0.0.1. */
public final class AppDriver {

    private static StubServer server;
    /** The home screen created last: the feed's data[] and the dark-mode switch recreate it. */
    public static MainActivity shownHome;

    private AppDriver() {
    }

    /** The one replacement server of this JVM, started on a free port and reset to its seed data. */
    public static StubServer server() throws Exception {
        // The first call starts the server; later calls reset it to its seed data, so tests do not
        // see each other's writes.
        if (server == null) {
            // Port 0 picks a free port; the seed file path is relative to the working directory.
            server = StubServer.start(Path.of("stubs/server/stub-data.json"), 0);
            // AppConstants reads the address when its class loads, so it is set before any screen starts.
            System.setProperty("app.baseUrl", server.baseUrl());
            System.setProperty("app.chatBaseUrl", server.baseUrl() + "/chat/");
            System.setProperty("app.chatSocketUrl", server.chatSocket.url());
            System.setProperty("app.chatMediaUrl", server.baseUrl() + "/");
            System.setProperty("app.chartsUrl", server.baseUrl() + "/chart.php");
        } else {
            server.reset();
        }
        // AppCompat keeps every activity it saw in a static set; those of earlier tests are gone, and a night-mode
        // change would try to recreate them.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private, so reflection is needed to clear it.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // A device has an ANDROID_ID, which sign-in requests send as deviceid; Robolectric has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "test-device");
        // Cleared so that homeLoaded waits for a home screen created in this test.
        shownHome = null;
        // Every call registers one more callback; each sets shownHome to the same activity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof MainActivity) {
                    shownHome = (MainActivity) a;
                }
            }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        return server;
    }

    /** Signs a user in as the password login screen does (its request, then the prefs it writes), past the PIN. */
    public static SharedPreferences signIn(String mobile, String password) throws Exception {
        // Posts straight to the stub, not through the app's queue; server() must have run first,
        // or server is null.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/api/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // Values are not URL-encoded, so mobile and password must not contain & or =.
            out.write(("mobile=" + mobile + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JSONObject reply = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        SharedPreferences prefs = prefs();
        // commit writes synchronously, so the prefs hold the session before any screen starts.
        prefs.edit().putString("mobile", reply.getString("mobile")).putString("login", "true")
                .putString("name", reply.getString("name")).putString("email", reply.getString("email"))
                .putString("session", reply.getString("api_token")).putInt("is_admin", reply.getInt("is_admin"))
                .commit();
        // The lock is opened so screens do not stop at the PIN.
        app.ui.AppLock.setLocked(false);
        return prefs;
    }

    /** Static state outlives a test in the shared sandbox: puts it back to how the app starts. */
    public static void resetApp() {
        // Locked with no skip is how the app starts, so every test begins at the PIN.
        app.ui.AppLock.locked = Boolean.TRUE;
        app.ui.AppLock.skipLock = Boolean.FALSE;
        // Undoes a dark-mode choice made by an earlier test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Runs the main looper for a while, so that Volley and task replies are delivered. */
    public static void idle(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Runs the main looper until the condition holds or the time is up; says whether it held. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        // Wall-clock deadline: Volley's network threads run in real time, so the looper is pumped
        // while they work.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The looper idles before each check, so a condition already met after queued tasks
            // returns at once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The check comes after the condition, so one last try runs even at the deadline.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // A short pause gives background threads time to post their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and reports that the condition did not hold.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the screen through create, start, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The app's own settings ("cuevasoft"). */
    public static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file the app opens.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last that is still showing, not counting progress dialogs. */
    public static Dialog dialog() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Progress dialogs are recognized by their lottie view and skipped.
            if (d.isShowing() && d.findViewById(R.id.lottie_view) == null) {
                last = d;
            }
        }
        return last;
    }

    /** Opens home and waits for its feed (after the recreate that storing new data[] settings asks for). */
    public static MainActivity home() {
        start(MainActivity.class);
        return homeLoaded();
    }

    /** Waits until the home screen created last shows its feed, and returns it. */
    public static MainActivity homeLoaded() {
        // shownHome must already be set, and market(0) needs at least one row laid out.
        assertTrue("home feed not shown", idleUntil(() -> shownHome.swipeRefresh.getVisibility() == View.VISIBLE
                && !shownHome.swipeRefresh.isRefreshing() && market(0) != null && !shownHome.isFinishing(), 8000));
        // A short extra idle lets late replies settle before the caller looks.
        idle(300);
        return shownHome;
    }

    /** Market row i of the home screen created last, or null. */
    public static View market(int i) {
        // getChildAt counts laid-out rows only, so an off-screen row is null.
        return ((RecyclerView) shownHome.findViewById(R.id.markets)).getChildAt(i);
    }

    /** Drops the screens earlier steps asked for. */
    public static void clearStarted() {
        while (nextStarted() != null) {
            // drop what earlier steps opened
        }
    }

    /** The next screen the app asked to start, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks a view and returns the screen or link the app asks for then, or null. */
    public static Intent openIntent(Activity screen, int id) {
        // Earlier requests are dropped so the result is the one this click caused.
        clearStarted();
        click(screen, id);
        return awaitNext(2000);
    }

    /** Waits for the app to ask for the next screen and returns that request, or null. */
    public static Intent awaitNext(long millis) {
        Intent[] next = new Intent[1];
        // Assigning inside the condition keeps the intent that ended the wait.
        idleUntil(() -> (next[0] = nextStarted()) != null, millis);
        return next[0];
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; one without it (a link) throws here.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(screen, intent);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** The screen's name and the texts it shows, one line each. */
    public static String describe(Activity screen) {
        StringBuilder sb = new StringBuilder(screen.getClass().getName()).append('\n');
        texts(screen.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        // Hidden views and everything under them are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field shows its hint instead.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                // Input fields are put in brackets to tell them apart from labels.
                sb.append("  ").append(view instanceof EditText ? "[" + text + "]" : text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb);
            }
        }
    }
}
