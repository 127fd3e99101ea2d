/*
 * Runs one of several deferred jobs for different screens: releasing a DRM session, appending a
 * loading placeholder to the bid history list, clearing a back-press flag, raising the soft
 * keyboard for PIN entry, and reporting a failed audio send in chat. The cases share no state;
 * each touches only its own target.
 */
package androidx.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.exoplayer.drm.DrmSession;

import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.SetMPin;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import java.util.ArrayList;

import app.ui.BackPressHandler;
import app.ui.BidHistoryAdapter;

/**
 * A Runnable whose job is chosen by kind. Each case casts target to its own type, so kind and target must be
 * constructed as a matching pair.
 */
public final class o implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kinds other than 2, 7, 8 and 9 all run the chat audio case, so target must then be an
     * AudioSendCallback.
     */
    public o(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((DrmSession) this.target).release(null);
                return;
            case 7:
                BidHistoryAdapter historyAdapter = ((GameHistory) this.target).historyAdapter;
                // The hasLoadingItem flag prevents a second placeholder row from being added while a
                // load is pending.
                if (!historyAdapter.hasLoadingItem) {
                    historyAdapter.hasLoadingItem = true;
                    ArrayList<String> dates = historyAdapter.dates;
                    // A null goes into each of the nine parallel lists, so they all keep the same
                    // length and their positions stay aligned.
                    dates.add(null);
                    historyAdapter.bazars.add(null);
                    historyAdapter.games.add(null);
                    historyAdapter.bets.add(null);
                    historyAdapter.amounts.add(null);
                    historyAdapter.bidIds.add(null);
                    historyAdapter.bidStatuses.add(null);
                    historyAdapter.times.add(null);
                    historyAdapter.onlyDates.add(null);
                    // For example, with 20 rows already present, the placeholder lands at index 20
                    // and only that row is announced to the RecyclerView.
                    int position = dates.size() - 1;
                    historyAdapter.notifyItemInserted(position);
                    return;
                }
                return;
            case 8:
                ((BackPressHandler) this.target).exitPressed = false;
                return;
            case 9:
                SetMPin setMPin = (SetMPin) this.target;
                ((InputMethodManager) setMPin.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(setMPin.pinInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                // Focus moves to the PIN field after the toggle, so typed digits land there.
                setMPin.pinInput.requestFocus();
                return;
            default:
                ChatActivityChat.AudioSendCallback callback = (ChatActivityChat.AudioSendCallback) this.target;
                callback.getClass();
                String[] permissions = ChatActivityChat.RECORD_AUDIO_PERMISSIONS;
                // The error text is fixed and the cause of the failure is not shown.
                callback.activity.showError("Failed to send audio");
                return;
        }
    }
}
