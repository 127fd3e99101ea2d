package app.ui;

import android.media.MediaPlayer;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer.AudioPlayerHost owner;

    public AudioPreparedListener(AudioPlayer.AudioPlayerHost audioPlayerHost) {
        this.owner = audioPlayerHost;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayer.AudioPlayerHost audioPlayerHost = this.owner;
        AudioPlayer audioPlayer = audioPlayerHost.audioPlayer;
        audioPlayer.currentHost.seekBar.setMax(audioPlayer.mediaPlayer.getDuration());
        mediaPlayer.start();
        audioPlayerHost.audioPlayer.updateProgress();
    }
}
