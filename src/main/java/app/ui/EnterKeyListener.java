package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.evveza.androidmatkaa.ChatStart;

public final class EnterKeyListener implements View.OnKeyListener {
    public final ChatStart activity;

    public EnterKeyListener(ChatStart activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Both of its events are taken, but only the key-up sends, so one press sends once.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        ChatStart activity = this.activity;
        activity.submitInput();
        // The progress view is shown after the send call and stays visible until other code hides
        // it.
        activity.contactListView.setVisibility(View.VISIBLE);
        return true;
    }
}
