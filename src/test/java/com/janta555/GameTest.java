/*
 * Robolectric tests that drive the app's betting screens against a stub server and check the bids
 * the server records, the balance it keeps and the dialogs and toasts the screens show. Before
 * each test the stub server is fetched, the demo user signs in and a wallet of 1500 is stored in
 * preferences; after each test AppDriver.resetApp() runs. A test reaches a bet screen either
 * through the home screen (tiles() walks the first market to its game tiles) or by starting the
 * screen directly with extras(). It then enters bets, taps submit and calls confirm(), and reads
 * the outcome through last() and wallet(). Started screens are cleared before any action whose
 * started intent is then awaited.
 */
package com.janta555;

import static com.janta555.AppDriver.clearStarted;
import static com.janta555.AppDriver.dialog;
import static com.janta555.AppDriver.prefs;
import static com.janta555.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppConstants;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.BetConfirmView;
import com.evveza.androidmatkaa.BettingGroup;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.GameSelection;
import com.evveza.androidmatkaa.betting;
import com.evveza.androidmatkaa.crossing;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.jodi_betting;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.SpDpTp;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.single_panna_bulk;
import com.evveza.androidmatkaa.thankyou;
import com.janta555.stub.StubServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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

/** Betting from the home screen's market rows through the bet screens and the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The stub the app talks to; its data object holds the "bids" and "markets" arrays, and its
     * users map is keyed by mobile number, so tests can read or change server state mid-test.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Kept in a field so the helpers and tests below can read bids and edit users and markets
        // on the same stub.
        server = AppDriver.server();
        AppDriver.signIn("9876543210", "demo1234");
        // The wallet the home feed stores; screens started directly check it before confirming.
        prefs().edit().putString("wallet", "1500").commit();
    }

    @After
    public void restoreStatics() {
        // Runs after every test, so one test's sign-in, preferences or started screens are not
        // left behind for the next.
        AppDriver.resetApp();
    }

    /** Taps a view and starts the screen it asks for. */
    private static Activity open(Activity screen, int id) throws Exception {
        // Started screens are cleared before the click, so the intent awaited next comes after it
        // and not from an earlier step.
        clearStarted();
        AppDriver.click(screen, id);
        Intent next = AppDriver.awaitNext(3000);
        // The failure message names the view by its resource entry name, for example
        // "game_option_5", rather than by its number.
        assertNotNull("nothing opened for " + screen.getResources().getResourceEntryName(id), next);
        // Starts the requested screen and returns it; callers cast it to the screen class they
        // expect from that tile.
        return AppDriver.follow(next);
    }

    /** Home -> the first market's play button -> its game tiles. */
    private games tiles() throws Exception {
        AppDriver.home();
        clearStarted();
        // Market row 0 is KALYAN, which the title assert below checks; its play button opens
        // GameSelection before the game tiles.
        AppDriver.market(0).findViewById(R.id.play_game).performClick();
        GameSelection selection = (GameSelection) AppDriver.follow(AppDriver.awaitNext(3000));
        assertEquals("KALYAN", text(selection.getWindow().getDecorView(), R.id.title));
        return (games) open(selection, R.id.play);
    }

    private JSONArray bids() {
        // Read afresh on each call, so a loop or a wait always sees the server's current list;
        // optJSONArray gives null if the key is absent.
        return server.data.optJSONArray("bids");
    }

    /**
     * Holds the extras a bet screen reads when started directly: market KALYAN, the game name,
     * open_av "1" and the allowed numbers. The varargs are copied into an ArrayList, so
     * extras("jodi") passes an empty list.
     */
    private static Intent extras(String game, String... list) {
        return new Intent().putExtra("market", "KALYAN").putExtra("game", game).putExtra("open_av", "1")
                .putExtra("list", new ArrayList<>(Arrays.asList(list)));
    }

    /** Types a number and an amount on a bet screen and adds them. */
    private static void addBet(Activity screen, String number, String amount) {
        // A tap on add with an invalid number or amount leaves the bet list unchanged;
        // numberAndAmountRulesStopABetOnTheScreen relies on this.
        AppDriver.type(screen, R.id.number_input, number);
        AppDriver.type(screen, R.id.amount_input, amount);
        AppDriver.click(screen, R.id.add);
    }

    /** Confirms the open bet-confirm dialog and waits for the server to record count more bids. */
    private void confirm(int count) {
        // The count is taken before the tap, so the wait below needs exactly count new bids and
        // not just any growth of the list.
        int before = bids().length();
        Dialog confirm = dialog();
        assertNotNull("no confirm dialog", confirm);
        confirm.findViewById(R.id.submit).performClick();
        // The wait lasts up to 5000 ms; on timeout the server log becomes the failure message,
        // showing which requests arrived.
        assertTrue(server.log().toString(), AppDriver.idleUntil(() -> bids().length() == before + count, 5000));
        // A short idle after the bids land lets the screen show its toast, finish or start its
        // next screen before the caller asserts.
        AppDriver.idle(300);
    }

    /** The last n bids as "number/amount/session/game". */
    private String last(int n) {
        // Builds "number/amount/session/game" for each bid, space separated. A bid with no session
        // gives an empty middle field, as in "07/20//jodi".
        StringBuilder out = new StringBuilder();
        // Starts n entries from the end, so the bids come oldest first; last(2) after two bids 07
        // and 99 gives "07/20//jodi 99/30//jodi".
        for (int i = bids().length() - n; i < bids().length(); i++) {
            JSONObject b = bids().optJSONObject(i);
            out.append(out.length() == 0 ? "" : " ").append(b.optString("number")).append('/').append(b.optString("amount"))
                    .append('/').append(b.optString("session")).append('/').append(b.optString("game"));
        }
        return out.toString();
    }

    private String wallet() {
        // The server's balance for the signed-in user, as a string, which is the value the
        // placement tests compare.
        return server.users.get("9876543210").optString("wallet");
    }

    @Test
    public void singleBetScreenPlacesItsListThroughTheConfirmDialog() throws Exception {
        // Tile game_option_5 opens the single bet screen set up for jodi, as the title shows.
        single_bet bet = (single_bet) open(tiles(), R.id.game_option_5);
        assertEquals("KALYAN - jodi", text(bet.getWindow().getDecorView(), R.id.title));
        addBet(bet, "42", "50");
        addBet(bet, "07", "20");
        addBet(bet, "99", "30");
        // Three bets of 50, 20 and 30 make a count of 3 and a total of 100.
        assertEquals("3", bet.betCount.getText().toString());
        assertEquals("100", bet.totalView.getText().toString());
        // A row's delete takes that bet out of the list and the totals.
        AppDriver.idle(100);
        // Child 0 holds the first bet, 42/50; removing it leaves 2 bets totalling 20 + 30 = 50.
        bet.recyclerView.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("2", bet.betCount.getText().toString());
        assertEquals("50", bet.totalView.getText().toString());
        AppDriver.click(bet, R.id.submit);
        View sheet = dialog().getWindow().getDecorView();
        assertEquals("2", text(sheet, R.id.total_bid));
        assertEquals("50", text(sheet, R.id.total_amount));
        // The sheet deducts the 50 total from the stored wallet of 1500, giving 1450.
        assertEquals("1450", text(sheet, R.id.after_deduction));
        confirm(2);
        assertEquals("07/20//jodi 99/30//jodi", last(2));
        assertEquals("1450", wallet());
        assertEquals("Bid placed", ShadowToast.getTextOfLatestToast());
        assertTrue(bet.isFinishing());
        // The next screen shows the balance the placement left.
        assertEquals("\u20B91450", AppConstants.getWalletDisplay(bet));
    }

    @Test
    public void jodiGridPlacesTheRowsGivenAnAmount() throws Exception {
        // Started directly with four jodis, so row positions map to 11, 12, 13 and 14.
        jodi_betting grid = AppDriver.start(jodi_betting.class, extras("jodi", "11", "12", "13", "14"));
        RecyclerView rows = grid.findViewById(R.id.bet_list);
        AppDriver.idle(300);
        ((EditText) rows.getChildAt(1).findViewById(R.id.amount)).setText("30");
        ((EditText) rows.getChildAt(3).findViewById(R.id.amount)).setText("20");
        // Rows 1 and 3 are 12 and 14; their amounts 30 + 20 give the total 50, and rows left empty
        // are not bet.
        assertEquals("50", text(grid.getWindow().getDecorView(), R.id.total));
        AppDriver.click(grid, R.id.submit);
        assertEquals("50", text(dialog().getWindow().getDecorView(), R.id.total_amount));
        // Cleared before confirming so the screen awaited afterwards is the one the placement
        // starts, here thankyou.
        clearStarted();
        confirm(2);
        assertEquals("12/30//jodi 14/20//jodi", last(2));
        assertEquals("1450", wallet());
        assertEquals(thankyou.class.getName(), AppDriver.awaitNext(3000).getComponent().getClassName());
        // The single-digit grid takes the session from its spinner and confirms through the bet sheet.
        betting digits = AppDriver.start(betting.class, extras("single", "1", "2", "3"));
        RecyclerView cells = digits.findViewById(R.id.bet_list);
        AppDriver.idle(300);
        ((EditText) cells.getChildAt(2).findViewById(R.id.amount)).setText("40");
        // Spinner index 1 picks the CLOSE session, as the recorded bid below shows.
        digits.typeSpinner.setSelection(1);
        AppDriver.click(digits, R.id.submit);
        // The sheet starts from the balance the first placement left.
        View sheet = dialog().getWindow().getDecorView();
        assertEquals("\u20B91450", text(sheet, R.id.before_deduction));
        // 1450 - 40 = 1410: cell 2 is digit 3, bet at 40.
        assertEquals("1410", text(sheet, R.id.after_deduction));
        confirm(1);
        assertEquals("3/40/CLOSE/single", last(1));
        assertEquals("1410", wallet());
    }

    @Test
    public void keypadGroupSendsItsBetsToBetting() throws Exception {
        BettingGroup group = AppDriver.start(BettingGroup.class, extras("single"));
        // The amount is typed once; each key tapped after it adds a bet of that amount, so keys 3
        // and 7 give 2 × 25 = 50.
        AppDriver.type(group, R.id.amount_input, "25");
        AppDriver.click(group, R.id.key_3);
        AppDriver.click(group, R.id.key_7);
        assertEquals("50", text(group.getWindow().getDecorView(), R.id.total));
        AppDriver.click(group, R.id.submit);
        confirm(2);
        assertEquals("3/25/OPEN/single 7/25/OPEN/single", last(2));
        assertEquals("1450", wallet());
        // After the placement, tapping the shown dialog's submit again leaves the group screen
        // finishing.
        dialog().findViewById(R.id.submit).performClick();
        assertTrue(group.isFinishing());
    }

    @Test
    public void crossingSendsEveryPairOfTheDigitsToJodiBid() throws Exception {
        crossing screen = AppDriver.start(crossing.class, extras("jodi"));
        // Digits "12" cross into every ordered pair, 11, 12, 21 and 22, so an amount of 10 gives a
        // total of 4 × 10 = 40.
        AppDriver.type(screen, R.id.digits_input, "12");
        AppDriver.type(screen, R.id.amount_input, "10");
        assertEquals("40", screen.totalView.getText().toString());
        int before = bids().length();
        clearStarted();
        // This screen sends its bids on submit without the confirm dialog, so the test waits on
        // the bid count itself instead of calling confirm().
        AppDriver.click(screen, R.id.submit);
        assertTrue(AppDriver.idleUntil(() -> bids().length() == before + 4, 5000));
        assertEquals("11/10//jodi 12/10//jodi 21/10//jodi 22/10//jodi", last(4));
        assertEquals(thankyou.class.getName(), AppDriver.awaitNext(3000).getComponent().getClassName());
        // 1500 - 40 = 1460.
        assertEquals("1460", wallet());
    }

    @Test
    public void bulkKeypadAddsEachTappedDigit() throws Exception {
        main_bulk bulk = (main_bulk) open(tiles(), R.id.game_option_4);
        AppDriver.type(bulk, R.id.amount_input, "15");
        // Each tap adds a bet even for a repeated digit: key 8 twice puts 30 on digit 8, and with
        // keys 2 and 0 the total is 4 × 15 = 60.
        AppDriver.click(bulk, R.id.key_8);
        AppDriver.click(bulk, R.id.key_2);
        AppDriver.click(bulk, R.id.key_8);
        // A long press bets the key's digit too.
        bulk.findViewById(R.id.key_0).performLongClick();
        assertEquals("30", text(bulk.getWindow().getDecorView(), R.id.digit_amount_8));
        assertEquals("60", bulk.totalView.getText().toString());
        AppDriver.click(bulk, R.id.submit);
        confirm(4);
        assertEquals("8/15/OPEN/single 2/15/OPEN/single 8/15/OPEN/single 0/15/OPEN/single", last(4));
        // 1500 - 60 = 1440.
        assertEquals("1440", wallet());
    }

    @Test
    public void sangamScreensPairAPanaWithADigitOrAPana() throws Exception {
        games tiles = tiles();
        halfsangam half = (halfsangam) open(tiles, R.id.game_option_3);
        AppDriver.type(half, R.id.first_input, "123");
        // Half sangam pairs the pana 123 with the digit 6 and records them as "123 - 6" under game
        // halfsangam.
        AppDriver.type(half, R.id.second_input, "6");
        AppDriver.type(half, R.id.amount_input, "10");
        AppDriver.click(half, R.id.add);
        AppDriver.click(half, R.id.submit);
        confirm(1);
        assertEquals("123 - 6/10//halfsangam", last(1));
        // Full sangam pairs two panas and is reached from the same tiles screen through another
        // tile.
        fullsangam full = (fullsangam) open(tiles, R.id.game_card_3);
        AppDriver.type(full, R.id.first_input, "123");
        AppDriver.type(full, R.id.second_input, "556");
        AppDriver.type(full, R.id.amount_input, "20");
        AppDriver.click(full, R.id.add);
        AppDriver.click(full, R.id.submit);
        confirm(1);
        assertEquals("123 - 556/20//fullsangam", last(1));
        // The family sangam bets every pana of the first family against every pana of the second.
        FamilySangam family = (FamilySangam) open(tiles, R.id.game_menu_3);
        AppDriver.type(family, R.id.first_input, "111");
        AppDriver.type(family, R.id.second_input, "555");
        AppDriver.type(family, R.id.amount_input, "10");
        AppDriver.click(family, R.id.add);
        // The total 160 at 10 each means 16 bets, the count confirm waits for below.
        assertEquals("160", family.totalView.getText().toString());
        AppDriver.click(family, R.id.submit);
        confirm(16);
        // Only one pairing from the set is checked, to show a pana other than the typed one is
        // included.
        assertTrue(last(16), last(16).contains("116 - 500/10//fullsangam"));
    }

    @Test
    public void crossingJodiCrossesTheCheckedDigits() throws Exception {
        CrossingJodi cross = (CrossingJodi) open(tiles(), R.id.all_games_4);
        // Checking digits 3 and 5 crosses them into 33, 35, 53 and 55.
        AppDriver.click(cross, R.id.digit_3);
        AppDriver.click(cross, R.id.digit_5);
        AppDriver.type(cross, R.id.amount_input, "10");
        AppDriver.click(cross, R.id.add);
        AppDriver.click(cross, R.id.submit);
        confirm(4);
        assertEquals("33/10//jodi 35/10//jodi 53/10//jodi 55/10//jodi", last(4));
    }

    @Test
    public void panaScreensExpandTheTypedDigitsIntoPanas() throws Exception {
        games tiles = tiles();
        SpMotor motor = (SpMotor) open(tiles, R.id.game_menu_1);
        // Digits 1234 give each ascending three-digit choice, 123, 124, 134 and 234, as
        // singlepatti bids.
        AppDriver.type(motor, R.id.digits_input, "1234");
        AppDriver.type(motor, R.id.amount_input, "10");
        AppDriver.click(motor, R.id.add);
        AppDriver.click(motor, R.id.submit);
        confirm(4);
        assertEquals("123/10/OPEN/singlepatti 124/10/OPEN/singlepatti 134/10/OPEN/singlepatti 234/10/OPEN/singlepatti",
                last(4));
        choice_pana_spdp choice = (choice_pana_spdp) open(tiles, R.id.game_option_1);
        AppDriver.type(choice, R.id.first_digit, "1");
        AppDriver.type(choice, R.id.second_digit, "2");
        AppDriver.type(choice, R.id.amount_input, "10");
        AppDriver.click(choice, R.id.sp_check);
        AppDriver.click(choice, R.id.dp_check);
        AppDriver.click(choice, R.id.add);
        AppDriver.click(choice, R.id.submit);
        // With both sp and dp checked, digits 1 and 2 give nine bids; the asserts check the first
        // two and last three, the last being a doublepatti.
        confirm(9);
        assertTrue(last(9), last(9).startsWith("123/10/OPEN/singlepatti 124/10/OPEN/singlepatti"));
        assertTrue(last(9), last(9).endsWith("129/10/OPEN/singlepatti 120/10/OPEN/singlepatti 122/10/OPEN/doublepatti"));
    }

    @Test
    public void checkBoxScreensAddTheirFixedSets() throws Exception {
        games tiles = tiles();
        OddEven oddEven = (OddEven) open(tiles, R.id.game_card_4);
        // The odd box adds the fixed set 1, 3, 5, 7 and 9, five bids at the typed amount.
        AppDriver.click(oddEven, R.id.odd_check);
        AppDriver.type(oddEven, R.id.amount_input, "10");
        AppDriver.click(oddEven, R.id.add);
        AppDriver.click(oddEven, R.id.submit);
        confirm(5);
        assertEquals("1/10/OPEN/single 3/10/OPEN/single 5/10/OPEN/single 7/10/OPEN/single 9/10/OPEN/single", last(5));
        RedBracket bracket = (RedBracket) open(tiles, R.id.game_menu_4);
        AppDriver.click(bracket, R.id.half_bracket);
        AppDriver.type(bracket, R.id.amount_input, "10");
        AppDriver.click(bracket, R.id.add);
        AppDriver.click(bracket, R.id.submit);
        // The half bracket adds a fixed set of ten jodis; the assert checks the first two, 05 and
        // 16, and the last, 94.
        confirm(10);
        assertTrue(last(10), last(10).startsWith("05/10//jodi 16/10//jodi") && last(10).endsWith("94/10//jodi"));
    }

    @Test
    public void jodiFamilyScreensExpandADigitOrAGroup() throws Exception {
        games tiles = tiles();
        group_jodi group = (group_jodi) open(tiles, R.id.game_card_0);
        addBet(group, "12", "10");
        // Typing 12 on the group jodi screen adds eight jodis, 8 × 10 = 80, listed in the assert
        // below.
        assertEquals("80", group.totalView.getText().toString());
        AppDriver.click(group, R.id.submit);
        confirm(8);
        assertEquals("12/10//jodi 17/10//jodi 21/10//jodi 26/10//jodi 62/10//jodi 67/10//jodi 71/10//jodi 76/10//jodi",
                last(8));
        digit_based_jodi digit = (digit_based_jodi) open(tiles, R.id.game_option_0);
        AppDriver.type(digit, R.id.left_digit, "4");
        AppDriver.type(digit, R.id.amount_input, "10");
        AppDriver.click(digit, R.id.add);
        AppDriver.click(digit, R.id.submit);
        confirm(10);
        // Left digit 4 gives the ten jodis 40 to 49.
        assertTrue(last(10), last(10).startsWith("40/10//jodi 41/10//jodi") && last(10).endsWith("49/10//jodi"));
    }

    @Test
    public void panaBulkKeyAddsEveryPanaEndingInTheDigit() throws Exception {
        single_panna_bulk bulk = (single_panna_bulk) open(tiles(), R.id.game_card_1);
        AppDriver.type(bulk, R.id.amount_input, "10");
        AppDriver.click(bulk, R.id.key_2);
        AppDriver.click(bulk, R.id.submit);
        // Key 2 adds twelve singlepatti bids at 10; the assert checks only the first two, 129 and
        // 138.
        confirm(12);
        assertTrue(last(12), last(12).startsWith("129/10/OPEN/singlepatti 138/10/OPEN/singlepatti"));
    }

    @Test
    public void spDpTpPlacesTheTypedPattis() throws Exception {
        SpDpTp screen = (SpDpTp) open(tiles(), R.id.game_menu2_1);
        addBet(screen, "128", "10");
        addBet(screen, "370", "20");
        AppDriver.idle(100);
        // Deleting row 0 drops 128/10, so only 370/20 is placed and the wallet falls by 20 to
        // 1480.
        screen.betList.getChildAt(0).findViewById(R.id.delete).performClick();
        AppDriver.click(screen, R.id.submit);
        confirm(1);
        assertEquals("370/20/OPEN/singlepatti", last(1));
        assertEquals("1480", wallet());
    }

    @Test
    public void allInOnePlacesAnyNumberInTheChosenSession() throws Exception {
        AllinOne screen = (AllinOne) open(tiles(), R.id.all_games_3);
        // The close tab sets the session, so the kept bid is recorded with session CLOSE.
        AppDriver.click(screen, R.id.close_tab);
        addBet(screen, "5", "10");
        addBet(screen, "45", "30");
        AppDriver.idle(100);
        // Row 0 is the 5/10 bet; only 45/30 remains, leaving 1500 - 30 = 1470.
        screen.betList.getChildAt(0).findViewById(R.id.delete).performClick();
        AppDriver.click(screen, R.id.submit);
        confirm(1);
        assertEquals("45/30/CLOSE/jodi", last(1));
        assertEquals("1470", wallet());
    }

    @Test
    public void spDpTpRefusesANumberOutsideItsList() throws Exception {
        SpDpTp screen = AppDriver.start(SpDpTp.class, extras("singlepatti", "123", "124"));
        // 122 is not in the started list of 123 and 124, so the input shows an error and no number
        // is stored.
        addBet(screen, "122", "10");
        assertEquals("Enter valid number", screen.numberInput.getError().toString());
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void numberAndAmountRulesStopABetOnTheScreen() throws Exception {
        single_bet bet = (single_bet) open(tiles(), R.id.game_option_5);
        AppDriver.type(bet, R.id.amount_input, "50");
        // With no number typed, add sets the number field's error.
        AppDriver.click(bet, R.id.add);
        assertEquals("Enter valid number", bet.numberInput.getError().toString());
        // A three-digit number is refused on this jodi screen with the same error.
        AppDriver.type(bet, R.id.number_input, "420");
        AppDriver.click(bet, R.id.add);
        assertEquals("Enter valid number", bet.numberInput.getError().toString());
        addBet(bet, "42", "5");
        // Amount 5 is below the limit of 10, so an error dialog is shown and nothing is added.
        assertEquals("Enter amount between 10 - 10000", text(dialog().getWindow().getDecorView(), R.id.msg));
        assertTrue(bet.betNumbers.isEmpty());
        // The grid checks each amount against the limits, and the total against the stored wallet.
        jodi_betting grid = AppDriver.start(jodi_betting.class, extras("jodi", "11", "12"));
        RecyclerView rows = grid.findViewById(R.id.bet_list);
        AppDriver.idle(300);
        ((EditText) rows.getChildAt(0).findViewById(R.id.amount)).setText("5");
        ((EditText) rows.getChildAt(1).findViewById(R.id.amount)).setText("20");
        // Row 0 holds 5, below the per-bet limit, so submit shows the limit dialog before any
        // wallet check.
        AppDriver.click(grid, R.id.submit);
        assertEquals("Enter amount between 10 - 10000", text(dialog().getWindow().getDecorView(), R.id.msg));
        dialog().findViewById(R.id.close).performClick();
        ((EditText) rows.getChildAt(0).findViewById(R.id.amount)).setText("");
        // With row 0 cleared, only 20 remains; the stored wallet is lowered to 15 so the total
        // exceeds it.
        prefs().edit().putString("wallet", "15").commit();
        AppDriver.click(grid, R.id.submit);
        assertEquals("Insufficient wallet balance", text(dialog().getWindow().getDecorView(), R.id.msg));
        // No place-bet request reaches the server for either refusal.
        assertEquals(0, server.log().stream().filter(l -> l.contains("place-bet")).count());
    }

    /** The amount field of the grid row that shows the number. */
    private static EditText amountOf(RecyclerView rows, String number) {
        // Only laid-out children are searched, and a child's index is not its list position once
        // the list has scrolled, so rows are matched by their number text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.number).equals(number)) {
                return rows.getChildAt(i).findViewById(R.id.amount);
            }
        }
        // Thrown when no bound row shows the number, for example a row scrolled out of view.
        throw new AssertionError("no row shows " + number);
    }

    @Test
    public void jodiGridTakesBetsWithinTheLimitsWhateverTheirSumFromAnyRow() throws Exception {
        // Both the server and the stored wallet are raised to 20000, so a 16010 total passes the
        // balance checks on both sides.
        server.users.get("9876543210").put("wallet", "20000");
        prefs().edit().putString("wallet", "20000").commit();
        ArrayList<String> jodis = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // "%02d" pads to two digits, giving the 100 jodis 00 to 99.
            jodis.add(String.format("%02d", i));
        }
        jodi_betting grid = AppDriver.start(jodi_betting.class, extras("jodi").putExtra("list", jodis));
        RecyclerView rows = grid.findViewById(R.id.bet_list);
        AppDriver.idle(300);
        // An amount too long for an int is capped like any other amount above 10000.
        amountOf(rows, "00").setText("123456789012");
        // The twelve-digit amount is replaced by the cap 10000 rather than overflowing an int.
        assertEquals("10000", amountOf(rows, "00").getText().toString());
        amountOf(rows, "01").setText("6000");
        // A row far down the list, bound before the rows above it.
        rows.scrollToPosition(99);
        // Idling after the scroll lets row 99 be bound so amountOf can find it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        amountOf(rows, "99").setText("10");
        // 10000 + 6000 + 10 = 16010, summed from rows bound at different times.
        assertEquals("16010", text(grid.getWindow().getDecorView(), R.id.total));
        // Each bet lies within 10 - 10000, so their sum above 10000 goes on to the confirm dialog.
        AppDriver.click(grid, R.id.submit);
        assertEquals("16010", text(dialog().getWindow().getDecorView(), R.id.total_amount));
        confirm(3);
        assertEquals("00/10000//jodi 01/6000//jodi 99/10//jodi", last(3));
        // The crossing total is exact for an amount too long for an int.
        crossing cross = AppDriver.start(crossing.class, extras("jodi"));
        AppDriver.type(cross, R.id.digits_input, "12");
        AppDriver.type(cross, R.id.amount_input, "12345678901");
        // Four pairs from "12" at 12345678901 each: 4 × 12345678901 = 49382715604.
        assertEquals("49382715604", cross.totalView.getText().toString());
    }

    @Test
    public void sangamTilesSendOnlyTheirOwnNumbersEachTime() throws Exception {
        games tiles = tiles();
        // A single bet screen is opened first, so the sangam tiles below are tapped after another
        // game has already been used.
        open(tiles, R.id.game_option_5);
        // Each tile is tapped twice to show a second tap sends the same-sized list rather than one
        // grown by the first.
        for (int id : new int[] {R.id.game_menu2_2, R.id.game_option_3, R.id.game_card_3}) {
            for (int tap = 0; tap < 2; tap++) {
                clearStarted();
                AppDriver.click(tiles, id);
                // The list is copied out of the intent before it is counted and deduplicated.
                ArrayList<String> list = new ArrayList<>((ArrayList<String>) AppDriver.awaitNext(3000).getSerializableExtra("list"));
                // The game_card_3 tile sends 220 numbers and the other two tiles 230.
                assertEquals(id == R.id.game_card_3 ? 220 : 230, list.size());
                // A set the same size as the list means no number repeats.
                assertEquals(list.size(), new java.util.HashSet<>(list).size());
            }
        }
    }

    /** Bets 25 on 3 on the group screen and confirms it, with the screens started so far cleared. */
    private static void submitGroupBet() {
        BettingGroup group = AppDriver.start(BettingGroup.class, extras("single"));
        AppDriver.type(group, R.id.amount_input, "25");
        AppDriver.click(group, R.id.key_3);
        AppDriver.click(group, R.id.submit);
        // Cleared after the confirm dialog opens, so the next intent awaited is one caused by
        // confirming.
        clearStarted();
        dialog().findViewById(R.id.submit).performClick();
    }

    @Test
    public void disabledAccountOnAGroupBetOpensLoginOnce() throws Exception {
        // Marking the account inactive on the server makes the placement fail with the disabled
        // response.
        server.users.get("9876543210").put("active", "0");
        submitGroupBet();
        assertEquals(login.class.getName(), AppDriver.awaitNext(3000).getComponent().getClassName());
        AppDriver.idle(500);
        // After waiting, no second screen has started, so login was opened only once.
        assertEquals(null, AppDriver.nextStarted());
        assertTrue(ShadowToast.showedToast("Your account temporarily disabled by admin"));
        assertFalse(ShadowToast.showedToast("Session expired ! Please login again"));
    }

    @Test
    public void serverRefusesBetsBeyondTheWalletOrInAClosedSession() throws Exception {
        int before = bids().length();
        // A server balance of 30 is below the 40 bet; the stored wallet stays 1500, so the
        // screen's own check passes and the refusal comes from the server.
        server.users.get("9876543210").put("wallet", "30");
        single_bet bet = AppDriver.start(single_bet.class, extras("single", "1", "2"));
        AppDriver.click(bet, R.id.close_tab);
        addBet(bet, "1", "40");
        AppDriver.click(bet, R.id.submit);
        BetConfirmView sheet = bet.betSubmitter;
        // submit() is called on the sheet directly, and the wait ends when its buttons are shown
        // again after the reply.
        sheet.submit();
        assertTrue(AppDriver.idleUntil(() -> sheet.buttonsLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Insufficient wallet balance", ShadowToast.getTextOfLatestToast());
        server.users.get("9876543210").put("wallet", "1500");
        // Marking market 0 as not closed makes the server refuse the close-session bet, as the
        // toast below shows.
        server.data.getJSONArray("markets").getJSONObject(0).put("is_close", "0");
        // The buttons are hidden before resubmitting, so the wait below sees them shown again by
        // this reply and not the previous one.
        sheet.buttonsLayout.setVisibility(View.GONE);
        sheet.submit();
        assertTrue(AppDriver.idleUntil(() -> sheet.buttonsLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Betting is closed for KALYAN", ShadowToast.getTextOfLatestToast());
        // Neither refusal records a bid, and the confirm dialog stays open for another try.
        assertEquals(before, bids().length());
        assertTrue(sheet.dialog.isShowing());
    }

    @Test
    public void closedMarketShowsItsTimesInsteadOfTheGames() throws Exception {
        AppDriver.home();
        clearStarted();
        // Market row 1, MILAN DAY, is closed in the stub data, so its play button shows a dialog
        // with its times instead of starting a screen.
        AppDriver.market(1).findViewById(R.id.play_game).performClick();
        Dialog shown = dialog();
        View closed = shown.getWindow().getDecorView();
        assertEquals("MILAN DAY", text(closed, R.id.market_name));
        assertEquals("02:00 PM", text(closed, R.id.open_bid));
        assertEquals("04:00 PM", text(closed, R.id.close_bid));
        closed.findViewById(R.id.submit).performClick();
        assertFalse(shown.isShowing());
        assertEquals(null, AppDriver.nextStarted());
        // A market whose open session has passed keeps its open-only games behind the same dialog.
        games tiles = AppDriver.start(games.class, new Intent().putExtra("market", "KALYAN").putExtra("is_open", "0")
                .putExtra("is_close", "1").putExtra("open_time", "10:00 AM").putExtra("close_time", "11:55 PM"));
        // With is_open "0", an open-session tile shows the timing dialog with the close time and
        // starts nothing.
        AppDriver.click(tiles, R.id.game_option_3);
        assertEquals("KALYAN", text(dialog().getWindow().getDecorView(), R.id.market_name));
        assertEquals("11:55 PM", text(dialog().getWindow().getDecorView(), R.id.close_bid));
        assertEquals(null, AppDriver.nextStarted());
        // Its close-session games still open, on the CLOSE tab; going back to OPEN drops the entered bets.
        single_bet bet = (single_bet) open(tiles, R.id.game_menu2_3);
        addBet(bet, "5", "10");
        // The screen starts on the CLOSE tab, so the bet is held with session CLOSE only.
        assertEquals(Arrays.asList("CLOSE"), bet.betTypes);
        AppDriver.click(bet, R.id.open_tab);
        // Switching to the open tab clears the bets entered under CLOSE.
        assertTrue(bet.betNumbers.isEmpty());
    }

    @Test
    public void disabledAccountOrStaleSessionReturnsToLogin() throws Exception {
        int before = bids().length();
        server.users.get("9876543210").put("active", "0");
        // The crossing screen submits straight away, so the disabled response arrives without a
        // confirm dialog.
        crossing screen = AppDriver.start(crossing.class, extras("jodi"));
        AppDriver.type(screen, R.id.digits_input, "12");
        AppDriver.type(screen, R.id.amount_input, "10");
        clearStarted();
        AppDriver.click(screen, R.id.submit);
        Intent next = AppDriver.awaitNext(3000);
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("Your account temporarily disabled by admin"));
        // The disabled response also removes the stored session.
        assertEquals(null, prefs().getString("session", null));
        server.users.get("9876543210").put("active", "1");
        // Reactivating the user and storing a session value the server does not know makes the
        // next placement fail with the expired-session response.
        prefs().edit().putString("mobile", "9876543210").putString("session", "stale").commit();
        submitGroupBet();
        next = AppDriver.awaitNext(3000);
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("Session expired ! Please login again"));
        // Neither attempt records a bid.
        assertEquals(before, bids().length());
    }
}
