/*
 * Toggles playback of one audio chat message when its row's play button is tapped. The chat
 * activity owns all playback state: the player, the playing row position, the playing flag, the
 * saved progress and the progress ticker. A tap on the row that is playing pauses it, and a tap on
 * that row while it is paused resumes from the saved position. Any other tap stops what was
 * playing and streams this message from a freshly built URL. Preparation, completion, seeking and
 * progress display are handed to separate listener objects that receive the same activity and row
 * views.
 */
package chat;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.listeners.AudioCompletionListener;
import app.chat.listeners.AudioPreparedListener;
import app.chat.listeners.AudioProgressUpdater;
import app.chat.listeners.AudioSeekBarListener;

import com.janta555.R;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import models.ChatMessage;

import java.io.IOException;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final ChatMessage message;
    public final int position;
    public final MessageAdapter.MessageViewHolder holder;
    public final MessageAdapter adapter;

    public AudioPlayClickListener(MessageAdapter adapter, ChatMessage message, int position, MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the adapter has no chat activity, since every piece of playback
        // state lives there.
        ChatActivityChat activity = adapter.chatActivity;
        if (activity != null) {
            String audioUrl = message.audioUrl;
            SeekBar seekBar = holder.audioSeekBar;
            ImageButton playButton = holder.playButton;
            TextView currentTimeText = holder.currentTimeText;
            TextView totalDurationText = holder.totalDurationText;

            if (activity.playingPosition == position && activity.isPlaying) {
                // Pause current playing audio
                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {
                    // The position is saved before pausing so the resume branch can seek back to
                    // it.
                    activity.playbackProgress = player.getCurrentPosition();
                    player.pause();
                    activity.isPlaying = false;
                    playButton.setImageResource(R.drawable.ic_play);
                }
            } else {
                // If the activity's player is null here, this branch falls through and a new
                // player is built for the row.
                if (activity.playingPosition == position && !activity.isPlaying) {
                    // Resume playback
                    MediaPlayer player = activity.mediaPlayer;
                    if (player != null) {
                        player.seekTo(activity.playbackProgress);
                        player.start();
                        activity.isPlaying = true;
                        playButton.setImageResource(R.drawable.ic_pause);

                        AudioProgressUpdater updater = activity.playbackTicker;
                        Handler handler = activity.playbackHandler;
                        if (updater != null) {
                            // Clears any pending run of the previous ticker before a new one is
                            // posted for this row's seek bar and time text.
                            handler.removeCallbacks(updater);
                        }
                        activity.playbackTicker = new AudioProgressUpdater(activity, seekBar, currentTimeText);
                        handler.post(activity.playbackTicker);
                        return;
                    }
                }

                // Stop any previous playback
                if (activity.mediaPlayer != null) {
                    activity.stopCurrentPlayback();
                }

                try {
                    activity.mediaPlayer = new MediaPlayer();
                    // Every "uploads/" in the stored path is stripped and the prefix is then added
                    // once after the base URL, so both "uploads/a.mp3" and "a.mp3" become base +
                    // "uploads/a.mp3".
                    String fullAudioUrl = System.getProperty("app.chatMediaUrl", "https://media-host.example/") + "uploads/" +
                            audioUrl.replace("uploads/", "");

                    activity.mediaPlayer.setDataSource(fullAudioUrl);

                    activity.mediaPlayer.setOnPreparedListener(
                            new AudioPreparedListener(activity, position, playButton, seekBar, totalDurationText, currentTimeText));

                    activity.mediaPlayer.setOnCompletionListener(
                            new AudioCompletionListener(activity, playButton, seekBar, currentTimeText));

                    // Preparation runs asynchronously; the prepared listener receives the row's
                    // button, seek bar and time views.
                    activity.mediaPlayer.prepareAsync();

                    seekBar.setOnSeekBarChangeListener(
                            new AudioSeekBarListener(activity, currentTimeText));

                } catch (IOException e) {
                    // An IOException from setting the data source is logged and reported with a
                    // short toast.
                    Log.e("ChatActivityChat", "Error playing audio: " + e.getMessage());
                    Toast.makeText(activity, "Error playing audio", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
