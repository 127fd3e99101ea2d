/*
 * Shows one chat image full screen. It reads the "image_url" extra, removes every "uploads/" from
 * it, and prefixes the media base URL plus "uploads/". Glide then loads the result scaled to fit
 * the view, and taps on the image go to a ClickDispatcher.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import app.ui.BaseActivity;

import com.bumptech.glide.Glide;
import com.janta555.R;

public class ImageViewerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer_chat);
        String imageUrl = getIntent().getStringExtra("image_url");
        ImageView fullScreenImageView = findViewById(R.id.fullScreenImageView);
        // The base comes from the app.chatMediaUrl system property or its default; stripping first
        // keeps the folder from doubling, so "uploads/a.jpg" and "a.jpg" both become base +
        // "uploads/a.jpg".
        String fullUrl = System.getProperty("app.chatMediaUrl", "https://chat-media.example/") + "uploads/" + imageUrl.replace("uploads/", "");
        Log.d("ImageViewerActivity", "Loading full screen image from: " + fullUrl);
        Glide.with(this).load(fullUrl).fitCenter().into(fullScreenImageView);
        fullScreenImageView.setOnClickListener(new app.clicks.ClickDispatcher(15, this));
    }
}
