/*
 * Runnable that writes the answering admin's name into the chat header. The activity must be a
 * ChatActivityChat, and nothing changes if its toolbar title view is null.
 */
package q1;

import android.app.Activity;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

/** Shows the name of the answering admin in the chat header (kind 11). */
public final class AdminNameDisplayTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String adminName;

    public AdminNameDisplayTask(Activity activity, int kind, String adminName) {
        this.activity = activity;
        this.kind = kind;
        this.adminName = adminName;
    }

    @Override
    public void run() {
        ChatActivityChat chat = (ChatActivityChat) activity;
        if (chat.toolbarTitle != null) {
            chat.toolbarTitle.setText(adminName);
        }
    }
}
