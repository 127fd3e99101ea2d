package app.ui;

import android.media.MediaPlayer;

/**
 * When playback ends, the host is finished and the player is released. The field is nulled and the
 * index reset to -1 so nothing reuses the released player.
 */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChatScreenAdapter.MessageHolder owner;

    public AudioCompletionListener(ChatScreenAdapter.MessageHolder audioPlayerHost) {
        this.owner = audioPlayerHost;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ChatScreenAdapter audioPlayer = this.owner.adapter;
        ChatScreenAdapter.MessageHolder audioPlayerHost = audioPlayer.currentHost;
        // The host may be null if it was cleared before completion.
        if (audioPlayerHost != null) {
            audioPlayer.finishHost(audioPlayerHost);
        }
        audioPlayer.mediaPlayer.release();
        audioPlayer.mediaPlayer = null;
        audioPlayer.currentIndex = -1;
    }
}
