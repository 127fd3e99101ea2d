/*
 * Robolectric tests that drive the signed-in home screen and the screens reached from it against
 * StubServer, checking feed content, where taps lead, saved settings, dialogs and server-side
 * effects. Each test starts signed in through the @Before method and ends with AppDriver.resetApp,
 * so tests share no app state. Most checks read the intent a tap would start instead of starting
 * it, and follow it with AppDriver.follow only when the target screen's own behaviour matters.
 * Tests then assert on the server's fixture and request log and on the app's shared preferences,
 * and tests change that fixture to alter what the next request returns.
 */
package com.janta555;

import static com.janta555.AppDriver.clearStarted;
import static com.janta555.AppDriver.dialog;
import static com.janta555.AppDriver.home;
import static com.janta555.AppDriver.homeLoaded;
import static com.janta555.AppDriver.market;
import static com.janta555.AppDriver.openIntent;
import static com.janta555.AppDriver.prefs;
import static com.janta555.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.GameSelection;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.SubmitIdea;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.howot;
import com.evveza.androidmatkaa.notice;
import com.evveza.androidmatkaa.profile;
import com.evveza.androidmatkaa.splash;
import com.google.firebase.messaging.FirebaseMessaging;
import com.janta555.stub.StubServer;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home and its menus, driven from the home screen against the replacement server by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The shared stub server. Tests edit its users, data and settings to change later replies, and
     * read its log and stored ideas to see what the app sent.
     */
    private StubServer server;

    /**
     * Runs before each test, so every test starts with a signed-in user and a server reference it
     * can edit and inspect.
     */
    @Before
    public void signIn() throws Exception {
        server = AppDriver.server();
        AppDriver.signIn("9876543210", "demo1234");
    }

    /**
     * Runs after each test, failed ones included, so static state set by the app or a test does
     * not reach the next test.
     */
    @After
    public void restoreStatics() {
        AppDriver.resetApp();
    }

    /** What a tap opens: the screen's name, or the action with its link or text. */
    private static String opened(Activity screen, int id) {
        // openIntent returns the intent the tap would start, or null when nothing would open; the
        // assertion message names the view by its resource entry name.
        Intent next = openIntent(screen, id);
        assertNotNull("nothing opened for " + screen.getResources().getResourceEntryName(id), next);
        // The greedy pattern drops everything up to the last dot, so both a full class name and a
        // short one such as ".Settings" become "Settings", and the action
        // android.intent.action.VIEW becomes "VIEW". Intents without a component are shown as the
        // action plus their data URI, or plus EXTRA_TEXT when there is no data, which is the case
        // for SEND shares.
        return next.getComponent() != null ? next.getComponent().getShortClassName().replaceFirst(".*\\.", "")
                : next.getAction().replaceFirst(".*\\.", "") + " " + (next.getData() != null ? next.getData()
                : next.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Counts logged POST requests to /api/<path>. The trailing space in the prefix stops "home"
     * from also counting a longer path that starts with it, and stops "notice" from counting
     * "notice-board".
     */
    private static int posts(StubServer server, String path) {
        return (int) server.log().stream().filter(l -> l.startsWith("POST /api/" + path + " ")).count();
    }

    @Test
    public void homeFeedShowsMarketsWalletSliderPopupDotAndSettings() throws Exception {
        MainActivity home = home();
        assertEquals("\u20B91500", home.walletText.getText().toString());
        assertEquals("KALYAN", text(market(0), R.id.name));
        assertEquals("123-69-456", text(market(0), R.id.result));
        assertEquals("10:00 AM", text(market(0), R.id.open_time));
        assertEquals("11:55 PM", text(market(0), R.id.close_time));
        assertEquals("Running for today", text(market(0), R.id.status));
        assertEquals(View.VISIBLE, market(0).findViewById(R.id.play_game).getVisibility());
        assertEquals(View.VISIBLE, home.sliderView.getVisibility());
        assertEquals(server.baseUrl() + "/images/slide1.png", home.sliderAdapter.items.get(0).first);
        // The slider image loads off the main thread, so this waits up to 5000 ms for the view to
        // exist and hold a drawable.
        assertTrue(AppDriver.idleUntil(() -> home.sliderView.findViewById(R.id.slider_image) != null
                && ((ImageView) home.sliderView.findViewById(R.id.slider_image)).getDrawable() != null, 5000));
        assertEquals(View.VISIBLE, home.notificationDot.getVisibility());
        // The popup dialog appears on its own when the feed loads; its message view is found
        // through the window's decor view.
        assertEquals("Welcome to the games. Play responsibly.", text(dialog().getWindow().getDecorView(), R.id.msg));
        // The data[] settings are kept, and only sent again when they change.
        assertEquals("1", prefs().getString("chat_enable", null));
        assertEquals("DEMO10", prefs().getString("code", null));
        // A fresh start makes exactly two home POSTs. Later tests add one per reload, so their
        // expected count of 3 means exactly one reload happened.
        assertEquals(2, posts(server, "home"));
    }

    @Test
    public void pullToRefreshReloadsTheFeed() throws Exception {
        MainActivity home = home();
        // The feed is changed on the server after the screen has loaded, so the new values can
        // only appear through the refresh.
        server.users.get("9876543210").put("wallet", "2500");
        // Market 1 starts out closed. Giving it a result and both open flags set to "1" should
        // turn its status into running after the reload.
        server.data.getJSONArray("markets").getJSONObject(1).put("result", "238-3*-***").put("is_open", "1")
                .put("is_close", "1");
        // SwipeRefreshLayout calls its listener only on a real pull gesture, so the private
        // listener field is read by reflection and its onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so its being off afterwards shows that the app stopped
        // it when the reload ended.
        home.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefresh)).onRefresh();
        // The result of the wait is not used here; the assertFalse on the next line is the check.
        AppDriver.idleUntil(() -> !home.swipeRefresh.isRefreshing(), 5000);
        assertFalse(home.swipeRefresh.isRefreshing());
        assertEquals("\u20B92500", home.walletText.getText().toString());
        assertEquals("238-3*-***", text(market(1), R.id.result));
        assertEquals("Running for today", text(market(1), R.id.status));
        assertEquals(3, posts(server, "home"));
    }

    @Test
    public void drawerMenuAndBottomBarItemsOpenTheirScreensOrLinks() throws Exception {
        MainActivity home = home();
        // A LinkedHashMap keeps the listed order, so a failure points to the first wrong item,
        // named by its resource entry name.
        Map<Integer, String> items = new LinkedHashMap<>();
        items.put(R.id.nav_profile, "profile");
        items.put(R.id.nav_notice, "notice");
        items.put(R.id.nav_permissions, "PermissionScreen");
        items.put(R.id.nav_delhi, "DelhiJodiMarkets");
        items.put(R.id.nav_call, "VIEW http://wa.me/+919000000002");
        items.put(R.id.nav_rates, "game_Rates");
        items.put(R.id.nav_notifications, "Notifications");
        // Several ids lead to the same target, for example a drawer entry and a toolbar or
        // bottom-bar button that do the same thing.
        items.put(R.id.notifications, "Notifications");
        items.put(R.id.nav_earn, "earn");
        items.put(R.id.nav_transfer, "TransferCoin");
        items.put(R.id.nav_settings, "Settings");
        items.put(R.id.nav_withdraw, "withdraw");
        items.put(R.id.m2_starline, "starline_timings");
        items.put(R.id.starline, "starline_timings");
        items.put(R.id.m2_deposit, "deposit_money");
        items.put(R.id.deposit, "deposit_money");
        items.put(R.id.add_money, "deposit_money");
        items.put(R.id.wallet, "deposit_money");
        items.put(R.id.withdraw, "withdraw");
        items.put(R.id.chat, "ChatScreen");
        items.put(R.id.m2_funds, "funds");
        items.put(R.id.m2_telegram, "VIEW https://t.me/example");
        items.put(R.id.m2_change_pin, "LockScreenReset");
        items.put(R.id.m2_share, "SEND https://example.invalid/download");
        items.put(R.id.m2_bids, "my_bids");
        items.put(R.id.m2_how, "howot");
        items.put(R.id.m3_wallet, "Wallet");
        items.put(R.id.m3_videos, "Videos");
        items.put(R.id.m3_whatsapp_group, "VIEW https://chat.whatsapp.com/example");
        items.put(R.id.m3_passbook, "passbook");
        items.put(R.id.m1_jackpot, "DelhiJodiMarkets");
        items.put(R.id.jackpot, "DelhiJodiMarkets");
        items.put(R.id.m1_whatsapp, "VIEW http://wa.me/+919000000001");
        items.put(R.id.m1_charts, "chart_menu");
        items.put(R.id.m1_video_lang, "video_lang");
        items.put(R.id.m1_language, "language");
        items.put(R.id.m1_rate, "VIEW https://play.google.com/store/apps/details?id=" + home.getPackageName());
        items.put(R.id.m1_withdraw_details, "WithdrawDetails");
        items.put(R.id.bar_bids, "my_bids");
        items.put(R.id.bar_funds, "funds");
        items.put(R.id.bar_home, "MainActivity");
        for (Map.Entry<Integer, String> item : items.entrySet()) {
            // Each tap is checked only through its intent, so no screen is actually started and
            // home stays in front for the next item.
            assertEquals(home.getResources().getResourceEntryName(item.getKey()), item.getValue(), opened(home, item.getKey()));
        }
        // The refresh item reloads the feed in place.
        AppDriver.click(home, R.id.nav_refresh);
        // homeLoaded waits for the reloaded feed; the count of 3 is the two start requests plus
        // this one reload.
        homeLoaded();
        assertEquals(3, posts(server, "home"));
    }

    @Test
    public void groupLinksNotSavedYetOpenTheSiteAndLogoutClearsTheBackStack() throws Exception {
        MainActivity home = home();
        // Without saved group links, both group items fall back to AppConstants.baseUrl.
        prefs().edit().remove("telegram_group").remove("whatsapp_group").commit();
        assertEquals("VIEW " + app.ui.AppConstants.baseUrl, opened(home, R.id.m2_telegram));
        assertEquals("VIEW " + app.ui.AppConstants.baseUrl, opened(home, R.id.m3_whatsapp_group));
        Intent logout = openIntent(home, R.id.m3_logout);
        assertEquals(splash.class.getName(), logout.getComponent().getClassName());
        // Only these two bits are compared, so other flags on the logout intent do not fail the
        // test, but both bits must be set.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, logout.getFlags() & flags);
    }

    @Test
    public void supportOffersLiveChatOrWhatsappBySettings() throws Exception {
        MainActivity home = home();
        // The bottom bar's permissions are granted before the tap, so support runs as it would for
        // a user who has already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(home.bottomBar.permissions);
        AppDriver.click(home, R.id.bar_support);
        Dialog choice = dialog();
        choice.findViewById(R.id.live_chat).performClick();
        // awaitNext waits up to 2000 ms for the next intent the app starts.
        assertEquals(ChatScreen.class.getName(), AppDriver.awaitNext(2000).getComponent().getClassName());
        AppDriver.click(home, R.id.bar_support);
        dialog().findViewById(R.id.whatsapp).performClick();
        // The WhatsApp choice opens the same wa.me link that the drawer's m1_whatsapp item uses.
        assertEquals("http://wa.me/+919000000001", AppDriver.awaitNext(2000).getDataString());
        // The server turns live chat off: the next feed brings the setting, and support goes straight to WhatsApp.
        server.settings.put("chat_enable", "0");
        AppDriver.click(home, R.id.nav_refresh);
        home = homeLoaded();
        // Earlier started intents are cleared, so awaitNext below can only see the one started by
        // this tap.
        clearStarted();
        AppDriver.click(home, R.id.bar_support);
        // With chat_enable set to "0", no choice dialog is clicked; the tap alone must open
        // WhatsApp.
        assertEquals("http://wa.me/+919000000001", AppDriver.awaitNext(2000).getDataString());
    }

    /** Lets the drawer slide: its animation advances on draw passes, which Robolectric does not make. */
    private static void slide(MainActivity home) {
        // 60 frames of 16 ms cover about one second of main-looper time. computeScroll after each
        // frame moves the drawer's scroller one step, as a draw pass would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.drawer.computeScroll();
        }
    }

    @Test
    public void backClosesDrawerThenAsksBeforeLeaving() throws Exception {
        MainActivity home = home();
        // The start-up popup is closed first, so the dialog() checks below only see dialogs opened
        // by back presses.
        dialog().findViewById(R.id.close).performClick();
        AppDriver.click(home, R.id.menu);
        slide(home);
        assertTrue(home.drawer.isDrawerOpen(GravityCompat.START));
        // Back with a drawer open closes that drawer and shows no dialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        slide(home);
        assertFalse(home.drawer.isDrawerOpen(GravityCompat.START));
        AppDriver.click(home, R.id.more);
        slide(home);
        assertTrue(home.drawer.isDrawerOpen(GravityCompat.END));
        home.getOnBackPressedDispatcher().onBackPressed();
        slide(home);
        assertFalse(home.drawer.isDrawerOpen(GravityCompat.END));
        // With both drawers shut, the first back press shows no dialog and the second one asks
        // before leaving.
        assertNull(dialog());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertNull(dialog());
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = dialog();
        ask.findViewById(R.id.no).performClick();
        // "No" dismisses the question and keeps the activity running; a later back press asks
        // again, and "yes" finishes it.
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        dialog().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void darkModeSwitchTogglesAndStays() throws Exception {
        MainActivity home = home();
        // The switch sets the app-wide default night mode and stores "1" under dark_mode.
        AppDriver.click(home, R.id.dark_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("1", prefs().getString("dark_mode", null));
        // The screen is recreated in the new mode, and a later start keeps it.
        MainActivity again = homeLoaded();
        assertNotSame(home, again);
        assertTrue(again.darkModeSwitch.isChecked());
        // A fresh start through home() reads the saved value and shows the switch checked.
        assertTrue(home().darkModeSwitch.isChecked());
        // AppDriver.shownHome is the instance now showing; the local home is the instance that was
        // recreated away.
        AppDriver.click(AppDriver.shownHome, R.id.dark_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("0", prefs().getString("dark_mode", null));
        assertFalse(home().darkModeSwitch.isChecked());
    }

    @Test
    public void notificationsListTheServersAndClearTheDot() throws Exception {
        MainActivity home = home();
        // The dot is visible before the list is opened.
        assertEquals(View.VISIBLE, home.notificationDot.getVisibility());
        Notifications list = (Notifications) AppDriver.follow(openIntent(home, R.id.notifications));
        // The list fills from the server in the background, so this waits for both rows.
        AppDriver.idleUntil(() -> list.recyclerView.getChildCount() == 2, 5000);
        assertEquals("Welcome", text(list.recyclerView.getChildAt(0), R.id.title));
        assertEquals("Thanks for joining.", text(list.recyclerView.getChildAt(0), R.id.message));
        assertEquals("2026-12-10", text(list.recyclerView.getChildAt(1), R.id.date));
        // The value stored under new_notification equals the number of rows shown here.
        assertEquals("2", prefs().getString("new_notification", null));
        AppDriver.click(list, R.id.back);
        assertTrue(list.isFinishing());
        AppDriver.click(home, R.id.nav_refresh);
        // After a reload the dot is INVISIBLE, not GONE, so it still takes up space.
        assertEquals(View.INVISIBLE, homeLoaded().notificationDot.getVisibility());
    }

    @Test
    public void noticeShowsTheServersPage() throws Exception {
        notice page = (notice) AppDriver.follow(openIntent(home(), R.id.nav_notice));
        // The page is loaded with loadDataWithBaseURL, whose last call the WebView shadow records.
        AppDriver.idleUntil(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null, 5000);
        // The HTML shown must be exactly the server's content.notice string.
        assertEquals(server.data.getJSONObject("content").getString("notice"),
                shadowOf(page.webView).getLastLoadDataWithBaseURL().data);
    }

    /** A server error page in place of JSON gets the unknown-error dialog on home, notice and notifications. */
    @Test
    public void serverErrorPagesShowTheUnknownErrorDialog() throws Exception {
        // Paths in htmlPages get an HTML page in place of JSON.
        server.htmlPages.add("home");
        server.htmlPages.add("notice");
        server.htmlPages.add("notifications");
        server.htmlPages.add("notice-board");
        // Each screen is started in turn; Videos is checked together with the notice-board path.
        Class<?>[] screens = {MainActivity.class, notice.class, Notifications.class, Videos.class};
        for (Class<?> screen : screens) {
            Activity shown = AppDriver.start(screen.asSubclass(Activity.class));
            // The screen's simple name is the failure message, so a failure says which screen had
            // no dialog.
            assertTrue(screen.getSimpleName(), AppDriver.idleUntil(() -> dialog() != null, 5000));
            // The message is trimmed, so whitespace around the text does not matter.
            assertEquals(screen.getSimpleName(), "An unknown error occurred.", text(dialog().getWindow().getDecorView(), R.id.msg).trim());
            assertFalse(shown.isFinishing());
            // The dialog is closed so that the next screen's dialog() check finds that screen's
            // own dialog.
            dialog().findViewById(R.id.close).performClick();
        }
    }

    @Test
    public void settingsSwitchesSubscribeTopicsAndStay() throws Exception {
        Settings settings = (Settings) AppDriver.follow(openIntent(home(), R.id.nav_settings));
        // The two arrays pair up by index: switch i controls topic i and the preference of the
        // same name.
        int[] switches = {R.id.switch_all, R.id.switch_result, R.id.switch_starline, R.id.switch_delhi};
        String[] topics = {"all", "result", "starline", "delhi"};
        for (int i = 0; i < switches.length; i++) {
            CompoundButton button = settings.findViewById(switches[i]);
            // Three clicks turn each switch on, off and on again, so each switch starts off. Both
            // states are checked against the Firebase topic list and the stored "1" or "0".
            for (String on : new String[] {"1", "0", "1"}) {
                button.performClick();
                AppDriver.idle(50);
                assertEquals(topics[i], on.equals("1"), FirebaseMessaging.getInstance().getTopics().contains(topics[i]));
                assertEquals(topics[i], on, prefs().getString(topics[i], null));
            }
        }
        ((CompoundButton) settings.findViewById(R.id.switch_starline)).performClick();
        AppDriver.idle(50);
        // A new Settings instance reads the saved preferences, so the expected state of all and
        // starline can only come from storage.
        Settings again = AppDriver.start(Settings.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_all)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_starline)).isChecked());
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("starline"));
        // Its links open their screens.
        assertEquals("passbook", opened(again, R.id.passbook));
        assertEquals("funds", opened(again, R.id.funds));
        assertEquals("my_bids", opened(again, R.id.my_bids));
        assertEquals("MainActivity", opened(again, R.id.home));
        assertEquals("VIEW http://wa.me/+919000000002", opened(again, R.id.contact));
    }

    @Test
    public void profileUpdatesNameEmailAndPasswordOnTheServer() throws Exception {
        profile page = (profile) AppDriver.follow(openIntent(home(), R.id.nav_profile));
        assertEquals("Demo Player", ((EditText) page.findViewById(R.id.name)).getText().toString());
        AppDriver.type(page, R.id.name, "New Name");
        AppDriver.type(page, R.id.email, "new@example.com");
        AppDriver.click(page, R.id.update);
        // The server's user object is read after the wait, so its fields reflect the update the
        // app sent.
        JSONObject user = server.users.get("9876543210");
        // The success toast shows that the server's reply came back before the fields are checked.
        AppDriver.idleUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("New Name", user.getString("name"));
        assertEquals("new@example.com", user.getString("email"));
        // The new name is also saved to preferences for use elsewhere in the app.
        assertEquals("New Name", prefs().getString("name", null));
        AppDriver.type(page, R.id.password, "secret99");
        AppDriver.type(page, R.id.confirm_password, "secret99");
        AppDriver.click(page, R.id.change_password);
        AppDriver.idleUntil(() -> "Password updated successfully".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("secret99", user.getString("password"));
        // After a successful change the password field is cleared.
        assertEquals("", page.passwordInput.getText().toString());
    }

    @Test
    public void submitIdeaIsStoredAndAnEmptyOneAsksForIt() throws Exception {
        // Submit idea is reached through the rates screen, whose submit_idea item opens it.
        Activity rates = AppDriver.follow(openIntent(home(), R.id.nav_rates));
        SubmitIdea page = (SubmitIdea) AppDriver.follow(openIntent(rates, R.id.submit_idea));
        AppDriver.click(page, R.id.submit);
        // An empty idea sends nothing and sets an error on the field.
        assertEquals("Enter idea", page.ideaInput.getError().toString());
        AppDriver.type(page, R.id.idea, "Add a night market");
        AppDriver.click(page, R.id.submit);
        // Waits until the server has stored the idea and the app has cleared the field after the
        // reply.
        AppDriver.idleUntil(() -> !server.ideas.isEmpty() && page.ideaInput.getText().length() == 0, 5000);
        // The server stores each idea prefixed with the user's phone number and a colon.
        assertEquals("9876543210: Add a night market", server.ideas.get(0));
    }

    @Test
    public void howToPlayShowsTheServersText() throws Exception {
        howot page = (howot) AppDriver.follow(openIntent(home(), R.id.m2_how));
        AppDriver.idleUntil(() -> page.contentText.getText().length() > 0, 5000);
        // The pattern allows any whitespace between the heading and the body and at the end, so
        // how the text is broken into lines does not matter.
        assertTrue(page.contentText.getText().toString().matches("How to play\\s+Pick a market, pick a game, enter your numbers and points.\\s*"));
    }

    @Test
    public void earnShowsInfoSharesCodeAndAppliesReferral() throws Exception {
        earn page = (earn) AppDriver.follow(openIntent(home(), R.id.nav_earn));
        AppDriver.idleUntil(() -> page.infoText.getText().length() > 0, 5000);
        assertTrue(page.infoText.getText().toString().startsWith("Share your referral code and earn 5%"));
        String share = opened(page, R.id.share);
        // The share text includes the user's code, the same DEMO10 the feed saved under "code".
        assertTrue(share, share.startsWith("SEND Use this referral code DEMO10 at signup"));
        assertTrue(share, share.endsWith("https://example.invalid/download"));
        AppDriver.click(page, R.id.submit);
        // Submitting with no code sets an error on the field instead of sending a request.
        assertEquals("Enter valid referral code", page.referralInput.getError().toString());
        AppDriver.type(page, R.id.referral_code, "OTP20");
        AppDriver.click(page, R.id.submit);
        // Home's popup is still showing behind this page, so the wait is for the reply's own effect: the field cleared.
        assertTrue(AppDriver.idleUntil(() -> page.referralInput.getText().length() == 0, 5000));
        // The reply is shown in an AlertDialog, whose message is read through its shadow.
        assertEquals("Referral code applied", shadowOf((AlertDialog) dialog()).getMessage().toString());
        // The server records the applied code on the signed-in user.
        assertEquals("OTP20", server.users.get("9876543210").getString("referred_by"));
    }

    @Test
    public void closedAndHolidayMarketsShowTheirStateAndOpenOnlyTheirDetails() throws Exception {
        home();
        // Market 1 is closed and market 2 is closed for a holiday in the fixture, while market 0
        // is running.
        assertEquals("Closed for today", text(market(1), R.id.status));
        assertEquals("Closed due Holiday", text(market(2), R.id.status));
        clearStarted();
        market(1).findViewById(R.id.play_game).performClick();
        // A closed market's play button starts no screen and opens a details dialog with the
        // market's name.
        assertNull(AppDriver.nextStarted());
        assertEquals("MILAN DAY", text(dialog().getWindow().getDecorView(), R.id.market_name));
        market(0).findViewById(R.id.play_game).performClick();
        Intent play = AppDriver.awaitNext(2000);
        assertEquals(GameSelection.class.getName(), play.getComponent().getClassName());
        // A running market opens GameSelection and passes the market's name in the "market" extra.
        assertEquals("KALYAN", play.getStringExtra("market"));
    }

    @Test
    public void expiredSessionShowsDialogWhoseCloseLogsOut() throws Exception {
        // With all sessions cleared, the server no longer accepts the stored session, so the first
        // feed request fails as expired.
        server.sessions.clear();
        AppDriver.start(MainActivity.class);
        AppDriver.idleUntil(() -> dialog() != null, 5000);
        Dialog expired = dialog();
        assertEquals("Session expired", text(expired.getWindow().getDecorView(), R.id.msg));
        clearStarted();
        expired.findViewById(R.id.close).performClick();
        // The short idle lets the close handler finish logging out before the stored session is
        // checked.
        AppDriver.idle(100);
        assertNull(prefs().getString("session", null));
        // Logging out returns the user to the splash screen.
        assertEquals(splash.class.getName(), AppDriver.awaitNext(2000).getComponent().getClassName());
    }

    @Test
    public void popupShowsOncePerId() throws Exception {
        home();
        Dialog first = dialog();
        assertNotNull(first);
        // Closing the popup records that this popup id has been seen.
        first.findViewById(R.id.close).performClick();
        assertFalse(first.isShowing());
        home();
        // A second start with the same popup id shows no dialog.
        assertNull(dialog());
        // A new id counts as a new popup, so it shows even though an earlier one was dismissed.
        server.data.getJSONObject("popup").put("id", "2").put("text_msg", "Diwali bonus today");
        home();
        assertEquals("Diwali bonus today", text(dialog().getWindow().getDecorView(), R.id.msg));
    }
}
