/*
 * Starts playback once the adapter's shared MediaPlayer has finished preparing, then hands control
 * back to the adapter so it can begin tracking progress.
 */
package app.ui;

import android.media.MediaPlayer;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ChatScreenAdapter.MessageHolder owner;

    public AudioPreparedListener(ChatScreenAdapter.MessageHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ChatScreenAdapter.MessageHolder holder = this.owner;
        ChatScreenAdapter adapter = holder.adapter;
        // Reads the adapter's currentHolder and mediaPlayer, so both must be set before
        // preparation completes, and sizes the seek bar to the clip duration.
        adapter.currentHolder.seekBar.setMax(adapter.mediaPlayer.getDuration());
        mediaPlayer.start();
        holder.adapter.updateProgress();
    }
}
