/*
 * Resets voice-message playback once a MediaPlayer reaches the end of its audio. It clears the
 * chat's shared playback state, returns the row's button, seek bar and time label to their idle
 * look, then asks the chat to stop the current playback.
 */
package app.chat.listeners;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ImageButton playButton;
    public final SeekBar seekBar;
    public final TextView timeText;
    public final ChatActivityChat chat;

    public AudioCompletionListener(ChatActivityChat chat, ImageButton playButton, SeekBar seekBar, TextView timeText) {
        this.chat = chat;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.timeText = timeText;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        ChatActivityChat chat = this.chat;
        // With isPlaying false, AudioProgressUpdater stops rescheduling itself on its next tick.
        chat.isPlaying = false;
        // -1 marks that no list position is playing; AudioPreparedListener sets it back to a real
        // position on the next start.
        chat.playingPosition = -1;
        chat.playbackProgress = 0;

        playButton.setImageResource(R.drawable.ic_play);
        seekBar.setProgress(0);
        timeText.setText("0:00");

        chat.stopCurrentPlayback();
    }
}
