package d0;

import android.widget.Toast;

import com.evveza.androidmatkaa.chatSystem.ChatCreateCallback;

/** Shows the server's create-chat error (kind 10). */
public final class e implements Runnable {
    public final ChatCreateCallback callback;
    public final int kind;
    public final String message;

    public e(ChatCreateCallback callback, int kind, String message) {
        this.callback = callback;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.categoryActivity, message, Toast.LENGTH_SHORT).show();
    }
}
