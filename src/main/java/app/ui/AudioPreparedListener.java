package app.ui;

import android.media.MediaPlayer;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ChatScreenAdapter.MessageHolder owner;

    public AudioPreparedListener(ChatScreenAdapter.MessageHolder audioPlayerHost) {
        this.owner = audioPlayerHost;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ChatScreenAdapter.MessageHolder audioPlayerHost = this.owner;
        ChatScreenAdapter audioPlayer = audioPlayerHost.adapter;
        audioPlayer.currentHost.seekBar.setMax(audioPlayer.mediaPlayer.getDuration());
        mediaPlayer.start();
        audioPlayerHost.adapter.updateProgress();
    }
}
