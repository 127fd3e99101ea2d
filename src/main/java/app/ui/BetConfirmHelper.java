/*
 * Shows a non-cancelable error dialog that tells the user the allowed bet range. The minimum and
 * maximum are read from the "cuevasoft" preferences, and the app-wide defaults are used when no
 * value is stored.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.ViewHelpers;

import com.janta555.R;

public final class BetConfirmHelper {

    /**
     * Needs a Context that can host a dialog. Both limits are read on every call, so a changed
     * preference shows up the next time the dialog opens.
     */
    public static void showBetAmountDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.msg_dialog_error, (ViewGroup) null);
        TextView closeButton = view.findViewById(R.id.close);
        TextView textView2 = view.findViewById(R.id.msg);
        SharedPreferences sharedPreferences = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // Minimum bet from preferences, with AppConstants.defaultMinBet as the fallback when none is
        // stored.
        int minSingleBetAmount = ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", sharedPreferences, "min_single_bet_amount");
        // This looks up the same "cuevasoft" preferences file again, so both limits come from one
        // store.
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // Maximum bet falls back to AppConstants.defaultMaxBet.
        textView2.setText("Enter amount between " + minSingleBetAmount + " - " + ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMaxBet, "", sharedPreferences2, "max_single_bet_amount"));
        builder.setView(view);
        // With cancel turned off, back presses and taps outside the dialog do nothing, and the
        // close view is the only way out.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // The listener is attached after create() because it needs the built dialog instance to
        // dismiss.
        closeButton.setOnClickListener(new DialogDismissListener(dialog, 2));
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
