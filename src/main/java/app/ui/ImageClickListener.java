package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.janta555.R;

import java.util.ArrayList;

/**
 * Opens a full-screen viewer for one item's image. The URL is baseUrl plus the item's path.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final AudioPlayer imageAdapter;
    public final int position;

    public final void onClick(View view) {
        ArrayList images = new ArrayList();
        String baseUrl = AppHelper.baseUrl;
        AudioPlayer imagesAdapter = this.imageAdapter;
        images.add(baseUrl + imagesAdapter.items.get(this.position).path);
        ab.a_2 imageType = new ab.a_2<String>() {};
        cb.a_2 viewerData = new cb.a_2<>(images, imageType);
        Context context = imagesAdapter.context;
        db.a_2 viewerBuilder = new db.a_2<>(context, viewerData);
        // The list always holds one URL here, so the warning branch is reached only if that add
        // changes.
        if (!images.isEmpty()) {
            viewerBuilder.c = true;
            viewerBuilder.a.show();
            return;
        }
        Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
    }

    public ImageClickListener(AudioPlayer imagesAdapter, int position) {
        this.imageAdapter = imagesAdapter;
        this.position = position;
    }
}
