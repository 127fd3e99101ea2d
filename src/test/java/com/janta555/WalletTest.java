/*
 * Exercises each wallet screen under Robolectric against the stub server. Before every test the
 * same mobile number signs in, and after it AppDriver.resetApp runs. Tests start a screen, drive
 * its views through AppDriver helpers and wait on the main looper until the reply lands. They then
 * check both the screen's text and the stub's stored data: balances in server.users and arrays in
 * server.data. The private helpers wait for dialogs and list rows, bind rows straight through the
 * adapter and name the screen a click opens, so checks don't depend on layout size.
 */
package com.janta555;

import static com.janta555.AppDriver.clearStarted;
import static com.janta555.AppDriver.dialog;
import static com.janta555.AppDriver.openIntent;
import static com.janta555.AppDriver.prefs;
import static com.janta555.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evveza.androidmatkaa.DepositHistory;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.WithdrawRequests;
import com.evveza.androidmatkaa.bank_history;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.ledger;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.manual_deposit;
import com.evveza.androidmatkaa.manual_request;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.thankyou;
import com.evveza.androidmatkaa.transactions;
import com.evveza.androidmatkaa.withdraw;
import com.evveza.androidmatkaa.TransferCoin;
import com.janta555.stub.StubServer;
import java.net.URL;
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

