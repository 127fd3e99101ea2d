/*
 * Plays one video: onCreate builds an ExoPlayer, binds it to the layout's SurfaceView, then
 * prepares and starts the item at once.
 */
package com.evveza.androidmatkaa;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.ui.BaseActivity;

import com.janta555.R;

/** Plays the video given in the "video_url" extra. */
public class PlayerActivity extends BaseActivity {
    public ExoPlayer player;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player);
        SurfaceView surfaceView = findViewById(R.id.video_surface);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        player = new ExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(surfaceView);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(getIntent().getStringExtra("video_url"))));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy. A released player cannot be reused, and a recreated
        // activity builds a new one in onCreate.
        player.release();
        super.onDestroy();
    }
}
