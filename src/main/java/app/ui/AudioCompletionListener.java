package app.ui;

import android.media.MediaPlayer;

/**
 * When playback ends, the holder is reset and the player is released. The field is nulled and the
 * index reset to -1 so nothing reuses the released player.
 */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChatScreenAdapter.MessageHolder owner;

    public AudioCompletionListener(ChatScreenAdapter.MessageHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ChatScreenAdapter adapter = this.owner.adapter;
        ChatScreenAdapter.MessageHolder holder = adapter.currentHolder;
        // The holder may be null if it was cleared before completion.
        if (holder != null) {
            adapter.resetHolder(holder);
        }
        adapter.mediaPlayer.release();
        adapter.mediaPlayer = null;
        adapter.currentIndex = -1;
    }
}
