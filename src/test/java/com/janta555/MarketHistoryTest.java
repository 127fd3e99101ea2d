/*
 * Drives the market, history, chart and rate screens as a signed-in user against the stub server,
 * and checks what each screen shows, which next screen a tap requests and with which extras. A
 * screen is opened through open with string extras. List rows are read through row once the list
 * has data and has been laid out. A tap becomes a short "screen key=value" string through tap, or
 * the raw Intent through tapped. Server-side effects are read back from the stub's data, sessions
 * and request log. Each test signs in first through AppDriver and calls resetApp afterwards.
 */
package com.janta555;

import static com.janta555.AppDriver.clearStarted;
import static com.janta555.AppDriver.dialog;
import static com.janta555.AppDriver.prefs;
import static com.janta555.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.bazar;
import com.evveza.androidmatkaa.chart_menu;
import com.evveza.androidmatkaa.charts;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.rate;
import com.evveza.androidmatkaa.starline_games;
import com.evveza.androidmatkaa.starline_markets;
import com.evveza.androidmatkaa.starline_timings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.janta555.stub.StubServer;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Market lists, bid and result histories, charts and rates, driven from their screens by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MarketHistoryTest {

    /**
     * Set from AppDriver.server() before every test; tests read its data, log and sessions and add
     * to htmlPages to shape what the screens receive.
     */
    private StubServer server;

    /**
     * Runs before each test, so every screen opens after AppDriver.signIn has been called for the
     * demo account.
     */
    @Before
    public void signIn() throws Exception {
        server = AppDriver.server();
        AppDriver.signIn("9876543210", "demo1234");
    }

    /**
     * JUnit runs this after every test, failed ones included, so resetApp is called even when an
     * assertion stops a test early.
     */
    @After
    public void restoreStatics() {
        AppDriver.resetApp();
    }

    /**
     * Extras come as alternating key and value strings, so open(X, "market", "Main Jackpot") puts
     * one extra, market = "Main Jackpot"; an odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppDriver.start(screen, intent);
    }

    /** Row i of a list, once the list shows at least n rows. */
    private static View row(RecyclerView list, int n, int i) {
        // The wait needs an adapter, at least n items and at least one attached child (Math.min(n,
        // 1) is 1 for any n of 1 or more), and fails the test after 5000 ms; row(list, 2, 1) waits
        // for two items and then returns the second child.
        assertTrue("list shows fewer than " + n + " rows", AppDriver.idleUntil(() -> list.getAdapter() != null
                && list.getAdapter().getItemCount() >= n && list.getChildCount() >= Math.min(n, 1), 5000));
        // An unspecified measure followed by a 1000 by 5000 pixel layout makes the list bind the
        // rows that fit that height, so getChildAt can reach rows past the first; getChildAt
        // returns null when fewer than i + 1 children are attached.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(i);
    }

    /** Taps a view and returns the screen request it made: "name extra=value ...", or null. */
    private static String tap(View view, String... extras) {
        // Clearing the recorded starts before the click means awaitNext reports a screen started
        // by this click and not one left over from opening the page.
        clearStarted();
        view.performClick();
        // A null after 1000 ms means the tap opened nothing, which is what a closed market row or
        // a dialog-only tap gives.
        Intent next = AppDriver.awaitNext(1000);
        if (next == null) {
            return null;
        }
        // The greedy regex drops everything up to the last dot, so ".DelhiGames" becomes
        // "DelhiGames". Each asked-for extra is appended as " key=value", and a missing extra
        // appends "null", so the plain bid-history item yields "GameHistory type= filter=null"
        // (type is empty, filter is absent).
        StringBuilder sb = new StringBuilder(next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        for (String e : extras) {
            sb.append(' ').append(e).append('=').append(next.getStringExtra(e));
        }
        return sb.toString();
    }

    /**
     * The same clear, click and 1000 ms wait as tap, but it hands back the Intent itself for
     * checks on list or href extras; it returns null when nothing opened, and callers then fail on
     * the next dereference.
     */
    private static Intent tapped(View view) {
        clearStarted();
        view.performClick();
        return AppDriver.awaitNext(1000);
    }

    /**
     * Clicks the toggle twice. After the first click, FirebaseMessaging must hold the topic and
     * the pref under the topic's name must be "1"; after the second click, the topic must be gone
     * and the pref "0". The button must end unchecked, so it has to start off. The toggle may be
     * the switch itself or a row that flips it, as on the starline page. The 50 ms idle lets
     * posted work run before the topics and prefs are read.
     */
    private static void switchTopic(Activity screen, CompoundButton button, View toggle, String topic) {
        for (String on : new String[] {"1", "0"}) {
            toggle.performClick();
            AppDriver.idle(50);
            assertEquals(on.equals("1"), FirebaseMessaging.getInstance().getTopics().contains(topic));
            assertEquals(on, prefs().getString(topic, null));
        }
        assertFalse(button.isChecked());
    }

    /**
     * The market extra "Main Jackpot" is the page's own, while the rows show the stub's Delhi
     * markets; the list must show two rows, the first running and the second closed.
     */
    @Test
    public void delhiMarketsShowRatesOpenAndClosedRowsResultsAndNotificationTopic() throws Exception {
        DelhiJodiMarkets page = open(DelhiJodiMarkets.class, "market", "Main Jackpot");
        View open = row(page.marketList, 2, 0);
        assertEquals("10-95", page.singleRate.getText().toString());
        assertEquals("10-950", page.jodiRate.getText().toString());
        assertEquals("DELHI BAZAR", text(open, R.id.name));
        assertEquals("**", text(open, R.id.result));
        assertEquals("Running now", text(open, R.id.status));
        View closed = page.marketList.getChildAt(1);
        assertEquals("Closed for Today", text(closed, R.id.status));
        // A closed row starts no screen and only shows a toast.
        assertNull(tap(closed));
        assertEquals("Market is closed for betting", ShadowToast.getTextOfLatestToast());
        // The running row passes its own market name, not the page's "Main Jackpot".
        assertEquals("DelhiGames market=DELHI BAZAR", tap(open, "market"));
        View result = row(page.resultList, 2, 1);
        assertEquals("GALI", text(result, R.id.name));
        assertEquals("45", text(result, R.id.result));
        // On this page both history buttons send type=jackpot; the starline timings page sends
        // type=starline.
        assertEquals("GameHistory type=jackpot", tap(page.findViewById(R.id.bid_history), "type"));
        assertEquals("ResultHistory type=jackpot", tap(page.findViewById(R.id.result_history), "type"));
        CompoundButton toggle = page.findViewById(R.id.notification_switch);
        // The switch serves both as the click target and as the state that is checked.
        switchTopic(page, toggle, toggle, "delhi");
    }

    /**
     * cards and screens are parallel arrays, so card i must open screens[i]. Each must carry the
     * market, game "jodi" and is_delhi "1" as strings, plus the full two-digit list from "00" to
     * "99", which is 100 entries in order.
     */
    @Test
    public void delhiGamesCardsOpenTheJodiGamesWithAllJodis() throws Exception {
        DelhiGames page = open(DelhiGames.class, "market", "DELHI BAZAR");
        int[] cards = {R.id.jodi, R.id.jodi_bulk, R.id.digit_jodi};
        String[] screens = {"group_jodi", "jodi_bulk", "digit_based_jodi"};
        for (int i = 0; i < cards.length; i++) {
            Intent next = tapped(page.findViewById(cards[i]));
            assertEquals(screens[i], next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
            assertEquals("DELHI BAZAR", next.getStringExtra("market"));
            assertEquals("jodi", next.getStringExtra("game"));
            assertEquals("1", next.getStringExtra("is_delhi"));
            ArrayList<String> list = next.getStringArrayListExtra("list");
            assertEquals(100, list.size());
            assertEquals("00", list.get(0));
            assertEquals("99", list.get(99));
        }
    }

    /**
     * The market row responds on its layout child, not on the row view. The timings page comes
     * from following the Intent that this click produced.
     */
    @Test
    public void starlineMarketsOpenTimingsWhoseSlotsOpenGamesOrTheirTimes() throws Exception {
        starline_markets list = open(starline_markets.class);
        View market = row(list.recyclerView, 1, 0);
        assertEquals("MUMBAI STARLINE", text(market, R.id.name));
        Intent next = tapped(market.findViewById(R.id.layout));
        assertEquals("MUMBAI STARLINE", next.getStringExtra("market"));
        starline_timings page = (starline_timings) AppDriver.follow(next);
        View closed = row(page.recyclerView, 2, 0);
        assertEquals("10:00 AM", text(closed, R.id.name));
        assertEquals("123-6", text(closed, R.id.result));
        assertEquals("Closed for Today", text(closed, R.id.status));
        // A closed slot opens no screen; it shows a dialog with the slot's market name, result and
        // time. The dialog's market name "Main Starline" differs from the list's "MUMBAI
        // STARLINE".
        assertNull(tap(closed));
        View shown = dialog().getWindow().getDecorView();
        assertEquals("Main Starline", text(shown, R.id.market_name));
        assertEquals("123-6", text(shown, R.id.open_result));
        assertEquals("10:00 AM", text(shown, R.id.open_bid));
        // The dialog's submit button dismisses it, so dialog() is null afterwards.
        shown.findViewById(R.id.submit).performClick();
        assertNull(dialog());
        View open = page.recyclerView.getChildAt(1);
        assertEquals("Running now", text(open, R.id.status));
        // The running slot sends a market that reads STARLINE followed by the slot time, together
        // with the time alone as timing.
        assertEquals("starline_games market=STARLINE 11:00 PM timing=11:00 PM", tap(open, "market", "timing"));
        assertEquals("GameHistory type=starline", tap(page.findViewById(R.id.bid_history), "type"));
        assertEquals("ResultHistory type=starline", tap(page.findViewById(R.id.result_history), "type"));
        // The row is the click target here, while the separate notificationSwitch is the one
        // checked to end unchecked.
        switchTopic(page, page.notificationSwitch, page.findViewById(R.id.notification_row), "starline");
        page.findViewById(R.id.overlay_close).performClick();
        assertEquals(View.GONE, page.overlayLayout.getVisibility());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * The single card opens main_bulk with game single, the slot's timing, open_av "0" and a list
     * of ten digits.
     */
    @Test
    public void starlineGamesOpenSingleDigitsAndDoublePattis() throws Exception {
        starline_games page = open(starline_games.class, "market", "STARLINE 11:00 PM", "timing", "11:00 PM");
        Intent single = tapped(page.findViewById(R.id.single));
        assertEquals("main_bulk single 11:00 PM 0", single.getComponent().getShortClassName().replaceFirst(".*\\.", "")
                + " " + single.getStringExtra("game") + " " + single.getStringExtra("timing") + " "
                + single.getStringExtra("open_av"));
        assertEquals(10, single.getStringArrayListExtra("list").size());
        // The slot's bids go out as CLOSE, and the open slot takes them.
        prefs().edit().putString("wallet", "1500").commit();
        main_bulk bulk = (main_bulk) AppDriver.follow(single);
        // The bid is amount 20 on digit key 7, submitted and then confirmed in the dialog.
        AppDriver.type(bulk, R.id.amount_input, "20");
        AppDriver.click(bulk, R.id.key_7);
        AppDriver.click(bulk, R.id.submit);
        dialog().findViewById(R.id.submit).performClick();
        JSONArray bids = server.data.getJSONArray("bids");
        // The stub starts with two seeded bids (index 0 and 1), so the new bid is the third, at
        // index 2. The wait allows 5000 ms and prints the server log on failure.
        assertTrue(server.log().toString(), AppDriver.idleUntil(() -> bids.length() == 3, 5000));
        JSONObject bid = bids.getJSONObject(2);
        // The slot's market name goes out with category starline, game single, number 7, amount 20
        // and session CLOSE.
        assertEquals("STARLINE 11:00 PM starline single 7 20 CLOSE", String.join(" ", bid.getString("market"),
                bid.getString("category"), bid.getString("game"), bid.getString("number"), bid.getString("amount"),
                bid.getString("session")));
        // The patti card opens SpMotor with game doublepatti and a list of 90 pattis that holds
        // 112 and 900 but not 111.
        Intent patti = tapped(page.findViewById(R.id.patti));
        assertEquals("SpMotor doublepatti STARLINE 11:00 PM", patti.getComponent().getShortClassName()
                .replaceFirst(".*\\.", "") + " " + patti.getStringExtra("game") + " " + patti.getStringExtra("market"));
        ArrayList<String> pattis = patti.getStringArrayListExtra("list");
        assertEquals(90, pattis.size());
        assertTrue(pattis.contains("112") && pattis.contains("900") && !pattis.contains("111"));
    }

    /**
     * Three rows must load. The first, KALYAN, is open and shows its open and close times; the
     * second is closed, so tapping it starts nothing and shows the closed toast.
     */
    @Test
    public void bazarListsMarketsWhoseOpenRowsOpenTheirGames() throws Exception {
        bazar page = open(bazar.class);
        View open = row(page.recyclerView, 3, 0);
        assertEquals("KALYAN", text(open, R.id.name));
        assertEquals("10:00 AM - 11:55 PM", text(open, R.id.time));
        assertEquals("games market=KALYAN", tap(open, "market"));
        assertNull(tap(page.recyclerView.getChildAt(1)));
        assertEquals("Market is closed for betting", ShadowToast.getTextOfLatestToast());
    }

    /**
     * items and opens are parallel. The plain bid history sends an empty type and no filter; the
     * win items add filter=win; the result items go to ResultHistory with their type.
     */
    @Test
    public void myBidsMenuOpensEachHistory() throws Exception {
        my_bids page = open(my_bids.class);
        int[] items = {R.id.bid_history, R.id.win_history, R.id.result_history, R.id.jackpot_bid_history,
            R.id.jackpot_win_history, R.id.jackpot_result_history, R.id.starline_bid_history,
            R.id.starline_win_history, R.id.starline_result_history};
        String[] opens = {"GameHistory type= filter=null", "GameHistory type=main filter=win",
            "ResultHistory type=main filter=null", "GameHistory type=jackpot filter=null",
            "GameHistory type=jackpot filter=win", "ResultHistory type=jackpot filter=null",
            "GameHistory type=starline filter=null", "GameHistory type=starline filter=win",
            "ResultHistory type=starline filter=null"};
        for (int i = 0; i < items.length; i++) {
            assertEquals(opens[i], tap(page.findViewById(items[i]), "type", "filter"));
        }
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void gameHistoryPagesAndFiltersTheUsersBids() throws Exception {
        JSONArray bids = server.data.getJSONArray("bids");
        for (int i = 3; i <= 25; i++) {
            bids.put(new JSONObject(bids.getJSONObject(1).toString()).put("bid_id", "" + i)
                    .put("market", i % 2 == 0 ? "MILAN DAY" : "KALYAN").put("status", "pending"));
        }
        GameHistory page = open(GameHistory.class, "type", "main");
        // The first page holds 20 rows, newest first, so the top row is id 25, an odd id and
        // therefore KALYAN; the bazar label joins market and session.
        View first = row(page.historyRecycler, 20, 0);
        assertEquals("KALYAN CLOSE", text(first, R.id.bazar));
        assertEquals("25", text(first, R.id.bid_id));
        assertEquals("123", text(first, R.id.bet));
        // A pending bid keeps the win amount hidden.
        assertEquals(View.GONE, first.findViewById(R.id.win_amount_view).getVisibility());
        assertEquals(20, page.historyAdapter.getItemCount());
        // Scrolling to the last row loads the next page, which ends with the first (won) bid.
        page.historyRecycler.scrollToPosition(19);
        // The load brings 25 - 20 = 5 more rows; the result of idleUntil is not asserted, so a
        // miss shows up in the count check that follows.
        AppDriver.idleUntil(() -> page.bidDates.size() == 25 && !page.isLoading, 5000);
        assertEquals(25, page.historyAdapter.getItemCount());
        assertEquals("Won 950", page.bidStatuses.get(24));
        // Only the loss and pending bids of MILAN DAY
        page.findViewById(R.id.filter).performClick();
        assertEquals(View.VISIBLE, page.filterPanel.getVisibility());
        ((CheckBox) page.findViewById(R.id.filter_loss)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.filter_pending)).setChecked(true);
        // The market filter list has to show two rows, and MILAN DAY is the second.
        View milan = row(page.findViewById(R.id.market_filter_list), 2, 1);
        assertEquals("MILAN DAY", text(milan, R.id.textView));
        ((CheckBox) milan.findViewById(R.id.checkbox)).setChecked(true);
        page.findViewById(R.id.apply).performClick();
        // Loss and pending in MILAN DAY match exactly the 11 even ids copied above, so 11 rows
        // remain.
        assertTrue(AppDriver.idleUntil(() -> page.bidDates.size() == 11 && !page.isLoading, 5000));
        assertEquals("MILAN DAY CLOSE", page.bidMarkets.get(0));
        // The last request in the stub log is the filtered one, and it must carry loss=1, win=0
        // and the chosen market.
        String sent = server.log().get(server.log().size() - 1);
        assertTrue(sent, sent.contains("loss=1") && sent.contains("markets=MILAN DAY") && sent.contains("win=0"));
        // Cancel puts the boxes back as applied.
        page.findViewById(R.id.filter).performClick();
        ((CheckBox) page.findViewById(R.id.filter_win)).setChecked(true);
        page.findViewById(R.id.cancel).performClick();
        // The 500 ms idle lets the panel's hiding work run before its visibility and boxes are
        // read.
        AppDriver.idle(500);
        assertFalse(((CheckBox) page.findViewById(R.id.filter_win)).isChecked());
        assertEquals(View.GONE, page.filterPanel.getVisibility());
        // Back closes an open panel first, then the screen.
        page.findViewById(R.id.filter).performClick();
        // Back goes through the dispatcher, so the screen's registered callback handles it. The
        // first press only hides the panel, and the second press finishes the screen.
        page.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle(500);
        assertEquals(View.GONE, page.filterPanel.getVisibility());
        assertFalse(page.isFinishing());
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
        // Win history starts with the win filter on.
        GameHistory won = open(GameHistory.class, "type", "main", "filter", "win");
        // Only the won seed bid matches the win filter, so the first row shows "Won 950".
        assertEquals("Won 950", text(row(won.historyRecycler, 1, 0), R.id.bid_status));
        // The shown last row asks for the next page, which is empty and ends the paging.
        assertTrue(AppDriver.idleUntil(() -> !won.canLoadMore && !won.isLoading, 5000));
        // The empty second page leaves the count at one row, with the win box checked as passed
        // in.
        assertEquals(1, won.historyAdapter.getItemCount());
        assertTrue(((CheckBox) won.findViewById(R.id.filter_win)).isChecked());
    }

    /**
     * Each row is type, first market, first result; a fresh ResultHistory is opened for each type
     * and only its first row is checked.
     */
    @Test
    public void resultHistoryShowsMainStarlineAndJackpotResults() throws Exception {
        String[][] expect = {{"main", "KALYAN", "123-69-456"}, {"starline", "STARLINE 10:00 AM", "123-6"},
            {"jackpot", "DELHI BAZAR", "**"}};
        for (String[] e : expect) {
            ResultHistory page = open(ResultHistory.class, "type", e[0]);
            View first = row(page.recyclerView, 1, 0);
            assertEquals(e[1], text(first, R.id.market));
            assertEquals(e[2], text(first, R.id.result));
        }
    }

    @Test
    public void chartMenuRowsOpenTheirJodiAndPanelCharts() throws Exception {
        // Three rows must load, and MILAN DAY is the second one.
        chart_menu page = open(chart_menu.class);
        View milan = row(page.recyclerView, 3, 1);
        assertEquals("MILAN DAY", text(milan, R.id.name));
        String base = server.baseUrl();
        Intent panel = tapped(milan.findViewById(R.id.layout));
        // The market name goes into the path with its space written as "+", and the title carries
        // the plain name.
        assertEquals(base + "/results/panel/MILAN+DAY", panel.getStringExtra("href"));
        assertEquals("MILAN DAY", panel.getStringExtra("title"));
        // The jodi and panel buttons each send their own chart path, and tapping the row layout
        // matches the panel button.
        assertEquals(base + "/results/jodi/MILAN+DAY", tapped(milan.findViewById(R.id.jodi)).getStringExtra("href"));
        assertEquals(base + "/results/panel/MILAN+DAY", tapped(milan.findViewById(R.id.panel)).getStringExtra("href"));
        // Following the panel Intent opens charts, which shows the title and loads the href into
        // its web view.
        charts chart = (charts) AppDriver.follow(panel);
        assertEquals("MILAN DAY", text(chart.getWindow().getDecorView(), R.id.title));
        assertEquals(base + "/results/panel/MILAN+DAY", shadowOf(chart.webView).getLastLoadedUrl());
        // The web view shows what the server sends for the address: the market's results by date.
        assertEquals("200 <h3>MILAN DAY Panel Chart</h3><table><tr><th>Date</th><th>Open</th><th>Jodi</th>"
                + "<th>Close</th></tr><tr><td>29-11-2026</td><td>234</td><td>90</td><td>127</td></tr><tr><td>30-11-2026"
                + "</td><td>578</td><td>02</td><td>129</td></tr></table>", page(shadowOf(chart.webView).getLastLoadedUrl()));
        assertEquals("200 <h3>MILAN DAY Jodi Chart</h3><table><tr><th>Date</th><th>Jodi</th></tr><tr><td>29-11-2026</td>"
                + "<td>90</td></tr><tr><td>30-11-2026</td><td>02</td></tr></table>", page(base + "/results/jodi/MILAN+DAY"));
        // An unknown market gets a 404 from the stub.
        assertEquals("404 <p>Not found</p>", page(base + "/results/jodi/NO+SUCH+MARKET"));
    }

    /** The status and page the server sends for an address. */
    private static String page(String url) throws Exception {
        // HttpURLConnection throws from getInputStream on 4xx and 5xx codes, so those codes are
        // read from getErrorStream. The status and the UTF-8 body are joined by one space, for
        // example "404 <p>Not found</p>".
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * The rates are read only after the Delhi jodi label has left its "-" placeholder, within 5000
     * ms. The thirteen labels are then joined with single spaces in the fixed order of the
     * assertion.
     */
    @Test
    public void gameRatesShowsEveryRateAndItsDrawerMenuOpensScreens() throws Exception {
        game_Rates page = open(game_Rates.class);
        assertTrue(AppDriver.idleUntil(() -> !page.delhiJodiRate.getText().toString().equals("-"), 5000));
        assertEquals("10-95 10-950 10-1400 10-2800 10-7000 10-10000 10-100000 10-95 10-1400 10-2800 10-7000 10-95 10-950",
                String.join(" ", page.singleRate.getText(), page.jodiRate.getText(), page.singlePannaRate.getText(),
                        page.doublePannaRate.getText(), page.triplePannaRate.getText(), page.halfSangamRate.getText(),
                        page.fullSangamRate.getText(), page.starSingleRate.getText(), page.starSinglePannaRate.getText(),
                        page.starDoublePannaRate.getText(), page.starTriplePannaRate.getText(),
                        page.delhiSingleRate.getText(), page.delhiJodiRate.getText()));
        // The menu button starts the drawer opening, and slide runs its animation so that
        // isDrawerOpen is true.
        page.findViewById(R.id.menu).performClick();
        slide(page);
        assertTrue(page.drawerLayout.isDrawerOpen(GravityCompat.START));
        // items and opens are parallel; each drawer item must start the named screen with no extra
        // checked.
        int[] items = {R.id.passbook, R.id.funds, R.id.settings, R.id.videos, R.id.how_to_play, R.id.notifications,
            R.id.submit_idea};
        String[] opens = {"passbook", "funds", "Settings", "Videos", "howot", "Notifications", "SubmitIdea"};
        for (int i = 0; i < items.length; i++) {
            assertEquals(opens[i], tap(page.findViewById(items[i])));
        }
        // The charts item sends a chart.php address on the stub, and the page there links each
        // market's jodi and panel charts.
        String charts = tapped(page.findViewById(R.id.charts)).getStringExtra("href");
        assertEquals(server.baseUrl() + "/chart.php", charts);
        assertTrue(page(charts).contains("MILAN DAY <a href=\"/results/jodi/MILAN+DAY\">Jodi</a> "
                + "<a href=\"/results/panel/MILAN+DAY\">Panel</a>"));
        // The lock item opens LockScreen and leaves AppLock.locked set.
        assertEquals("LockScreen", tap(page.findViewById(R.id.lock)));
        assertTrue(app.ui.AppLock.locked);
        // The share link stored in prefs must end the shared text.
        prefs().edit().putString("share_link", "https://example.invalid/download").commit();
        Intent share = tapped(page.findViewById(R.id.share));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("at home, Download link - https://example.invalid/download"));
        // The first back press closes the open drawer. The second asks to exit, and only the yes
        // button finishes the screen.
        page.onBackPressed();
        slide(page);
        assertFalse(page.drawerLayout.isDrawerOpen(GravityCompat.START));
        page.onBackPressed();
        dialog().findViewById(R.id.yes).performClick();
        assertTrue(page.isFinishing());
    }

    /** Lets the drawer slide: its animation advances on draw passes, which Robolectric does not make. */
    private static void slide(game_Rates page) {
        // Sixty frames of 16 ms give about 960 ms of looper time; after each frame computeScroll
        // steps the drawer's scroller forward.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            page.drawerLayout.computeScroll();
        }
    }

    /**
     * Eighteen labels are joined with "|". Each label carries its own prefix as the screen sets
     * it, with two spaces or " - " between name and rate.
     */
    @Test
    public void rateCardShowsEveryRate() throws Exception {
        rate page = open(rate.class);
        assertTrue(AppDriver.idleUntil(() -> !page.delhiJodiRate.getText().toString().equals("-"), 5000));
        assertEquals("Single 10-95|Jodi  10-950|Single Panna  10-1400|Double Panna  10-2800|Triple Panna  10-7000|"
                + "Half Sangam  10-10000|Full Sangam  10-100000|SP - 10-1400|DP - 10-2800|TP - 10-7000|CP - 10-1400|"
                + "FP - 10-1400|Single  10-95|Single Panna  10-1400|Double Panna  10-2800|Triple Panna  10-7000|"
                + "Single  10-95|Jodi  10-950", String.join("|", page.singleRate.getText(),
                page.jodiRate.getText(), page.singlePannaRate.getText(), page.doublePannaRate.getText(),
                page.triplePannaRate.getText(), page.halfSangamRate.getText(), page.fullSangamRate.getText(),
                page.spRate.getText(), page.dpRate.getText(), page.tpRate.getText(), page.cpRate.getText(),
                page.fpRate.getText(), page.starSingleRate.getText(), page.starSinglePannaRate.getText(),
                page.starDoublePannaRate.getText(), page.starTriplePannaRate.getText(), page.delhiSingleRate.getText(),
                page.delhiJodiRate.getText()));
    }

    @Test
    public void expiredSessionShowsTheServersErrorOnTheMarketList() throws Exception {
        // With every session removed, the signed-in session is unknown to the stub. The page shows
        // the stub's "Session expired" message and never sets an adapter on the market list.
        server.sessions.clear();
        DelhiJodiMarkets page = open(DelhiJodiMarkets.class);
        assertTrue(AppDriver.idleUntil(() -> dialog() != null, 5000));
        assertEquals("Session expired", text(dialog().getWindow().getDecorView(), R.id.msg));
        assertNull(page.marketList.getAdapter());
    }

    @Test
    public void nonJsonRepliesShowTheErrorDialogOnEachScreen() throws Exception {
        // Each pair is an endpoint name given to htmlPages and the screen that calls that
        // endpoint. Every screen gets type=main, the extra ResultHistory reads.
        Object[][] screens = {{"game_rates", game_Rates.class}, {"rate", rate.class}, {"chart_markets", chart_menu.class},
            {"result_history", ResultHistory.class}, {"delhi_markets", DelhiJodiMarkets.class}};
        for (Object[] s : screens) {
            server.htmlPages.add((String) s[0]);
            Activity page = open((Class<? extends Activity>) s[1], "type", "main");
            assertTrue((String) s[0], AppDriver.idleUntil(() -> dialog() != null, 5000));
            assertEquals("An unknown error occurred.", text(dialog().getWindow().getDecorView(), R.id.msg));
            // The error only shows a dialog; the screen stays open.
            assertFalse(page.isFinishing());
            // The dialog is closed so that the next round's wait sees the next screen's dialog.
            dialog().findViewById(R.id.close).performClick();
        }
    }
}
