/*
 * One click listener class serves many screens: kind picks a branch, and the two Object fields are
 * cast to the types that branch expects. The creator must pair each kind with a matching target
 * and payload, or a ClassCastException is thrown on click. Kind 0 forwards a bet card's position
 * to BetListAdapter's callback, kind 1 closes a dialog and goes back, and kind 9 sends a
 * chat-creation request. The other kinds, and any value outside 0 to 14, dismiss the payload
 * dialog and launch LockScreen through the target screen's lockScreenLauncher.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import chat.CategoryAdapter;
import models.CategoryItem;
import app.media.CategoryListenerImpl;

import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.bank_history;
import com.evveza.androidmatkaa.chart_menu;
import com.evveza.androidmatkaa.chatSystem.CategoryActivity;
import com.evveza.androidmatkaa.chatSystem.ChatApi;
import com.evveza.androidmatkaa.chatSystem.ChatCreateCallback;
import com.evveza.androidmatkaa.howot;
import com.evveza.androidmatkaa.language;
import com.evveza.androidmatkaa.notice;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.starline_timings;
import com.evveza.androidmatkaa.video_lang;

import org.json.JSONObject;

public final class DialogActionListener2 implements View.OnClickListener {
    /**
     * Values 0 to 14 each have a case; any other value runs the code after the switch.
     */
    public final int kind;
    /**
     * The second object a branch casts; for the lock-screen kinds it is the dialog to dismiss.
     */
    public final Object payload;
    /**
     * The first constructor argument: the screen, adapter or listener whose members the branch
     * uses.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BetListAdapter betListAdapter = (BetListAdapter)this.target;
                BetListAdapter.BetViewHolder betViewHolder = (BetListAdapter.BetViewHolder)this.payload;
                // With no callback registered, the delete tap is ignored.
                if (betListAdapter.callback == null) return;
                // getBindingAdapterPosition gives NO_POSITION (-1) while the holder is being
                // removed, and that value is passed through unchanged.
                betListAdapter.callback.onIndex(betViewHolder.getBindingAdapterPosition());
                return;
            }
            case 1: {
                Dialog dialog = (AlertDialog)this.target;
                // Dismissed before the back press so that the dialog is not left showing over an
                // activity the back press may finish.
                dialog.dismiss();
                ((Activity)this.payload).onBackPressed();
                return;
            }
            case 2: {
                // Cases 2 to 8 and 10 to 14 repeat this same dismiss-then-launch pattern; only the
                // screen type in the cast differs.
                Notifications notifications = (Notifications)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)notifications, LockScreen.class);
                // Started through the screen's lockScreenLauncher rather than startActivity, so
                // the screen's own launcher handles the lock screen.
                notifications.lockScreenLauncher.launch(intent);
                return;
            }
            case 3: {
                OddEven oddEven = (OddEven)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)oddEven, LockScreen.class);
                oddEven.lockScreenLauncher.launch(intent);
                return;
            }
            case 4: {
                ResultHistory resultHistory = (ResultHistory)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)resultHistory, LockScreen.class);
                resultHistory.lockScreenLauncher.launch(intent);
                return;
            }
            case 5: {
                Settings settings = (Settings)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)settings, LockScreen.class);
                settings.lockScreenLauncher.launch(intent);
                return;
            }
            case 6: {
                Videos videos = (Videos)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)videos, LockScreen.class);
                videos.lockScreenLauncher.launch(intent);
                return;
            }
            case 7: {
                bank_history bankHistory = (bank_history)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)bankHistory, LockScreen.class);
                bankHistory.lockScreenLauncher.launch(intent);
                return;
            }
            case 8: {
                chart_menu chartMenu = (chart_menu)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)chartMenu, LockScreen.class);
                chartMenu.lockScreenLauncher.launch(intent);
                return;
            }
            case 9: {
                CategoryAdapter.CategorySelectionListener categorySelectionListener = (CategoryAdapter.CategorySelectionListener)this.target;
                CategoryItem categoryItem = (CategoryItem)this.payload;
                // Both casts happen before the try, so a listener that is not a
                // CategoryListenerImpl with a CategoryActivity fails outside the catch below.
                CategoryActivity categoryActivity = (CategoryActivity)((CategoryListenerImpl)categorySelectionListener).activity;
                try {
                    // The request body holds the action create, the activity's user id and the
                    // chosen category id. ChatCreateCallback gets the activity and category to
                    // handle the reply.
                    JSONObject json = new JSONObject();
                    json.put("action", "create");
                    json.put("user_id", categoryActivity.userId);
                    json.put("category_id", categoryItem.id);
                    ChatApi.sendRequest("chat.php", json, new ChatCreateCallback(categoryActivity, categoryItem));
                    return;
                }
                catch (Exception exception) {
                    // Catches the checked JSONException from put and anything sendRequest throws
                    // synchronously, and shows the message in a short toast.
                    Log.e("ChatMira", "Error creating chat request", exception);
                    Toast.makeText(categoryActivity, "Error creating request: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 10: {
                howot howotScreen = (howot)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)howotScreen, LockScreen.class);
                howotScreen.lockScreenLauncher.launch(intent);
                return;
            }
            case 11: {
                language languageScreen = (language)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)languageScreen, LockScreen.class);
                languageScreen.lockScreenLauncher.launch(intent);
                return;
            }
            case 12: {
                notice noticeScreen = (notice)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)noticeScreen, LockScreen.class);
                noticeScreen.lockScreenLauncher.launch(intent);
                return;
            }
            case 13: {
                single_bet singleBet = (single_bet)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)singleBet, LockScreen.class);
                singleBet.lockScreenLauncher.launch(intent);
                return;
            }
            case 14: {
                starline_timings starlineTimings = (starline_timings)this.target;
                Dialog dialog = (AlertDialog)this.payload;
                dialog.dismiss();
                Intent intent = new Intent((Context)starlineTimings, LockScreen.class);
                starlineTimings.lockScreenLauncher.launch(intent);
                return;
            }
            default: 
        }
        // Runs for any kind outside 0 to 14, including kind 15.
        video_lang videoLang = (video_lang)this.target;
        Dialog dialog = (AlertDialog)this.payload;
        dialog.dismiss();
        Intent intent = new Intent((Context)videoLang, LockScreen.class);
        videoLang.lockScreenLauncher.launch(intent);
        // Unlike the other lock-screen branches, this one also finishes the screen after launching
        // LockScreen.
        videoLang.finish();
    }

    /**
     * The argument order (target, kind, payload) differs from the field order; BetListAdapter
     * passes itself, 0 and the view holder.
     */
    public DialogActionListener2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
