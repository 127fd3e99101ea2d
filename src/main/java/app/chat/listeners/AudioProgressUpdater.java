/*
 * Self-repeating tick that copies the chat's current MediaPlayer position onto a seek bar and time
 * label every 100 ms while playback is active.
 */
package app.chat.listeners;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

public final class AudioProgressUpdater implements Runnable {
    public final ChatActivityChat chat;
    public final SeekBar seekBar;
    public final TextView timeView;

    public AudioProgressUpdater(ChatActivityChat chat, SeekBar seekBar, TextView timeView) {
        this.chat = chat;
        this.seekBar = seekBar;
        this.timeView = timeView;
    }

    @Override
    public final void run() {
        ChatActivityChat chat = this.chat;
        MediaPlayer mediaPlayer = chat.mediaPlayer;
        // Returning here ends the loop: once the player is gone or isPlaying is false the task
        // does not repost itself.
        if (mediaPlayer == null || !chat.isPlaying) {
            return;
        }

        try {
            int position = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(position);
            String duration = ChatActivityChat.formatDuration(position);
            timeView.setText(duration);
            chat.playbackProgress = position;
            // Reposts only after a successful update, so an exception from the player skips the
            // repost and stops the ticking as well.
            chat.playbackHandler.postDelayed(this, 100);
        } catch (Exception e) {
            Log.e("ChatActivityChat", "Error updating seekbar: " + e.getMessage());
        }
    }
}
