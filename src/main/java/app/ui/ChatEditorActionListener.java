/*
 * Lets the keyboard's Done action send a chat message. On IME_ACTION_DONE it calls submitInput on
 * the ChatStart screen, shows its contact list and returns true to consume the action. Any other
 * action returns false, so the editor's default handling runs.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evveza.androidmatkaa.ChatStart;

public final class ChatEditorActionListener
        implements TextView.OnEditorActionListener
{
    public final ChatStart chat;

    public ChatEditorActionListener( ChatStart chat )
    {
        this.chat = chat;
    }

    @Override
    public boolean onEditorAction( TextView v , int actionId , KeyEvent event )
    {
        ChatStart chat = this.chat;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            chat.submitInput();
            chat.contactListView.setVisibility(View.VISIBLE);
            return true;
        }
        else chat.getClass();
        return false;
    }
}
