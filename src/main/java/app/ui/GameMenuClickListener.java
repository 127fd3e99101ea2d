/*
 * Handles a tap on one of five game options of the games activity, chosen by the type given at
 * construction. Options 0 to 2 check bettingOpen, while option 3 and the default check
 * openAvailable. On "1", most branches clear and refill the activity's shared numbers list and
 * send it with market and open_av to the matching bet screen in a new task. Otherwise a
 * market_close dialog shows the market name with its open and close times, with its submit view
 * wired to a dismiss listener. Option 3 is the exception: it sends the list without rebuilding it
 * and sends no open_av extra.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_panna_bulk;

public final class GameMenuClickListener implements View.OnClickListener {
    /**
     * Only 0, 1, 2 and 3 have their own cases; any other value, negative ones included, takes the
     * default RedBracket branch.
     */
    public final int type;
    /**
     * Shared with other listeners built on the same activity, so they all act on one numbers list.
     */
    public final games activity;

    public GameMenuClickListener(games activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        games activity = this.activity;
        // Every case returns on both its open and closed paths, so no case falls through into the
        // next one.
        switch (type) {
            case 0:
                // Only the exact string "1" opens the screen; any other value shows the closed
                // dialog, and a null bettingOpen would throw.
                if (activity.bettingOpen.equals("1")) {
                    // The list is cleared first because it still holds what the last option put
                    // in; Two Digit Panel then receives jodi numbers only.
                    activity.numbers.clear();
                    activity.addJodiNumbers();
                    // Logs the refilled list at error level on every launch, so the log shows
                    // exactly what is sent under the list key.
                    Log.e("number_in_game", activity.numbers.toString());
                    Intent intent = new Intent(activity, group_jodi.class);
                    intent.putExtra("market", activity.market);
                    intent.putExtra("game", "Two Digit Panel");
                    intent.putExtra("list", activity.numbers);
                    // This value is passed to setFlags as given, the same way in every branch of
                    // this class.
                    intent.setFlags(268435456);
                    // The openAvailable value is forwarded even though this branch is gated on
                    // bettingOpen.
                    intent.putExtra("open_av", activity.openAvailable);
                    activity.startActivity(intent);
                    return;
                }
                // Closed path: the builder and inflater use the activity's context field, and the
                // layout is inflated with a null parent before the builder receives it.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                marketName.setText(activity.market);
                openResult.setText(activity.openTime);
                // The open time fills both the open-result and open-bid fields. The close-bid
                // field is filled inside the ActivityHelpers.setTextAndCreateDialog call below.
                openBid.setText(activity.openTime);
                closeResult.setText(activity.closeTime);
                AlertDialog closedDialog = androidx.activity.ActivityHelpers.setTextAndCreateDialog(closeBid, activity.closeTime, builder, dialogView, true);
                // The transparent window background is set before show, so the dialog first
                // appears without a default frame behind the layout.
                closedDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                closedDialog.show();
                // The submit view is wired after show; the listener holds the dialog so a tap
                // dismisses it, and the number is passed to it as given.
                submit.setOnClickListener(new DismissClickListener(closedDialog, 5));
                return;
            // Option 1 sends single patti numbers to SpMotor under the game key singlepatti.
            case 1:
                if (activity.bettingOpen.equals("1")) {
                    activity.numbers.clear();
                    activity.addSinglePattiNumbers();
                    Intent intent2 = new Intent(activity, SpMotor.class);
                    intent2.putExtra("market", activity.market);
                    intent2.putExtra("game", "singlepatti");
                    intent2.putExtra("list", activity.numbers);
                    intent2.setFlags(268435456);
                    intent2.putExtra("open_av", activity.openAvailable);
                    activity.startActivity(intent2);
                    return;
                }
                // A fresh builder and layout are made per tap, so a closed dialog from an earlier
                // tap is never reused.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity.context);
                View dialogView2 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult2 = (TextView) dialogView2.findViewById(R.id.open_result);
                TextView openBid2 = (TextView) dialogView2.findViewById(R.id.open_bid);
                TextView closeResult2 = (TextView) dialogView2.findViewById(R.id.close_result);
                TextView closeBid2 = (TextView) dialogView2.findViewById(R.id.close_bid);
                TextView marketName2 = (TextView) dialogView2.findViewById(R.id.market_name);
                TextView submit2 = (TextView) dialogView2.findViewById(R.id.submit);
                marketName2.setText(activity.market);
                openResult2.setText(activity.openTime);
                openBid2.setText(activity.openTime);
                closeResult2.setText(activity.closeTime);
                AlertDialog closedDialog2 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(closeBid2, activity.closeTime, builder2, dialogView2, true);
                closedDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                closedDialog2.show();
                // Option 1 dismisses through DialogDismissListener2, while options 0 and 2 use
                // DismissClickListener.
                submit2.setOnClickListener(new DialogDismissListener2(closedDialog2, 9));
                return;
            // Option 2 sends double patti numbers to single_panna_bulk under the game key
            // doublepatti.
            case 2:
                if (activity.bettingOpen.equals("1")) {
                    activity.numbers.clear();
                    activity.addDoublePattiNumbers();
                    Intent intent3 = new Intent(activity, single_panna_bulk.class);
                    intent3.putExtra("market", activity.market);
                    intent3.putExtra("game", "doublepatti");
                    intent3.putExtra("list", activity.numbers);
                    intent3.setFlags(268435456);
                    intent3.putExtra("open_av", activity.openAvailable);
                    activity.startActivity(intent3);
                    return;
                }
                // Same closed dialog as above, shown while bettingOpen is not "1".
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity.context);
                View dialogView3 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult3 = (TextView) dialogView3.findViewById(R.id.open_result);
                TextView openBid3 = (TextView) dialogView3.findViewById(R.id.open_bid);
                TextView closeResult3 = (TextView) dialogView3.findViewById(R.id.close_result);
                TextView closeBid3 = (TextView) dialogView3.findViewById(R.id.close_bid);
                TextView marketName3 = (TextView) dialogView3.findViewById(R.id.market_name);
                TextView submit3 = (TextView) dialogView3.findViewById(R.id.submit);
                marketName3.setText(activity.market);
                openResult3.setText(activity.openTime);
                openBid3.setText(activity.openTime);
                closeResult3.setText(activity.closeTime);
                AlertDialog closedDialog3 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(closeBid3, activity.closeTime, builder3, dialogView3, true);
                closedDialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                closedDialog3.show();
                submit3.setOnClickListener(new DismissClickListener(closedDialog3, 6));
                return;
            // Option 3 checks openAvailable rather than bettingOpen before opening FamilySangam.
            case 3:
                // Numbers is neither cleared nor refilled here, so FamilySangam receives whatever
                // the list holds from the last fill, and no open_av extra is sent.
                if (activity.openAvailable.equals("1")) {
                    Intent intent4 = new Intent(activity, FamilySangam.class);
                    intent4.putExtra("market", activity.market);
                    intent4.putExtra("game", "fullsangam");
                    intent4.putExtra("list", activity.numbers);
                    intent4.setFlags(268435456);
                    activity.startActivity(intent4);
                    return;
                }
                // Closed path for option 3, shown when openAvailable is not "1", even if
                // bettingOpen is "1".
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activity.context);
                View dialogView4 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult4 = (TextView) dialogView4.findViewById(R.id.open_result);
                TextView openBid4 = (TextView) dialogView4.findViewById(R.id.open_bid);
                TextView closeResult4 = (TextView) dialogView4.findViewById(R.id.close_result);
                TextView closeBid4 = (TextView) dialogView4.findViewById(R.id.close_bid);
                TextView marketName4 = (TextView) dialogView4.findViewById(R.id.market_name);
                TextView submit4 = (TextView) dialogView4.findViewById(R.id.submit);
                marketName4.setText(activity.market);
                openResult4.setText(activity.openTime);
                openBid4.setText(activity.openTime);
                closeResult4.setText(activity.closeTime);
                AlertDialog closedDialog4 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(closeBid4, activity.closeTime, builder4, dialogView4, true);
                closedDialog4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                closedDialog4.show();
                // Option 3 dismisses through DialogDismissListener.
                submit4.setOnClickListener(new DialogDismissListener(closedDialog4, 9));
                return;
            // Default branch: it sends jodi numbers to RedBracket and, like option 3, checks
            // openAvailable instead of bettingOpen.
            default:
                if (activity.openAvailable.equals("1")) {
                    // Unlike option 3, this branch rebuilds the list from empty before sending it.
                    activity.numbers.clear();
                    activity.addJodiNumbers();
                    Intent intent5 = new Intent(activity, RedBracket.class);
                    intent5.putExtra("market", activity.market);
                    intent5.putExtra("game", "jodi");
                    intent5.putExtra("list", activity.numbers);
                    intent5.setFlags(268435456);
                    intent5.putExtra("open_av", activity.openAvailable);
                    activity.startActivity(intent5);
                    return;
                }
                // Closed dialog for the default branch, built the same way as in the other cases.
                AlertDialog.Builder builder5 = new AlertDialog.Builder(activity.context);
                View dialogView5 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult5 = (TextView) dialogView5.findViewById(R.id.open_result);
                TextView openBid5 = (TextView) dialogView5.findViewById(R.id.open_bid);
                TextView closeResult5 = (TextView) dialogView5.findViewById(R.id.close_result);
                TextView closeBid5 = (TextView) dialogView5.findViewById(R.id.close_bid);
                TextView marketName5 = (TextView) dialogView5.findViewById(R.id.market_name);
                TextView submit5 = (TextView) dialogView5.findViewById(R.id.submit);
                marketName5.setText(activity.market);
                openResult5.setText(activity.openTime);
                openBid5.setText(activity.openTime);
                closeResult5.setText(activity.closeTime);
                AlertDialog closedDialog5 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(closeBid5, activity.closeTime, builder5, dialogView5, true);
                closedDialog5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                closedDialog5.show();
                // The default branch dismisses through DialogDismissListener2.
                submit5.setOnClickListener(new DialogDismissListener2(closedDialog5, 7));
                return;
        }
    }
}
