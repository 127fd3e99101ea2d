/*
 * Send button handler for a chat dialog. It closes the dialog, then passes the typed text to
 * ChatList.sendMessage, or shows a toast if the field is empty.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evveza.androidmatkaa.ChatList;

public final class MessageSendClickListener implements View.OnClickListener {
    public final ChatList chatList;
    public final AlertDialog dialog;
    public final EditText messageInput;

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed even for empty input, so the toast appears after the dialog has
        // already closed.
        this.dialog.dismiss();
        // Only an exactly empty string is refused; whitespace-only text is still sent.
        if (this.messageInput.getText().toString().equals("")) {
            Toast.makeText(this.chatList, "Please enter message", Toast.LENGTH_SHORT).show();
        } else {
            this.chatList.sendMessage(this.messageInput.getText().toString());
        }
    }

    public MessageSendClickListener(ChatList chatList, AlertDialog dialog, EditText messageInput) {
        this.chatList = chatList;
        this.dialog = dialog;
        this.messageInput = messageInput;
    }
}
