/*
 * Send button for ChatList's message dialog: it closes the dialog, then either warns that the
 * message is empty or passes the text to sendMessage.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evveza.androidmatkaa.ChatList;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatList chatList;
    public final AlertDialog dialog;
    public final EditText messageInput;

    public ChatSendClickListener(ChatList chatList, AlertDialog dialog, EditText messageInput) {
        this.chatList = chatList;
        this.dialog = dialog;
        this.messageInput = messageInput;
    }

    @Override
    public final void onClick(View view) {
        ChatList chatList = this.chatList;
        // The dialog closes before the text is checked, so it is already gone when the
        // empty-message toast appears.
        this.dialog.dismiss();

        EditText messageInput = this.messageInput;
        // Only the exact empty string is rejected; text made only of spaces is sent.
        if (messageInput.getText().toString().equals("")) {
            Toast.makeText(chatList, "Please enter message", Toast.LENGTH_SHORT).show();
        } else {
            chatList.sendMessage(messageInput.getText().toString());
        }
    }
}
