package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.ActivityResultHandler;
import app.ui.DialogActionListener2;

import com.janta555.R;

/** Lets the user pick the language of the video list. */
public class video_lang extends LockedScreen {
    // Kinds outside the listed cases of both handlers mean video_lang.
    private static final int KIND = 99;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_lang);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.english).setOnClickListener(v -> openVideos("english"));
        findViewById(R.id.hindi).setOnClickListener(v -> openVideos("hindi"));
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, KIND));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, KIND, dialog);
    }

    private void openVideos(String lang) {
        startActivity(new Intent(this, videos_nav.class).putExtra("lang", lang));
    }

    /** Unlocked again: the language list has nothing to reload. */
    public void onResultOk() {
    }
}
