/*
 * Click handler for the chat list screen: option 0 goes back, and any other option opens a
 * send-to-all dialog built from the send_to_all layout.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.ChatList;

public final class ChatListClickListener implements android.view.View.OnClickListener {
    public final int option;
    public final ChatList chatList;

    public ChatListClickListener(ChatList chatList, int option) {
        this.option = option;
        this.chatList = chatList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatList activity = this.chatList;
        switch (this.option) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Inflated with no parent, so the layout root's own layout parameters are not
                // applied; the builder hosts the view through setView.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.send_to_all, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                EditText messageInput = (EditText) dialogView.findViewById(R.id.message);
                TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
                ((TextView) dialogView.findViewById(R.id.submit)).setOnClickListener(new ChatSendClickListener(activity, dialog, messageInput));
                cancelButton.setOnClickListener(new DismissClickListener(dialog, 0));
                // A transparent window background lets only the inflated layout's own background
                // show around the dialog content.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                return;
        }
    }
}
