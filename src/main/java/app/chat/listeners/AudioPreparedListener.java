/*
 * Starts a voice message once its MediaPlayer has finished preparing and wires the row's controls
 * to it. It records the playing position in the chat's shared state, switches the button to pause,
 * sizes the seek bar to the track length and shows the total time. Then it starts a single
 * AudioProgressUpdater on the chat's playback handler.
 */
package app.chat.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ChatActivityChat chat;
    public final int startPosition;
    public final ImageButton playButton;
    public final SeekBar seekBar;
    public final TextView totalTimeText;
    public final TextView positionText;

    public AudioPreparedListener(ChatActivityChat chat, int startPosition, ImageButton playButton, SeekBar seekBar, TextView totalTimeText, TextView positionText) {
        this.chat = chat;
        this.startPosition = startPosition;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.totalTimeText = totalTimeText;
        this.positionText = positionText;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.start();
        this.chat.isPlaying = true;
        ChatActivityChat chat = this.chat;
        chat.playingPosition = this.startPosition;
        chat.playbackProgress = 0;
        this.playButton.setImageResource(R.drawable.ic_pause);
        int duration = player.getDuration();
        SeekBar seekBar = this.seekBar;
        // The max is the duration in milliseconds, so seek bar progress values are playback
        // positions that AudioSeekBarListener can pass straight to seekTo.
        seekBar.setMax(duration);
        String formatted = ChatActivityChat.formatDuration(duration);
        this.totalTimeText.setText(formatted);
        // Removes any earlier ticker first so only one updater keeps rescheduling itself;
        // otherwise an old one would go on writing positions into the previous row's views.
        if (chat.playbackTicker != null) {
            chat.playbackHandler.removeCallbacks(chat.playbackTicker);
        }
        chat.playbackTicker = new AudioProgressUpdater(chat, seekBar, positionText);
        chat.playbackHandler.post(chat.playbackTicker);
    }
}
