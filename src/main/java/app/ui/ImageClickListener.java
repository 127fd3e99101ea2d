/*
 * Opens the tapped chat image full screen in a dialog, building its address from the base URL and
 * the path of the adapter item at the stored position.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.janta555.R;

import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {
    public final ChatScreenAdapter adapter;
    public final int position;

    public final void onClick(View view) {
        ArrayList images = new ArrayList();
        String baseUrl = AppConstants.baseUrl;
        ChatScreenAdapter adapter = this.adapter;
        // The path is concatenated with no separator added, so the base URL and the path must
        // agree on the slash between them.
        images.add(baseUrl + adapter.items.get(this.position).path);
        Context context = adapter.context;
        // A full-screen dialog with the image stands in for the image viewer library, which is
        // not available here.
        Dialog viewerDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        // Glide loads asynchronously into the view, so the dialog may appear before the image
        // does.
        Glide.with(context).load((String) images.get(0)).into(imageView);
        viewerDialog.setContentView(imageView);
        if (!images.isEmpty()) {
            viewerDialog.show();
            return;
        }
        Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
    }

    public ImageClickListener(ChatScreenAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
