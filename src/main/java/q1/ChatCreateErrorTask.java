/*
 * Runnable that shows a create-chat error message as a short toast on the callback's category
 * activity; both kinds produce the same toast.
 */
package q1;

import android.widget.Toast;

import com.evveza.androidmatkaa.chatSystem.ChatCreateCallback;

/** Shows a create-chat error: the request's (kind 7) or the server's (kind 10). */
public final class ChatCreateErrorTask implements Runnable {
    public final ChatCreateCallback callback;
    public final int kind;
    public final String message;

    public ChatCreateErrorTask(ChatCreateCallback callback, int kind, String message) {
        this.callback = callback;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.categoryActivity, message, Toast.LENGTH_SHORT).show();
    }
}
