/*
 * Routes a click to one of many screen actions, chosen by an integer kind that is fixed at
 * construction together with a target object. onClick switches on kind, casts target to the screen
 * type that case expects, and then reads and writes that screen's public fields directly: session
 * flags, button styles, bet lists, totals, filters and dialogs. Two cases build Volley requests,
 * and several build confirmation or error dialogs; each hands the screen to listener classes,
 * which carry the rest of the flow. The bet cases keep the screen's number, amount and type or
 * session lists in step by index, because the adapters read them as parallel lists.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.OtpResponseListener;
import app.ui.OtpErrorListener;
import app.ui.OtpSignupRequest;
import app.ui.AppConstants;
import app.ui.DismissClickListener;
import app.ui.ProgressDialogHelper;
import app.ui.BetListAdapter;
import app.ui.SingleBetsConfirmAdapter;
import app.ui.PlaceBetClickListener;
import app.ui.DialogDismissListener2;
import app.ui.BidHistoryAdapter;
import app.ui.BetConfirmHelper;
import app.ui.HideOnAnimationEnd;
import app.ui.SubmitIdeaRequest;

import app.input.ResponseHandler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.janta555.R;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.DepositHistory;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.MarketCloseView;
import com.evveza.androidmatkaa.OTPVerification;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.SubmitIdea;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.WithdrawRequests;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.jodi_betting;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.starline_games;
import com.evveza.androidmatkaa.starline_timings;
import com.evveza.androidmatkaa.thankyou;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import s.StringConcat;

/**
 * Shared click listener; the kind selects which screen action runs on the target.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the switch case in onClick. Kinds 1 to 27 have their own cases, and any other value
     * runs the thank-you default.
     */
    public final int kind;
    /**
     * The screen object each case casts and acts on. It is held as Object so that one listener
     * class can serve every screen listed in the switch.
     */
    public final Object target;

    /**
     * The kind and target are fixed at construction, so one instance always runs the same action
     * on the same object.
     */
    public ClickDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view itself is never read; everything an action needs is reached through target.
     * Most cases end in break, but kind 23 can also leave early with return when one entry fails
     * its amount check.
     */
    @Override
    public void onClick(View view) {
        // The kind picks the action, and target must be the type that case casts to, or the cast
        // throws ClassCastException. Every kind not listed, including 28 and above and negatives,
        // falls to default and needs a thankyou target.
        switch (kind) {
            // Selects the close session: selectedSession becomes 1, the close button gets accent
            // text on the round login drawable, and the open button drops to white text on the
            // gray drawable. Kinds 5, 18, 19 and 24 use the same color and drawable pairs.
            case 1: {
                AllinOne activity = (AllinOne) target;
                activity.selectedSession = 1;
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                break;
            }
            // Opens the bids list from any Context. The caller finishes itself only when it is the
            // funds screen; any other caller is left running below the new screen.
            case 2: {
                Context ctx = (Context) target;
                ctx.startActivity(new Intent(ctx, my_bids.class));
                if (ctx instanceof funds) {
                    ((Activity) ctx).finish();
                }
                break;
            }
            // Starts the chat screen with FLAG_ACTIVITY_NEW_TASK; the list screen is not finished.
            case 3: {
                ChatList activity = (ChatList) target;
                activity.getClass();
                activity.startActivity(new Intent(activity, ChatStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            // Kinds 4, 6, 16 and 25 only forward the click to the screen's onBackPressed, while
            // kinds 15, 20 and 27 call finish directly.
            case 4:
                ((ChatStart) target).onBackPressed();
                break;
            // Highlights the open button and dims the close one. Unlike kinds 1 and 24, it changes
            // no session field on the activity.
            case 5: {
                CrossingJodi activity = (CrossingJodi) target;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                break;
            }
            case 6:
                ((DepositHistory) target).onBackPressed();
                break;
            case 7: {
                FamilySangam activity = (FamilySangam) target;
                // Kinds 7 and 21 pass the same six values to the screen's betHelper.confirmBets,
                // with an empty string last. Nothing is checked here before that call.
                activity.betHelper.confirmBets(activity.marketName, activity.firstInput, activity.secondInput, activity.amountInput, activity.gameName, "");
                break;
            }
            case 8: {
                GameHistory activity = (GameHistory) target;
                // Applies the filter panel. Each checkbox state is copied into its flag, and the
                // picked market into marketFilter, before anything is reloaded, so the reload sees
                // the new filters.
                activity.winFilterOn = activity.winFilterBox.isChecked();
                activity.lossFilterOn = activity.lossFilterBox.isChecked();
                activity.pendingFilterOn = activity.pendingFilterBox.isChecked();
                activity.openFilterOn = activity.openFilterBox.isChecked();
                activity.closeFilterOn = activity.closeFilterBox.isChecked();
                activity.marketFilter = activity.marketPicker.selectedMarket;
                // The slide-down fade-out is given a HideOnAnimationEnd built from the activity
                // and runs on the filter panel while the list below is rebuilt.
                Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down_fade_out);
                slideDown.setAnimationListener(new HideOnAnimationEnd(activity));
                activity.filterPanel.startAnimation(slideDown);
                // The nine lists are parallel, with one entry per bid at the same index, so all of
                // them are cleared together. Clearing only some would leave BidHistoryAdapter with
                // lists of different sizes.
                activity.bidDates.clear();
                activity.bidMarkets.clear();
                activity.bidAmounts.clear();
                activity.bidNumbers.clear();
                activity.bidTimes.clear();
                activity.bidIds.clear();
                activity.bidGames.clear();
                activity.bidStatuses.clear();
                activity.bidOnlyDates.clear();
                // Paging state is reset before loadHistory runs: offset 0, a fresh adapter over
                // the now-empty lists, canLoadMore true and isLoading false. The call therefore
                // starts from the same state as a first load.
                activity.pageOffset = 0;
                activity.historyAdapter = new BidHistoryAdapter(activity.bidDates, activity.bidMarkets, activity.bidAmounts, activity.bidNumbers, activity.bidTimes, activity.bidIds, activity.bidGames, activity.bidStatuses, activity.bidOnlyDates);
                activity.historyRecycler.setAdapter(activity.historyAdapter);
                activity.canLoadMore = Boolean.valueOf(true);
                activity.isLoading = Boolean.valueOf(false);
                activity.loadHistory();
                break;
            }
            case 9: {
                MarketCloseView activity = (MarketCloseView) target;
                activity.dismiss();
                break;
            }
            case 10: {
                OTPVerification activity = (OTPVerification) target;
                // The OTP is submitted only when it is exactly four characters long. An empty or
                // wrong-length value shows the Enter OTP toast and sends nothing.
                if (!activity.getOtp().isEmpty() && activity.getOtp().length() == 4) {
                    // The progress dialog is stored on the activity and shown before the request
                    // is queued, so it can be reached through the activity that both listeners are
                    // given.
                    activity.progressDialog = new ProgressDialogHelper(activity);
                    activity.progressDialog.show();
                    // A new Volley queue is created on each submit, from the application context
                    // rather than from the activity.
                    RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                    Request<String> request = new OtpSignupRequest(activity,
                            StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "verifyOTP"),
                            new OtpResponseListener(activity),
                            new OtpErrorListener(activity));
                    // DefaultRetryPolicy gets an initial timeout of 0 ms along with Volley's
                    // default retry count and backoff multiplier; kind 14 uses the same policy.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                } else {
                    Toast.makeText(activity, "Enter OTP", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 11: {
                RedBracket activity = (RedBracket) target;
                // Bracket bets are added only when the amount field is non-empty and its value is
                // at least the minimum single bet. That minimum is read from the cuevasoft
                // preferences under min_single_bet_amount, with AppConstants.defaultMinBet passed
                // to the reader. Otherwise the bet amount dialog is shown and no list changes.
                if (!androidx.activity.ActivityHelpers.isEmpty(activity.amountInput) && androidx.activity.ActivityHelpers.parseInt(activity.amountInput) >= ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                    boolean halfBracket = activity.halfBracketBox.isChecked();
                    // These are the activity's own lists, not copies, so entries added here stay
                    // after the click, and the next click appends to them.
                    ArrayList<String> types = activity.types;
                    ArrayList<String> numbers = activity.numbers;
                    ArrayList<String> amounts = activity.amounts;
                    // Each checked box adds ten fixed jodi numbers and ten empty session entries.
                    // Amounts are added alongside them, so the three lists grow together for
                    // BetListAdapter.
                    if (halfBracket) {
                        androidx.activity.ActivityHelpers.addAll(numbers, "05", "16", "27", "38");
                        androidx.activity.ActivityHelpers.addAll(numbers, "49", "50", "61", "72");
                        numbers.add("83");
                        numbers.add("94");
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        amounts.add(activity.amountInput.getText().toString());
                        types.add("");
                        types.add("");
                        androidx.activity.ActivityHelpers.addAll(types, "", "", "", "");
                        androidx.activity.ActivityHelpers.addAll(types, "", "", "", "");
                    }
                    // The full bracket is checked on its own, so ticking both boxes adds twenty
                    // entries. With an amount of 10, the lists grow by 20 and the total rises by
                    // 200.
                    if (activity.fullBracketBox.isChecked()) {
                        androidx.activity.ActivityHelpers.addAll(numbers, "00", "11", "22", "33");
                        androidx.activity.ActivityHelpers.addAll(numbers, "44", "55", "66", "77");
                        numbers.add("88");
                        numbers.add("99");
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        ViewHelpers.addText(activity.amountInput, amounts);
                        amounts.add(activity.amountInput.getText().toString());
                        types.add("");
                        types.add("");
                        androidx.activity.ActivityHelpers.addAll(types, "", "", "", "");
                        androidx.activity.ActivityHelpers.addAll(types, "", "", "", "");
                    }
                    // A new BetListAdapter over the three lists replaces the old one on every
                    // click, and the count text is refreshed from numbers.
                    BetListAdapter adapter = new BetListAdapter(numbers, amounts, types, activity);
                    ViewHelpers.setGridLayout(1, activity.betsRecycler);
                    activity.betsRecycler.setAdapter(adapter);
                    ViewHelpers.showCount(numbers, new StringBuilder(), "", activity.totalBidsText);
                    // The total is summed again from every amount, earlier entries included. If an
                    // earlier click left ten entries of 10 and this click adds ten entries of 20
                    // through the full box, the total is 100 + 200 = 300. Integer.parseInt throws
                    // NumberFormatException if any stored amount is not a plain integer.
                    activity.totalAmount = 0;
                    for (int j = 0; j < amounts.size(); j++) {
                        activity.totalAmount += Integer.parseInt(amounts.get(j));
                    }
                    androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                } else {
                    BetConfirmHelper.showBetAmountDialog(activity);
                }
                break;
            }
            case 12: {
                Settings activity = (Settings) target;
                activity.getClass();
                // Leaves settings for the funds screen and finishes, so back navigation from funds
                // does not return to this screen.
                activity.startActivity(new Intent(activity.getApplicationContext(), funds.class));
                activity.finish();
                break;
            }
            case 13: {
                SpMotor activity = (SpMotor) target;
                // Selects the open session (session 0) using solid primary and gray colors rather
                // than drawables, and turns the submit button primary.
                activity.session = 0;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openButton.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.font));
                activity.closeButton.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                // When openAvailable is anything but "1", all entered bets are dropped and the
                // list shows empty. The submit button then reads Bidding closed on gray, which
                // overrides the primary color set just above.
                if (!activity.openAvailable.equals("1")) {
                    activity.numbers.clear();
                    activity.amounts.clear();
                    activity.types.clear();
                    RecyclerView.Adapter adapter = new BetListAdapter(activity.numbers, activity.amounts, activity.types, activity);
                    ViewHelpers.setGridLayout(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    ViewHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.countView);
                    activity.submitButton.setText("Bidding closed");
                    activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                }
                break;
            }
            case 14: {
                SubmitIdea activity = (SubmitIdea) target;
                // An empty idea sets a field error and sends nothing. Otherwise the progress
                // dialog is shown and the idea is sent to the submit-idea path under
                // AppConstants.apiUrl.
                if (androidx.activity.ActivityHelpers.isEmpty(activity.ideaInput)) {
                    activity.ideaInput.setError("Enter idea");
                } else {
                    activity.progressDialog = new ProgressDialogHelper(activity);
                    activity.progressDialog.show();
                    RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                    Request<String> request = new SubmitIdeaRequest(activity,
                            StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "submit-idea"),
                            new r1.ResponseAndErrorListener(activity, 9, null),
                            new ResponseHandler(18, activity));
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                break;
            }
            case 15:
                ((WithdrawDetails) target).finish();
                break;
            case 16:
                ((WithdrawRequests) target).onBackPressed();
                break;
            case 17: {
                ChatActivityChat activity = (ChatActivityChat) target;
                // Permissions are chosen by SDK level. From 33 on, only READ_MEDIA_IMAGES is
                // checked. From 29 to 32, READ_EXTERNAL_STORAGE alone is checked; below 29, both
                // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE. Below 33 the chosen array is
                // kept in pendingPermissions, and every entry must equal 0 (granted).
                boolean hasPermission = true;
                if (Build.VERSION.SDK_INT >= 33) {
                    hasPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0;
                } else {
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.pendingPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        activity.pendingPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    } else {
                        activity.pendingPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    }
                    for (String permission : activity.pendingPermissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            hasPermission = false;
                            break;
                        }
                    }
                }
                // With permission, an image chooser opens with request code 1. Otherwise
                // ChatActivityChat.STORAGE_PERMISSIONS is requested with request code 2, and
                // nothing is picked on this click.
                if (hasPermission) {
                    activity.getClass();
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    activity.startActivityForResult(Intent.createChooser(intent, "Select Image"), 1);
                } else {
                    ActivityCompat.requestPermissions(activity, ChatActivityChat.STORAGE_PERMISSIONS, 2);
                }
                break;
            }
            case 18: {
                choice_pana_spdp activity = (choice_pana_spdp) target;
                // Same open-session selection as kind 19: session 0 with the open button
                // highlighted. If openAvailable is not "1", the lists are cleared and shown empty.
                activity.session = 0;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                if (!activity.openAvailable.equals("1")) {
                    activity.numbers.clear();
                    activity.amounts.clear();
                    activity.types.clear();
                    RecyclerView.Adapter adapter = new BetListAdapter(activity.numbers, activity.amounts, activity.types, activity);
                    ViewHelpers.setGridLayout(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    ViewHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.countView);
                    // The total is summed over amounts that were just cleared, so here it always
                    // comes to 0, and the total view shows 0.
                    activity.totalAmount = 0;
                    for (int j = 0; j < activity.amounts.size(); j++) {
                        activity.totalAmount += Integer.parseInt(activity.amounts.get(j));
                    }
                    androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), activity.totalAmount, "", activity.totalView);
                }
                break;
            }
            case 19: {
                digit_based_jodi activity = (digit_based_jodi) target;
                // Same steps as kind 18, on the digit-based jodi screen, including the reset of
                // totalAmount to 0 when the open session is closed.
                activity.session = 0;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                if (!activity.openAvailable.equals("1")) {
                    activity.numbers.clear();
                    activity.amounts.clear();
                    activity.types.clear();
                    RecyclerView.Adapter adapter = new BetListAdapter(activity.numbers, activity.amounts, activity.types, activity);
                    ViewHelpers.setGridLayout(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    ViewHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.countView);
                    activity.totalAmount = 0;
                    for (int j = 0; j < activity.amounts.size(); j++) {
                        activity.totalAmount += Integer.parseInt(activity.amounts.get(j));
                    }
                    androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), activity.totalAmount, "", activity.totalView);
                }
                break;
            }
            case 20: {
                earn activity = (earn) target;
                activity.finish();
                break;
            }
            case 21: {
                fullsangam activity = (fullsangam) target;
                activity.betHelper.confirmBets(activity.marketName, activity.firstInput, activity.secondInput, activity.amountInput, activity.gameName, "");
                break;
            }
            case 22: {
                // Opens withdrawal details in a new task. Because of the cast to funds, any other
                // target throws ClassCastException.
                Context ctx = (funds) target;
                ctx.getClass();
                ctx.startActivity(new Intent(ctx, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 23: {
                jodi_betting activity = (jodi_betting) target;
                // The whole bet total must reach the stored minimum single-bet amount; the maximum
                // is a per-bet limit, checked on each entry below. The wallet check runs only after
                // that passes, and the per-entry checks only after both pass.
                if (activity.totalAmount < ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                    BetConfirmHelper.showBetAmountDialog(activity);
                } else if (!AppConstants.hasSufficientWallet(activity, activity.totalAmount)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                    TextView closeButton = (TextView) dialogView.findViewById(R.id.close);
                    AlertDialog dialog = androidx.activity.ActivityHelpers.createDialog(builder, dialogView, false);
                    closeButton.setOnClickListener(new DismissClickListener(dialog, 9));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                } else {
                    // The three selected lists are parallel and rebuilt from scratch on each
                    // click, so an earlier attempt leaves nothing behind in them.
                    activity.selectedAmounts.clear();
                    activity.selectedNumbers.clear();
                    activity.selectedSessions.clear();
                    // Suppose the stored minimum is 10 and the maximum 1000. Amounts "0", "20",
                    // "5" stop at "5": the selections are cleared, the amount dialog shows, and
                    // return leaves onClick, so no confirm dialog opens. Amounts "0", "20", "50"
                    // pass, and two bets are selected.
                    for (int i = 0; i < activity.amounts.size(); i++) {
                        // A "0" entry skips the minimum check but must still respect the maximum
                        if ((!activity.amounts.get(i).equals("0") && Integer.parseInt(activity.amounts.get(i)) < ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) || Integer.parseInt(activity.amounts.get(i)) > ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMaxBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "max_single_bet_amount")) {
                            activity.selectedAmounts.clear();
                            activity.selectedNumbers.clear();
                            activity.selectedSessions.clear();
                            BetConfirmHelper.showBetAmountDialog(activity);
                            return;
                        }
                        // Zero amounts mark unused rows and are skipped. Each kept entry adds one
                        // number, one amount and one session at the same index; jodi bets get an
                        // empty session, and other game types take the spinner's current item.
                        if (!activity.amounts.get(i).equals("0")) {
                            activity.selectedNumbers.add("" + (String) activity.numbers.get(i));
                            activity.selectedAmounts.add(activity.amounts.get(i));
                            if (activity.gameType.equals("jodi")) {
                                activity.selectedSessions.add("");
                            } else {
                                activity.selectedSessions.add(activity.sessionSpinner.getSelectedItem().toString());
                            }
                        }
                    }
                    // A second wallet check on the same totalAmount decides between the
                    // confirmation dialog and the error dialog. The BetConfirmHelper instance is
                    // handed to PlaceBetClickListener for the submit.
                    BetConfirmHelper betAmountDialog = new BetConfirmHelper();
                    String marketName = activity.marketName;
                    int totalAmount = activity.totalAmount;
                    String timing = activity.timing;
                    if (AppConstants.hasSufficientWallet(activity, totalAmount)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
                        builder.setView(dialogView);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        TextView titleText = (TextView) dialogView.findViewById(R.id.title);
                        RecyclerView betsRecycler = (RecyclerView) dialogView.findViewById(R.id.recycler);
                        TextView totalBidText = (TextView) dialogView.findViewById(R.id.total_bid);
                        TextView totalAmountText = (TextView) dialogView.findViewById(R.id.total_amount);
                        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
                        TextView submitButton = (TextView) dialogView.findViewById(R.id.submit);
                        TextView beforeDeductionText = (TextView) dialogView.findViewById(R.id.before_deduction);
                        TextView afterDeductionText = (TextView) dialogView.findViewById(R.id.after_deduction);
                        // The title joins the market name with the current date, formatted
                        // dd-MMM-yyyy in the device's default locale.
                        Date now = Calendar.getInstance().getTime();
                        titleText.setText(marketName + " - "
                                + new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(now));
                        // The bid count comes from the selected numbers, so zero-amount rows are
                        // not counted, while the amount shown is activity.totalAmount unchanged.
                        // The before and after wallet texts come from AppConstants.
                        totalBidText.setText("" + activity.selectedNumbers.size());
                        totalAmountText.setText("" + totalAmount);
                        beforeDeductionText.setText(AppConstants.getWalletDisplay(activity));
                        afterDeductionText.setText(AppConstants.getWalletAfterDeduction(activity, totalAmount));
                        SingleBetsConfirmAdapter confirmAdapter = new SingleBetsConfirmAdapter(activity.selectedNumbers, activity.selectedAmounts, activity.selectedSessions);
                        // LinearLayoutManager with orientation 1 (vertical) and no reverse layout
                        // lists the selected bets in the order they were added.
                        betsRecycler.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        betsRecycler.setAdapter(confirmAdapter);
                        // Submit and cancel both receive the dialog. Submit also gets the three
                        // selected lists, the timing and the market name.
                        submitButton.setOnClickListener(new PlaceBetClickListener(betAmountDialog, dialog, activity, activity.selectedNumbers, activity.selectedAmounts, activity.selectedSessions, timing, marketName));
                        cancelButton.setOnClickListener(new DialogDismissListener2(dialog, 0));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    } else {
                        // Error dialog for a short wallet at the second check. Here its close
                        // button uses DialogDismissListener2, while the earlier wallet failure
                        // uses DismissClickListener.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                        View dialogView2 = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                        TextView closeButton2 = (TextView) dialogView2.findViewById(R.id.close);
                        AlertDialog dialog2 = androidx.activity.ActivityHelpers.createDialog(builder2, dialogView2, false);
                        closeButton2.setOnClickListener(new DialogDismissListener2(dialog2, 0));
                        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog2.show();
                    }
                }
                break;
            }
            case 24: {
                jodi_bulk activity = (jodi_bulk) target;
                // Selects the close session: session 1, with the close button highlighted and the
                // open button dimmed.
                activity.session = 1;
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                break;
            }
            case 25: {
                passbook activity = (passbook) target;
                activity.onBackPressed();
                break;
            }
            case 26: {
                starline_games activity = (starline_games) target;
                // fillSingleDigits runs on every click before the intent is built, and
                // singleDigits goes out as the list extra along with market, timing and the game
                // name single.
                activity.fillSingleDigits();
                // open_av is always "0" here, and the digits are filled before the bulk screen
                // opens.
                activity.startActivity(new Intent(activity, main_bulk.class).putExtra("market", activity.market).putExtra("game", "single").putExtra("list", activity.singleDigits).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("timing", activity.timing).putExtra("open_av", "0"));
                break;
            }
            case 27:
                ((starline_timings) target).finish();
                break;
            default: {
                // Leaves the thank-you screen. An empty market opens MainActivity; otherwise the
                // games screen opens with isOpen, isClose and market as extras. Both intents use
                // FLAG_ACTIVITY_NEW_TASK, and the screen finishes afterwards.
                thankyou activity = (thankyou) target;
                Intent intent;
                if (activity.market.equals("")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, games.class);
                    intent.putExtra("is_open", activity.isOpen);
                    intent.putExtra("is_close", activity.isClose);
                    intent.putExtra("market", activity.market);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
