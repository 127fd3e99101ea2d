package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.PlayerActivity;

/**
 * Opens the player for the video at this row's position.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final ChatScreenAdapter host;
    public final int position;

    public VideoClickListener(ChatScreenAdapter audioPlayer, int i) {
        this.host = audioPlayer;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatScreenAdapter audioPlayer = this.host;
        Intent intent = new Intent(audioPlayer.context, PlayerActivity.class);
        // The URL is the app base URL with the video's relative path added. The position must
        // still be valid in videos when tapped.
        intent.putExtra("video_url", AppConstants.baseUrl + audioPlayer.items.get(this.position).path);
        audioPlayer.context.startActivity(intent);
    }
}
