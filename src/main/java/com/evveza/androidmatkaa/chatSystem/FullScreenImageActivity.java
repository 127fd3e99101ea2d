/*
 * Shows one chat image full screen. It joins ChatApi.BASE_URL with the image_url extra, loads the
 * result with Glide scaled to fit, and closes on tap.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.janta555.R;

import app.ui.BaseActivity;

public class FullScreenImageActivity extends BaseActivity {
    public static final String BASE_URL = ChatApi.BASE_URL;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_chat);

        String imageUrl = getIntent().getStringExtra("image_url");
        ImageView fullScreenImageView = findViewById(R.id.fullScreenImageView);

        // Load the full-size image
        String fullImageUrl = BASE_URL + imageUrl;
        Glide.with(this)
                .load(fullImageUrl)
                .fitCenter()
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .into(fullScreenImageView);

        // Close on image click
        fullScreenImageView.setOnClickListener(v -> finish());
    }
}
