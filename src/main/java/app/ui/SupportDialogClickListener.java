/*
 * Support button handler that reads the whatsapp_enable and chat_enable flags on every click and
 * routes the user from them. With both on, it shows a transparent support card with live chat and
 * WhatsApp buttons. With only chat on, it goes straight to chat; otherwise it opens the WhatsApp
 * URL, including when neither flag is on. Opening chat first checks every permission in the
 * BottomBar's list and requests them all with code 123 if any is missing. A stored is_admin of 1
 * opens ChatList; any other value opens ChatScreen.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.janta555.R;
import com.evveza.androidmatkaa.BottomBar;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatScreen;

public final class SupportDialogClickListener implements View.OnClickListener {
    public final BottomBar bottomBar;
    /**
     * Used for preferences, the dialog and the launches, while permission checks use the bottom
     * bar's own context.
     */
    public final Context context;

    public SupportDialogClickListener(BottomBar bottomBar, Context context) {
        this.bottomBar = bottomBar;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        // Only the exact string "1" enables a channel; a missing key defaults to "0".
        Boolean whatsappEnabled = context.getSharedPreferences("cuevasoft", 0).getString("whatsapp_enable", "0").equals("1");
        Boolean chatEnabled = context.getSharedPreferences("cuevasoft", 0).getString("chat_enable", "0").equals("1");
        if (whatsappEnabled && chatEnabled) {
            // Both channels are enabled: let the user pick one
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View cardView = LayoutInflater.from(context).inflate(R.layout.support_card, null);
            builder.setView(cardView);
            builder.setCancelable(true);
            // Declared final so that the two anonymous button listeners below can dismiss it.
            final AlertDialog dialog = builder.create();
            View liveChatButton = (LinearLayout) cardView.findViewById(R.id.live_chat);
            View whatsappButton = (LinearLayout) cardView.findViewById(R.id.whatsapp);
            liveChatButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    // Dismissed before the permission request or the launch, so the card does not
                    // stay over the next screen.
                    dialog.dismiss();
                    BottomBar bar = SupportDialogClickListener.this.bottomBar;
                    // The chat needs every permission the bottom bar lists
                    boolean granted = true;
                    for (String permission : bar.permissions) {
                        if (ContextCompat.checkSelfPermission(bar.getContext(), permission) != 0) {
                            granted = false;
                            break;
                        }
                    }
                    if (!granted) {
                        // The cast requires the bar's context to be an Activity. Results go to
                        // that activity's onRequestPermissionsResult, and chat is not opened on
                        // this tap.
                        ActivityCompat.requestPermissions((Activity) bar.getContext(), bar.permissions, 123);
                    } else {
                        Context ctx = SupportDialogClickListener.this.context;
                        // The admin list is started with an extra flag value, and the user chat
                        // screen without one.
                        ctx.startActivity(ctx.getSharedPreferences("cuevasoft", 0).getInt("is_admin", 0) == 1
                                ? new Intent(ctx, ChatList.class).setFlags(268435456) : new Intent(ctx, ChatScreen.class));
                    }
                }
            });
            whatsappButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    dialog.dismiss();
                    Uri uri = Uri.parse(AppConstants.getWhatsappUrl(SupportDialogClickListener.this.context));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    SupportDialogClickListener.this.context.startActivity(intent);
                }
            });
            // The window exists after create(), so its background can be made transparent before
            // show, leaving only the card layout visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } else {
            if (chatEnabled) {
                BottomBar bar = this.bottomBar;
                boolean granted = true;
                // The same all-permissions check as the dialog's live chat button: the first
                // missing permission stops the loop, and then the whole list is requested.
                for (String permission : bar.permissions) {
                    if (ContextCompat.checkSelfPermission(bar.getContext(), permission) != 0) {
                        granted = false;
                        break;
                    }
                }
                if (!granted) {
                    ActivityCompat.requestPermissions((Activity) bar.getContext(), bar.permissions, 123);
                    return;
                }
                context.startActivity(context.getSharedPreferences("cuevasoft", 0).getInt("is_admin", 0) == 1
                        ? new Intent(context, ChatList.class).setFlags(268435456) : new Intent(context, ChatScreen.class));
                return;
            }
            // Reached whenever chat is off, whether or not WhatsApp is enabled.
            Uri uri = Uri.parse(AppConstants.getWhatsappUrl(context));
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

}
