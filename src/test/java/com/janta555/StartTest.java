/*
 * Drives the launcher screen under Robolectric against the stub server and checks where it sends
 * the user next. Each test takes the stub from AppDriver.server, starts splash, then waits for the
 * next started intent. The first test checks the login route, the settings saved from the reply
 * and the subscribed topic. The second raises the stub's version so the update screen opens with
 * the stub's link and log.
 */
package com.janta555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import com.evveza.androidmatkaa.Update;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.splash;
import com.google.firebase.messaging.FirebaseMessaging;
import com.janta555.stub.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher screen asks the server for its settings and routes the user onward. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserGoesFromSplashToLogin() throws Exception {
        StubServer server = AppDriver.server();
        Activity splashScreen = AppDriver.start(splash.class);

        // The route is chosen only after the server replies, so this waits up to 5000 ms for the
        // next started activity instead of reading it right away.
        Intent next = AppDriver.awaitNext(5000);
        assertNotNull("splash opened nothing", next);
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        // The first logged request must be the splash POST, so any earlier request would fail this
        // check.
        assertTrue(server.log().get(0).startsWith("POST /api/splash"));
        // The settings of the reply are kept, and the topic chain ran on the way.
        SharedPreferences prefs = splashScreen.getSharedPreferences("cuevasoft", 0);
        assertEquals("1", prefs.getString("signup_otp", null));
        assertEquals("1", prefs.getString("all", null));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("result"));
        AppDriver.follow(next);
    }

    @Test
    public void serverUpdateOpensUpdateWithItsLink() throws Exception {
        StubServer server = AppDriver.server();
        // With this version in the stub's app settings, splash routes to Update instead of login.
        server.app.put("version", "3");
        AppDriver.start(splash.class);

        Intent next = AppDriver.awaitNext(5000);
        assertNotNull("splash opened nothing", next);
        assertEquals(Update.class.getName(), next.getComponent().getClassName());
        assertEquals(server.app.getString("update_link"), next.getStringExtra("link"));
        Activity update = AppDriver.follow(next);
        assertEquals(server.app.getString("update_log"), ((TextView) update.findViewById(R.id.log)).getText().toString());
    }
}
