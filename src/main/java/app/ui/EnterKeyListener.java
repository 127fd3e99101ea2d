package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.evveza.androidmatkaa.ChatStart;

public final class EnterKeyListener implements View.OnKeyListener {
    public final ChatStart chatActivity;

    public EnterKeyListener(ChatStart chatStart) {
        this.chatActivity = chatStart;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 66 is the Enter key
        if (i != 66) {
            return false;
        }
        // Both of its events are taken, but only the key-up sends, so one press sends once.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        ChatStart chatStart = this.chatActivity;
        chatStart.submitInput();
        // The progress view is shown after the send call and stays visible until other code hides
        // it.
        chatStart.progressView.setVisibility(0);
        return true;
    }
}
