/*
 * Routes a click to one of several screen actions, picked by an integer kind, with two untyped
 * objects giving the target and its argument. Most kinds close an AlertDialog and then open
 * LockScreen through the owning activity's launcher. Others start an activity from a list item,
 * copy an error text to the clipboard, open an image viewer, or open WithdrawDetails. The objects
 * must match the kind, since each branch casts them and a mismatch throws ClassCastException.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.WithdrawRequests;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.ImageViewerActivity;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.profile;
import com.evveza.androidmatkaa.thankyou;
import com.evveza.androidmatkaa.withdraw;

import chat.MessageAdapter;
import models.ChatMessage;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 9 have their own cases, and every other value,
     * negative ones included, takes the WithdrawDialogController branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickActionListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0: {
                ImageItemAdapter imageItemAdapter = (ImageItemAdapter) first;
                IconItem iconItem = (IconItem) second;
                // Kind 0: first is the adapter whose context starts the activity, and second is
                // the item carrying the ready-made intent.
                imageItemAdapter.context.startActivity(iconItem.intent);
                return;
            }
            case 1: {
                RedBracket redBracket = (RedBracket) first;
                AlertDialog dialog = (AlertDialog) second;
                // Kind 1: the dialog is dismissed before LockScreen is launched through the
                // activity's launcher. The same dismiss-then-launch steps repeat for kinds 2, 5,
                // 6, 7 and 8 with other activities.
                dialog.dismiss();
                Intent intent = new Intent(redBracket, LockScreen.class);
                redBracket.activityLauncher.launch(intent);
                return;
            }
            case 2: {
                WithdrawRequests withdrawRequests = (WithdrawRequests) first;
                AlertDialog dialog = (AlertDialog) second;
                dialog.dismiss();
                Intent intent = new Intent(withdrawRequests, LockScreen.class);
                withdrawRequests.activityLauncher.launch(intent);
                return;
            }
            case 3: {
                // Kind 3: the chat activity serves as the Context. The text replaces the current
                // primary clip under the label "error_message", and a short toast confirms it.
                Context context = (ChatActivityChat) first;
                String errorMessage = (String) second;
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("error_message", errorMessage));
                Toast.makeText(context, "Error message copied", Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                MessageAdapter messageAdapter = (MessageAdapter) first;
                ChatMessage chatMessage = (ChatMessage) second;
                Context context = messageAdapter.context;
                Intent intent = new Intent(context, ImageViewerActivity.class);
                // Kind 4: the chat message's imageUrl is passed to the viewer as the "image_url"
                // extra, exactly as stored.
                intent.putExtra("image_url", chatMessage.imageUrl);
                context.startActivity(intent);
                return;
            }
            case 5: {
                fullsangam fullsangamActivity = (fullsangam) first;
                AlertDialog dialog = (AlertDialog) second;
                dialog.dismiss();
                Intent intent = new Intent(fullsangamActivity, LockScreen.class);
                fullsangamActivity.activityLauncher.launch(intent);
                return;
            }
            case 6: {
                main_bulk mainBulk = (main_bulk) first;
                AlertDialog dialog = (AlertDialog) second;
                dialog.dismiss();
                Intent intent = new Intent(mainBulk, LockScreen.class);
                mainBulk.activityLauncher.launch(intent);
                return;
            }
            case 7: {
                profile profileActivity = (profile) first;
                AlertDialog dialog = (AlertDialog) second;
                dialog.dismiss();
                Intent intent = new Intent(profileActivity, LockScreen.class);
                profileActivity.activityLauncher.launch(intent);
                return;
            }
            case 8: {
                thankyou thankyouActivity = (thankyou) first;
                AlertDialog dialog = (AlertDialog) second;
                dialog.dismiss();
                Intent intent = new Intent(thankyouActivity, LockScreen.class);
                thankyouActivity.activityLauncher.launch(intent);
                return;
            }
            case 9: {
                withdraw.DetailsClickListener clickListener = (withdraw.DetailsClickListener) first;
                AlertDialog dialog = (AlertDialog) second;
                // Kind 9: unlike the lock-screen kinds, WithdrawDetails is started first and the
                // dialog is dismissed afterwards. The context is the withdraw activity held by the
                // details listener.
                Context context = clickListener.activity;
                // FLAG_ACTIVITY_NEW_TASK, so it can start from a context other than
                // an Activity.
                context.startActivity(new Intent(context, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                dialog.dismiss();
                return;
            }
            default: {
                // Any kind not matched above lands here and acts like kind 9, but takes its
                // context from a WithdrawDialogController.
                WithdrawDialogController controller = (WithdrawDialogController) first;
                AlertDialog dialog = (AlertDialog) second;
                Context context = controller.context;
                context.startActivity(new Intent(context, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                dialog.dismiss();
                return;
            }
        }
    }
}