/** The wallet jobs (statement, deposits, withdrawals, bank details, histories, transfers) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Upper bound in ms for each idleUntil wait; a reply slower than this fails the assertion
     * instead of hanging the test.
     */
    private static final long WAIT = 8000;
    /**
     * The signed-in mobile number, also the key of this user's record in server.users.
     */
    private static final String ME = "9876543210";
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Keeps the stub instance the sign-in talks to, so tests can read and change its data
        // directly.
        server = AppDriver.server();
        AppDriver.signIn(ME, "demo1234");
    }

    @After
    public void restoreStatics() {
        // Runs after every test, including failing ones, so state set during one test does not
        // carry into the next.
        AppDriver.resetApp();
    }

    /** Waits for a dialog showing this message view text, and returns it. */
    private static Dialog awaitDialog(String msg) {
        // Passes only once a dialog is showing, has an R.id.msg view, and that view's trimmed text
        // equals msg exactly. Otherwise it fails after WAIT ms, and the failure text names the
        // expected message.
        assertTrue("no dialog: " + msg, AppDriver.idleUntil(() -> dialog() != null
                && dialog().findViewById(R.id.msg) != null && text(dialog().getWindow().getDecorView(), R.id.msg).trim().equals(msg), WAIT));
        return dialog();
    }

    private static void closeDialogs() {
        // Dismisses every dialog Robolectric recorded as shown, so a following wait or click is
        // satisfied only by a dialog shown after this point.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    /**
     * openIntent clicks the view and returns the intent it started; the test fails here if the
     * click started nothing.
     */
    private static String opened(Activity screen, int id) {
        Intent next = openIntent(screen, id);
        assertNotNull("nothing opened for " + screen.getResources().getResourceEntryName(id), next);
        // The regex strips everything up to the last dot, so ".deposit_money" gives
        // "deposit_money", the bare name the tests compare against.
        return next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    private static RecyclerView rowsOf(RecyclerView list, int n) {
        // Waits until the adapter exists and reports exactly n items; a count that overshoots n
        // keeps waiting and fails after WAIT.
        assertTrue("rows: " + n, AppDriver.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n, WAIT));
        return list;
    }

    /** Row i as the list binds it (with its listeners), whether or not the screen has room to lay it out. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        // Creating and binding a holder by hand gives position i's row with its click listeners
        // attached, even when the list has not laid that position out. The holder is never
        // attached to the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private String wallet() throws Exception {
        // The balance is read as a string from the stub's user record, so checks compare against
        // strings such as "2000".
        return server.users.get(ME).getString("wallet");
    }

    @Test
    public void walletShowsStatementNewestFirstAndOpensItsScreens() throws Exception {
        Wallet page = AppDriver.start(Wallet.class);
        // Waits for the three statement rows.
        RecyclerView list = rowsOf(page.recyclerView, 3);
        // The short idle lets the list lay out children before the child-count check.
        AppDriver.idle(100);
        assertTrue("statement not laid out", list.getChildCount() > 0);
        // Row 0 holds the win entry and row 2 the oldest date, so the statement is expected newest
        // first.
        assertEquals("Win (KALYAN single 3)", text(row(list, 0), R.id.remark));
        assertEquals("950", text(row(list, 0), R.id.amount));
        assertEquals("01-12-2026 10:00 AM", text(row(list, 2), R.id.date));
        // Each opened call clicks a different button on the same page and checks only the started
        // screen's class name, without following it.
        assertEquals("deposit_money", opened(page, R.id.deposit));
        assertEquals("withdraw", opened(page, R.id.withdraw));
        assertEquals("transactions", opened(page, R.id.transactions));
        assertEquals("ledger", opened(page, R.id.ledger));
    }

    @Test
    public void fundsMenuOpensEachWalletScreen() throws Exception {
        funds menu = AppDriver.start(funds.class);
        assertEquals("deposit_money", opened(menu, R.id.deposit));
        assertEquals("withdraw", opened(menu, R.id.withdraw));
        assertEquals("WithdrawDetails", opened(menu, R.id.bank_details));
        assertEquals("bank_history", opened(menu, R.id.bank_history));
        Intent deposits = openIntent(menu, R.id.deposit_history);
        assertEquals(transactions.class.getName(), deposits.getComponent().getClassName());
        // Deposit history reuses the transactions screen and is told apart only by the type extra
        // "deposit".
        assertEquals("deposit", deposits.getStringExtra("type"));
        Intent withdrawals = openIntent(menu, R.id.withdraw_history);
        assertEquals(WithdrawRequests.class.getName(), withdrawals.getComponent().getClassName());
        // The back view finishes the menu instead of starting a screen.
        AppDriver.click(menu, R.id.back);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void gatewayDepositOpensPaymentPageAndCreditsOncePaid() throws Exception {
        // This setting makes the gateway payment open in the app's web view, which the test
        // follows below.
        prefs().edit().putString("gateway_window", "within_app").commit();
        deposit_money page = AppDriver.start(deposit_money.class);
        // The gateways come from the server; the test waits for all three before any amount is
        // checked.
        AppDriver.idleUntil(() -> page.gatewayList.gateways.size() == 3, WAIT);
        AppDriver.click(page, R.id.deposit);
        // With no amount typed, only the input error is set and no dialog follows.
        assertEquals("Enter amount", page.amountInput.getError().toString());
        // Outside every gateway's range: the overall span is shown.
        AppDriver.type(page, R.id.amount, "60000");
        AppDriver.click(page, R.id.deposit);
        // 60000 is above every gateway's maximum, so the dialog quotes the lowest minimum and the
        // highest maximum across the gateways, here 100.0 and 50000.0.
        awaitDialog("You can only deposit between 100.0 and 50000.0");
        closeDialogs();
        // The first gateway that covers the amount opens its payment page in the app.
        AppDriver.click(page, R.id.amount_500);
        assertEquals("500", page.amountInput.getText().toString());
        // Deposit with 500 records a payment in the stub whose gateway is the first one covering
        // 500.
        Intent pay = openIntent(page, R.id.deposit);
        JSONObject payment = server.data.getJSONArray("payments").getJSONObject(0);
        assertEquals("imbgateway", payment.getString("gateway"));
        String url = pay.getStringExtra("url");
        // The page is handed the stub's base URL plus /api/pay/ and the stored payment's id.
        assertEquals(server.baseUrl() + "/api/pay/" + payment.getString("id"), url);
        WebView web = AppDriver.follow(pay).findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Fetching the pay URL marks the payment paid in the stub, raising the balance from 1500
        // to 2000 without the app doing anything more.
        new URL(url).openStream().close();
        assertEquals("2000", wallet());
        // The gateway ends on its success address, which leads back home.
        clearStarted();
        // Started intents were just cleared, so awaitNext returns the screen opened by this
        // callback. The success address reaches the page through the web view's download listener.
        shadowOf(web).getDownloadListener().onDownloadStart("https://success.com/", "", "", "", 0);
        Activity result = AppDriver.follow(AppDriver.awaitNext(2000));
        assertTrue(AppDriver.describe(result).contains("Payment successful"));
        assertEquals("MainActivity", opened(result, R.id.home));
        // A gateway paid in an outside app: its status is asked for when the app returns.
        deposit_money again = AppDriver.start(deposit_money.class);
        // 300 falls inside a gateway's range, so the upigateway button can proceed.
        AppDriver.type(again, R.id.amount, "300");
        // upigateway hands the payment to an outside app through a chooser. The page keeps
        // paymentId so it can ask for that payment's status when the result comes back.
        Intent chooser = openIntent(again, R.id.upigateway);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String id = again.paymentId;
        // The first result arrives before the pay link was fetched, so the stub still reports the
        // payment unpaid.
        shadowOf(again).receiveResult(chooser, Activity.RESULT_OK, null);
        awaitDialog("Payment is not completed yet");
        // Opening the URL inside the chooser's wrapped intent pays the payment in the stub, so the
        // second result below finds it paid.
        new URL(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString()).openStream().close();
        clearStarted();
        shadowOf(again).receiveResult(chooser, Activity.RESULT_OK, null);
        AppDriver.idleUntil(() -> again.isFinishing(), WAIT);
        assertEquals("Coins added to wallet", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), AppDriver.awaitNext(2000).getComponent().getClassName());
        // 300 is added to the 2000 from the first payment, giving 2300. The stub's second payment
        // is marked paid and keeps the id the page held.
        assertEquals("2300", wallet());
        assertEquals("paid", server.data.getJSONArray("payments").getJSONObject(1).getString("status"));
        assertEquals(id, server.data.getJSONArray("payments").getJSONObject(1).getString("id"));
    }

    /**
     * Registers an activity that answers ACTION_VIEW for the upi scheme, so the package manager
     * reports an installed UPI app.
     */
    private static void addUpiApp(Activity page, ComponentName app) throws Exception {
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(app, upi);
    }

    @Test
    public void upiAppDepositIsConfirmedOnceAndNeedsAnApp() throws Exception {
        deposit_money page = AppDriver.start(deposit_money.class);
        AppDriver.type(page, R.id.amount, "500");
        AppDriver.click(page, R.id.gpay);
        // With no UPI app registered, the button only shows the toast and starts nothing.
        assertEquals("No UPI app found", ShadowToast.getTextOfLatestToast());
        // Another UPI app only: the system's chooser offers the installed apps, not the missing one.
        ComponentName system = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // The system chooser activity is registered so that a chooser intent can resolve under
        // Robolectric.
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(system);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(system, choose);
        addUpiApp(page, new ComponentName("com.phonepe.app", "com.phonepe.Pay"));
        Intent chooser = openIntent(page, R.id.gpay);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // With only another UPI app installed, the wrapped intent has no package, so the chooser
        // can offer any UPI app.
        assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        addUpiApp(page, new ComponentName("com.google.android.apps.nbu.paisa.user", "com.google.Pay"));
        Intent pay = openIntent(page, R.id.gpay);
        // Once the button's own app is installed, the intent targets that package directly, and
        // the am query parameter carries the typed 500.
        assertEquals("com.google.android.apps.nbu.paisa.user", pay.getPackage());
        assertEquals("500", pay.getData().getQueryParameter("am"));
        // The same reply object is reused for the second report below, so both reports carry
        // identical transaction fields.
        Intent reply = new Intent().putExtra("response", "txnId=UPITXN1001&responseCode=00&Status=SUCCESS&txnRef=UPIREF1001");
        shadowOf(page).receiveResult(pay, Activity.RESULT_OK, reply);
        // A confirmed payment finishes the page and credits 500 on top of 1500.
        assertTrue(AppDriver.idleUntil(page::isFinishing, WAIT));
        assertEquals("Coins added to wallet", ShadowToast.getTextOfLatestToast());
        assertEquals("2000", wallet());
        // The same payment reported again is not credited twice.
        deposit_money again = AppDriver.start(deposit_money.class);
        AppDriver.type(again, R.id.amount, "500");
        // The second report reaches the stub with the same transaction fields as the first.
        shadowOf(again).receiveResult(openIntent(again, R.id.gpay), Activity.RESULT_OK, reply);
        // The duplicate is reported in a dialog using the platform message view, not the app's
        // R.id.msg layout, and the balance stays at 2000.
        assertTrue(AppDriver.idleUntil(() -> dialog() != null && dialog().findViewById(android.R.id.message) != null, WAIT));
        assertEquals("This payment is already added.", text(dialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals("2000", wallet());
    }

    @Test
    public void manualDepositRequestIsRecordedAndListedInDepositHistory() throws Exception {
        deposit_money deposit = AppDriver.start(deposit_money.class);
        // The manual screen is reached by following the intent started by the deposit page's
        // manual button.
        manual_deposit page = (manual_deposit) AppDriver.follow(openIntent(deposit, R.id.manual));
        RecyclerView list = rowsOf(page.recyclerView, 1);
        // The single row holds the payment methods: the UPI id, a QR image that loads after the
        // row is bound, and a copy button.
        View methods = row(list, 0);
        assertEquals("payee@upi", text(methods, R.id.upi_id));
        assertTrue(AppDriver.idleUntil(() -> ((ImageView) methods.findViewById(R.id.qr_image)).getDrawable() != null, WAIT));
        // Copy puts the UPI id on the system clipboard as the first item of the primary clip.
        methods.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("payee@upi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        manual_request form = (manual_request) AppDriver.follow(openIntent(page, R.id.submit_request));
        AppDriver.type(form, R.id.amount, "700");
        AppDriver.click(form, R.id.submit);
        // An amount alone is not enough: the empty transaction-id field gets an error and nothing
        // is sent.
        assertEquals("Enter transaction id", form.transactionIdInput.getError().toString());
        AppDriver.type(form, R.id.transaction_id, "UTR123456");
        AppDriver.type(form, R.id.note, "paid by upi");
        AppDriver.click(form, R.id.submit);
        // Success is shown as a platform AlertDialog, whose message is read through its shadow.
        AppDriver.idleUntil(() -> dialog() instanceof AlertDialog, WAIT);
        assertEquals("Deposit request submitted. It will be added after checking.",
                shadowOf((AlertDialog) dialog()).getMessage().toString());
        // The stub stores the request with amount 700 and the mode "Manual Deposit".
        JSONObject saved = server.data.getJSONArray("deposit_requests").getJSONObject(0);
        assertEquals("700", saved.getString("amount"));
        assertEquals("Manual Deposit", saved.getString("deposit_mode"));
        // The same transaction id again is refused.
        closeDialogs();
        // The form still holds UTR123456, so this repeat submit is refused. The refusal comes as a
        // toast, not a dialog, so the wait is on the toast text.
        AppDriver.click(form, R.id.submit);
        AppDriver.idleUntil(() -> "This transaction id is already submitted".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals("This transaction id is already submitted", ShadowToast.getTextOfLatestToast());
        DepositHistory history = AppDriver.start(DepositHistory.class);
        RecyclerView rows = rowsOf(history.historyList, 1);
        // Deposit history lists the stored request as Pending with its transaction id. The amount
        // is checked with contains, so extra text around 700 is allowed.
        assertTrue(text(row(rows, 0), R.id.amount).contains("700"));
        assertEquals("UTR123456", text(row(rows, 0), R.id.transaction_id));
        assertEquals("Pending", text(row(rows, 0), R.id.status));
    }

    /**
     * Closes earlier dialogs, fills and submits the amount, then presses yes on the confirm
     * dialog. It expects that dialog to be showing as soon as the click returns.
     */
    private void withdrawAmount(withdraw page, String amount) {
        closeDialogs();
        AppDriver.type(page, R.id.amount, amount);
        AppDriver.click(page, R.id.submit);
        dialog().findViewById(R.id.yes).performClick();
    }

    @Test
    public void withdrawTakesBalanceAndFilesRequestWithinLimits() throws Exception {
        withdraw page = AppDriver.start(withdraw.class);
        // A set accountNumber shows that the page's load reply has arrived; the conditions dialog
        // is also showing by then.
        AppDriver.idleUntil(() -> page.accountNumber != null, WAIT);
        assertEquals("Withdrawals are paid from 10 AM to 8 PM to your default bank account.",
                text(dialog().getWindow().getDecorView(), R.id.condition).trim());
        // Three amounts walk the limits: 100 is under the minimum of 500, and 5000 is over the
        // 1500 balance.
        withdrawAmount(page, "100");
        awaitDialog("Minimum withdraw amount is 500");
        withdrawAmount(page, "5000");
        awaitDialog("Insufficient wallet balance");
        withdrawAmount(page, "600");
        // 600 passes both checks, leaving 1500 − 600 = 900 in the stub and on screen.
        Dialog done = awaitDialog("Withdraw request of 600 submitted to State Bank of India xx2333");
        assertEquals("900", wallet());
        assertEquals("\u20B9900", text(page.getWindow().getDecorView(), R.id.wallet));
        clearStarted();
        // The success dialog's requests button opens the request list with type "withdraw".
        done.findViewById(R.id.requests).performClick();
        Intent next = AppDriver.awaitNext(2000);
        assertEquals("withdraw", next.getStringExtra("type"));
        WithdrawRequests list = (WithdrawRequests) AppDriver.follow(next);
        RecyclerView rows = rowsOf(list.recyclerView, 1);
        assertEquals("600", text(row(rows, 0), R.id.amount));
        assertEquals("Pending", text(row(rows, 0), R.id.status));
        // Without a bank account the withdraw button asks for one first.
        server.data.put("bank_accounts", new JSONArray());
        // The stub's bank accounts were emptied before this page started, so its load finds none.
        withdraw again = AppDriver.start(withdraw.class);
        // The conditions dialog is waited for and dismissed, so the next dialog is the add-bank
        // prompt.
        AppDriver.idleUntil(() -> dialog() != null, WAIT);
        closeDialogs();
        AppDriver.type(again, R.id.amount, "600");
        AppDriver.click(again, R.id.submit);
        assertEquals("Add your bank details before withdrawing.", text(dialog().getWindow().getDecorView(), R.id.msg));
        clearStarted();
        // Edit in the prompt opens the bank-details screen.
        dialog().findViewById(R.id.edit).performClick();
        assertEquals(WithdrawDetails.class.getName(), AppDriver.awaitNext(2000).getComponent().getClassName());
    }

    @Test
    public void bankDetailsAddSetDefaultDeleteAndDeletedHistory() throws Exception {
        WithdrawDetails page = AppDriver.start(WithdrawDetails.class);
        RecyclerView list = rowsOf(page.findViewById(R.id.recyclerView), 1);
        // The saved-account rows use the form's ids too, so the form is reached through the screen's fields.
        page.ifscInput.setText("hdfc0000001");
        // The IFSC lookup reply fills the bank and branch fields, which the wait below polls for.
        AppDriver.click(page, R.id.verify_ifsc);
        AppDriver.idleUntil(() -> page.bankInput.getText().length() > 0, WAIT);
        assertEquals("HDFC Bank", page.bankInput.getText().toString());
        assertEquals("Fort", page.branchInput.getText().toString());
        page.nameInput.setText("Demo Player");
        // An account number of 12 is refused with a dialog before the 12-digit number is accepted.
        page.accountNumberInput.setText("12");
        AppDriver.click(page, R.id.submit);
        awaitDialog("Enter a valid account number");
        page.accountNumberInput.setText("555566667777");
        AppDriver.click(page, R.id.submit);
        awaitDialog("Bank details added");
        // After adding, the list reloads to two rows, with the new account at index 1.
        rowsOf(list, 2);
        assertEquals("555566667777", text(row(list, 1), R.id.ac_no));
        // The new account becomes the default, and the old one is deleted.
        row(list, 1).findViewById(R.id.layout).performClick();
        // Tapping a row's layout makes it the default. The wait reads the stub until the second
        // account's active is "1", and the first must then be "0".
        AppDriver.idleUntil(() -> server.data.optJSONArray("bank_accounts").optJSONObject(1).optString("active").equals("1"), WAIT);
        assertEquals("0", server.data.getJSONArray("bank_accounts").getJSONObject(0).getString("active"));
        // Delete asks for confirmation, and the list drops to one row only after yes.
        row(list, 0).findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.yes).performClick();
        rowsOf(list, 1);
        JSONArray left = server.data.getJSONArray("bank_accounts");
        assertEquals(1, left.length());
        assertEquals("555566667777", left.getJSONObject(0).getString("acno"));
        // Bank history still lists two entries, with the deleted old account at index 1.
        bank_history history = AppDriver.start(bank_history.class);
        RecyclerView rows = rowsOf(history.recyclerView, 2);
        assertEquals("000111222333", text(row(rows, 1), R.id.ac_no));
    }

    @Test
    public void transactionsListOnlyDepositsAndPassbookPages() throws Exception {
        transactions deposits = AppDriver.start(transactions.class);
        RecyclerView rows = rowsOf(deposits.recyclerView, 1);
        // Only the deposit entry is listed, with the rupee sign before 1150.
        assertEquals("\u20B91150", text(row(rows, 0), R.id.amount));
        JSONArray txns = server.data.getJSONArray("wallet_txns");
        // Twelve debit entries with ids 4 to 15 are added, giving 15 entries with the three seeded
        // ones.
        for (int i = 4; i <= 15; i++) {
            txns.put(new JSONObject().put("id", i).put("mobile", ME).put("date", "02-12-2026 10:00 AM")
                    .put("amount", "10").put("type", "debit").put("remark", "Bid " + i)
                    .put("before_wallet", "0").put("after_wallet", "0").put("kind", "bid"));
        }
        passbook book = AppDriver.start(passbook.class);
        // The first page holds 10 entries, newest first: ids 15 down to 6.
        AppDriver.idleUntil(() -> book.dates.size() == 10, WAIT);
        assertEquals("Bid 15", book.remarks.get(0));
        // lastId is the id of the last loaded entry, 6, from which the next page is asked for.
        assertEquals(6, book.lastId);
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // Scrolling past row 9 makes the page fetch the rest, so five more entries arrive and
        // hasMore turns false.
        list.scrollToPosition(9);
        list.scrollBy(0, 2000);
        AppDriver.idleUntil(() -> book.dates.size() == 15 && !book.hasMore, WAIT);
        // Index 14 is the oldest entry, a seeded deposit.
        assertEquals("Deposit by imbgateway", book.remarks.get(14));
        assertEquals(15, book.adapter.getItemCount());
    }

    @Test
    public void ledgerListsTheServersEntries() throws Exception {
        ledger page = AppDriver.start(ledger.class);
        RecyclerView rows = rowsOf(page.recyclerView, 3);
        assertEquals("Win (KALYAN single 3)", text(row(rows, 0), R.id.remark));
        assertEquals("950", text(row(rows, 0), R.id.amount));
        assertEquals("01-12-2026 10:00 AM", text(row(rows, 2), R.id.date));
    }

    /** A reply that is an HTML page (a proxy's error page) shows the unknown-error dialog on each wallet screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void nonJsonRepliesShowTheErrorDialog() throws Exception {
        String unknown = "An unknown error occurred.";
        // Each pair names a stub route that will answer with HTML and the screen whose load calls
        // that route.
        Object[][] loads = {{"transactions", transactions.class}, {"deposit-history", DepositHistory.class},
                {"withdraw-popup", withdraw.class}, {"withdraw-requests", WithdrawRequests.class},
                {"passbook", passbook.class}, {"withdraw-details", WithdrawDetails.class}};
        for (Object[] load : loads) {
            // htmlPages is not cleared inside the loop, so earlier routes keep answering HTML
            // while later screens load.
            server.htmlPages.add((String) load[0]);
            AppDriver.start((Class<? extends Activity>) load[1]);
            awaitDialog(unknown);
            closeDialogs();
        }
        // Clearing lets the details list load normally; the action routes are then switched to
        // HTML one at a time.
        server.htmlPages.clear();
        WithdrawDetails page = AppDriver.start(WithdrawDetails.class);
        RecyclerView list = rowsOf(page.findViewById(R.id.recyclerView), 1);
        server.htmlPages.add("withdraw-details-default");
        row(list, 0).findViewById(R.id.layout).performClick();
        awaitDialog(unknown);
        closeDialogs();
        server.htmlPages.add("withdraw-details-delete");
        row(list, 0).findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.yes).performClick();
        awaitDialog(unknown);
        closeDialogs();
        server.htmlPages.add("withdraw-details-add");
        // Submit reaches the add route, which answers HTML, without the form being filled first.
        AppDriver.click(page, R.id.submit);
        awaitDialog(unknown);
        closeDialogs();
        // The manual request is filled with an amount and a transaction id so that it passes its
        // field checks and reaches the HTML route.
        server.htmlPages.add("manual-deposit-request");
        manual_request form = AppDriver.start(manual_request.class);
        AppDriver.type(form, R.id.amount, "700");
        AppDriver.type(form, R.id.transaction_id, "UTR123456");
        AppDriver.click(form, R.id.submit);
        awaitDialog(unknown);
    }

    @Test
    public void transferCoinMovesBalanceAndRefusesWrongPassword() throws Exception {
        TransferCoin page = AppDriver.start(TransferCoin.class);
        // The amount and the receiving mobile stay typed across both submits; only the password
        // changes.
        AppDriver.type(page, R.id.amount, "200");
        AppDriver.type(page, R.id.mobile, "9123456780");
        AppDriver.type(page, R.id.password, "wrong");
        AppDriver.click(page, R.id.submit);
        // The wrong password is refused and the balance stays at 1500.
        awaitDialog("Wrong password");
        assertEquals("1500", wallet());
        closeDialogs();
        AppDriver.type(page, R.id.password, "demo1234");
        AppDriver.click(page, R.id.submit);
        AppDriver.idleUntil(() -> dialog() instanceof AlertDialog && shadowOf((AlertDialog) dialog()).getMessage() != null, WAIT);
        // 200 moves from the sender's 1500, leaving 1300, to the receiver's stub record, which
        // ends at 200.
        assertEquals("200 coins transferred to Otp Player", shadowOf((AlertDialog) dialog()).getMessage().toString());
        assertEquals("1300", wallet());
        assertEquals("\u20B91300", text(page.getWindow().getDecorView(), R.id.wallet));
        assertEquals("200", server.users.get("9123456780").getString("wallet"));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button was pressed just above, and the page must finish within 2000 ms.
        assertTrue(AppDriver.idleUntil(page::isFinishing, 2000));
    }

    @Test
    public void thankyouGoesHomeOrBackToTheMarket() throws Exception {
        thankyou page = AppDriver.start(thankyou.class);
        // Home opens MainActivity and finishes the thank-you page.
        assertEquals("MainActivity", opened(page, R.id.home));
        assertTrue(page.isFinishing());
        // With market extras, play_again opens the games screen and passes the market on.
        Intent bet = new Intent(RuntimeEnvironment.getApplication(), thankyou.class).putExtra("market", "KALYAN")
                .putExtra("is_open", "1").putExtra("is_close", "1");
        thankyou again = AppDriver.start(thankyou.class, bet);
        Intent next = openIntent(again, R.id.play_again);
        assertEquals("games", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals("KALYAN", next.getStringExtra("market"));
    }
}
