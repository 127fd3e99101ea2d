/*
 * Holds the server address and fixed limits, plus static helpers used across screens. The wallet
 * and contact helpers each read one private shared-preferences file, where the wallet balance and
 * phone numbers are kept as strings. showErrorDialog turns a server JSON reply into one modal
 * dialog, with a separate path for session-expired and blocked replies.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppConstants {

        // A setting: runs and tests point it at another server with -Dapp.baseUrl=...
        public static final String baseUrl = System.getProperty("app.baseUrl", "https://" + "api-server.example");

        /**
         * Endpoint names are appended straight after the trailing slash, e.g. apiUrl +
         * "chat_upload" gives baseUrl + "/api/chat_upload".
         */
        public static final String apiUrl = baseUrl + "/api/";

        /**
         * In milliseconds, as the value and its comment show.
         */
        public static final int timeoutMs = 10000;  // 10 seconds
        public static final int defaultMinBet = 5;     // 5 rupees
        public static final int defaultMaxBet = 10000; // 10000 rupees

        // ========== WALLET HELPERS ===========

        public static boolean hasSufficientWallet(Context context, int amount) {
            // The balance is stored as text under "wallet"; a missing key reads as "0".
            SharedPreferences sp = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
            // A stored value that is not numeric makes parseDouble throw NumberFormatException,
            // which this method does not catch.
            double walletBalance = Double.parseDouble(sp.getString("wallet", "0"));
            // An equal balance counts as enough: 100 against 100 gives true, while 99.5 against
            // 100 gives false.
            return !(walletBalance < amount);
        }

        public static String getWalletAfterDeduction(Context context, int amount) {
            SharedPreferences sp = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
            double walletBalance = Double.parseDouble(sp.getString("wallet", "0"));
            // The cast drops the fraction toward zero, so 100.75 - 10 gives "90", and a shortfall
            // comes back negative, e.g. 5 - 10 gives "-5". The stored balance is only read here,
            // never written.
            return String.valueOf((int)(walletBalance - amount));
        }

        public static String getWalletDisplay(Context context) {
            SharedPreferences sp = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
            // The stored text is shown as it is after the rupee sign, with no parsing, so "250.5"
            // displays as "₹250.5".
            return "\u20B9" + sp.getString("wallet", "0");
        }

        public static String getWhatsappUrl(Context context) {
            SharedPreferences sp = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
            String whatsapp = sp.getString("whatsapp", "");
            return whatsapp.contains("+") ? "http://wa.me/" + whatsapp : "http://wa.me/+91" + whatsapp;
        }

        public static String getCallUrl(Context context) {
            SharedPreferences sp = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
            String callNumber = sp.getString("call_number", "");
            // Same prefixing rule as getWhatsappUrl, applied to the "call_number" value, and it
            // also builds a wa.me link.
            return callNumber.contains("+") ? "http://wa.me/" + callNumber : "http://wa.me/+91" + callNumber;
        }

        // ========== SHARED ERROR DIALOG HELPER ==========
        public static void showErrorDialog(Context context, JSONObject response) {
            // Gathers the lines for the generic dialog; it stays empty when the session-expired
            // branch returns early.
            StringBuilder errorMessage = new StringBuilder();

            // Ensure context is not ApplicationContext
            Context dialogContext;
            // An Activity is used directly. Any other ContextWrapper is unwrapped one level
            // through getBaseContext, and the result of that is not checked to be an Activity.
            if (!(context instanceof Activity)) {
                if (context instanceof ContextWrapper) {
                    dialogContext = ((ContextWrapper) context).getBaseContext();
                } else {
                    Log.w("DialogHelper", "Attempting to show dialog with inappropriate context. This may cause errors.");
                    dialogContext = context; // Use whatever was passed
                }
            } else {
                dialogContext = context;
            }

            try {
                // "error" takes precedence: when it is present, "errors" is never read.
                if (response.has("error")) {
                    // "Session expired" must match exactly, while the blocked messages only need
                    // to contain the phrase, e.g. "User blocked by admin" also matches.
                    if (response.getString("error").equals("Session expired") || response.getString("error").contains("User blocked") || response.getString("error").contains("Device blocked")) {

                        // Show the dialog with the message
                        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                        LayoutInflater inflater = LayoutInflater.from(dialogContext);
                        // Inflate the custom dialog layout
                        View dialogView = inflater.inflate(R.layout.msg_dialog_error, null);

                        // Find views in the custom dialog layout
                        TextView close = dialogView.findViewById(R.id.close);
                        TextView msg = dialogView.findViewById(R.id.msg);
                        msg.setText(response.getString("error"));

                        // Set the custom dialog view to the builder
                        builder.setView(dialogView);

                        // Optionally, disable back press to dismiss dialog
                        builder.setCancelable(false);

                        // Create and show the dialog
                        AlertDialog alertDialog = builder.create();

                        // Click listeners
                        close.setOnClickListener(new SessionExpiredCloseListener(alertDialog, context));

                        // getWindow is only non-null after create(), so this has to come after
                        // builder.create().
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        alertDialog.show();

                        // Returning here means only the special dialog appears; the generic dialog
                        // below is skipped.
                        return;  // Return here so we don't continue to show other errors
                    } else {
                        // Any other error text becomes one line of the generic dialog.
                        errorMessage.append(response.getString("error")).append("\n");
                    }
                } else if (response.has("errors")) {
                    // Each value is either an array, with one bulleted line per item, or a string,
                    // used as one plain line; other types are skipped. For example,
                    // {"mobile":["Required","Too short"],"pin":"Wrong"} gives "• Required\n• Too
                    // short\nWrong\n", in whatever order keys() returns.
                    JSONObject errors = response.getJSONObject("errors");
                    Iterator<String> keys = errors.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = errors.get(key);

                        if (value instanceof JSONArray) {
                            JSONArray errorArray = (JSONArray) value;
                            for (int i = 0; i < errorArray.length(); i++) {
                                errorMessage.append("• ").append(errorArray.getString(i)).append("\n");
                            }
                        } else if (value instanceof String) {
                            errorMessage.append(value).append("\n");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Lines appended before the failure stay, and this sentence is added after them.
                errorMessage.append("An error occurred while processing the response.");
            }

            // Covers a reply like {} or an "errors" object that holds only numbers, where nothing
            // was appended.
            if (errorMessage.length() == 0) {
                errorMessage.append("An unknown error occurred.");
            }

            // Show the final dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
            LayoutInflater inflater = LayoutInflater.from(dialogContext);
            View dialogView = inflater.inflate(R.layout.msg_dialog_error, null);

            TextView close = dialogView.findViewById(R.id.close);
            TextView msgTextView = dialogView.findViewById(R.id.msg);
            msgTextView.setText(errorMessage.toString());

            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();
            // Unlike the session-expired dialog, closing this one only dismisses it.
            close.setOnClickListener(v -> alertDialog.dismiss());

            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
        }



}
