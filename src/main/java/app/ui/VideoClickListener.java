/*
 * Click handler for one row of ChatScreenAdapter that opens PlayerActivity with that row's video
 * URL.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.PlayerActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final ChatScreenAdapter adapter;
    public final int position;

    public VideoClickListener(ChatScreenAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatScreenAdapter adapter = this.adapter;
        Intent intent = new Intent(adapter.context, PlayerActivity.class);
        // The URL is baseUrl followed by the item's path. The position is fixed when the listener
        // is built, so the item read is whatever sits at that index at click time.
        intent.putExtra("video_url", AppConstants.baseUrl + adapter.items.get(this.position).path);
        adapter.context.startActivity(intent);
    }
}
