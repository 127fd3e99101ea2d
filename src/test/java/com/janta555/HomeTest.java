package com.janta555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evveza.androidmatkaa.MainActivity;
import com.janta555.stub.StubServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home and its menus, driven from the home screen against the replacement server by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.server();
        // The password sign-in as the login screen does it: the server's reply, kept in the prefs it writes.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/api/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("mobile=9876543210&password=" + URLEncoder.encode("demo1234", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        JSONObject reply = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        prefs().edit().putString("mobile", reply.getString("mobile")).putString("login", "true")
                .putString("name", reply.getString("name")).putString("email", reply.getString("email"))
                .putString("session", reply.getString("api_token")).putInt("is_admin", reply.getInt("is_admin"))
                .putString("mpin", "1234").commit();
        // Past the PIN screen
        app.ui.AppLock.setLocked(false);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    private static MainActivity home() {
        MainActivity home = AppDriver.start(MainActivity.class);
        assertTrue("home feed not shown", AppDriver.idleUntil(() -> home.swipeRefresh.getVisibility() == View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.markets)).getChildCount() > 0, 5000));
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeFeedShowsMarketsWalletSliderPopupAndDot() throws Exception {
        MainActivity home = home();
        System.out.println(AppDriver.describe(home));
        assertEquals("\u20B91500", home.walletText.getText().toString());
        RecyclerView markets = home.findViewById(R.id.markets);
        View kalyan = markets.getChildAt(0);
        assertEquals("KALYAN", text(kalyan, R.id.name));
        assertEquals("123-69-456", text(kalyan, R.id.result));
        assertEquals("10:00 AM", text(kalyan, R.id.open_time));
        assertEquals("11:55 PM", text(kalyan, R.id.close_time));
        assertEquals("Running for today", text(kalyan, R.id.status));
        assertEquals(View.VISIBLE, home.sliderView.getVisibility());
        assertEquals(View.VISIBLE, home.notificationDot.getVisibility());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertEquals("Welcome to the games. Play responsibly.", text(popup.findViewById(R.id.msg).getRootView(), R.id.msg));
        // The settings of the feed's data[] are kept.
        assertEquals("1", prefs().getString("chat_enable", null));
        assertEquals("DEMO10", prefs().getString("code", null));
    }
}
