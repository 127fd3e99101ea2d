/*
 * Lets the user scrub a voice message: playback pauses when a drag starts, follows each
 * user-driven change of the seek bar, and resumes when the drag ends if the chat still marks audio
 * as playing. All three callbacks act on the chat's current MediaPlayer and do nothing when it is
 * null.
 */
package app.chat.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChatActivityChat chat;
    public final TextView timeView;

    public AudioSeekBarListener(ChatActivityChat chat, TextView timeView) {
        this.chat = chat;
        this.timeView = timeView;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips changes made by code, such as AudioProgressUpdater's setProgress calls, so each
        // tick is not fed back into the player as a seek.
        if (fromUser) {
            MediaPlayer mp = this.chat.mediaPlayer;
            if (mp != null) {
                mp.seekTo(progress);
                this.chat.playbackProgress = progress;
                this.timeView.setText(ChatActivityChat.formatDuration(progress));
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        MediaPlayer mp = this.chat.mediaPlayer;
        if (mp != null) {
            // isPlaying stays true while paused here, which is what lets onStopTrackingTouch
            // restart playback.
            mp.pause();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlayer mp = this.chat.mediaPlayer;
        // Resumes only if it was playing before the drag.
        if (mp != null && this.chat.isPlaying) {
            mp.start();
        }
    }
}
