/*
 * Click handler for more deposit choices: options 0 and 1 start a gateway payment by name. Option
 * 2 plays the stored deposit video in a full-screen dialog, and any other option opens the manual
 * deposit screen in a new task.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.manual_deposit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DepositOptionClickListener2 implements android.view.View.OnClickListener {
    public final int option;
    public final deposit_money activity;

    public DepositOptionClickListener2(deposit_money activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        deposit_money activity = this.activity;
        switch (this.option) {
            case 0:
                activity.startGatewayPayment("upigateway");
                return;
            case 1:
                activity.startGatewayPayment("payminati");
                return;
            case 2:
                // Read from the "cuevasoft" preferences with an empty default, so with nothing
                // stored the pattern below finds no match.
                String videoLink = activity.getSharedPreferences("cuevasoft", 0).getString("deposit_video_link", "");
                WebView webView = new WebView(activity);
                webView.getSettings().setJavaScriptEnabled(true);
                // Extract the video id from the stored link
                Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#&?]*").matcher(videoLink);
                // Example: a link ending in watch?v=abc&t=5 yields abc, because the lookbehind
                // leaves out watch?v= and the match stops at &. With no match, the concatenation
                // inserts the text "null" as the id.
                webView.loadUrl("https://www.youtube.com/embed/" + (matcher.find() ? matcher.group() : null) + "?autoplay=1&rel=0");
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setCancelable(true);
                dialog.setContentView(webView);
                dialog.show();
                return;
            default:
                activity.startActivity(new Intent(activity, manual_deposit.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
