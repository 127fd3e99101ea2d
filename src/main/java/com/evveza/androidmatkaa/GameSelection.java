/*
 * Shows one market's name and timing from the launching intent, and on play starts the games
 * screen with every extra that intent carried. As a LockedScreen it may show the unlock prompt on
 * resume. That prompt's button gets the listener from unlockListener, and the lock screen's result
 * comes back through lockScreenLauncher.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.clicks.ClickDispatcher;
import app.input.ResponseHandler;
import app.ui.DialogActionListener;

/** Session and game chooser of one market; play opens the game tiles with the market's flags. */
public class GameSelection extends LockedScreen {
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_selection);
        // Registered in onCreate because AndroidX accepts result registrations only before the
        // activity is started.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(13, this));
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("market"));
        ((TextView) findViewById(R.id.timing)).setText(intent.getStringExtra("timing"));
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(6, this));
        // putExtras copies all extras, not only market and timing, so any extra the caller added
        // also reaches the games screen.
        findViewById(R.id.play).setOnClickListener(v -> startActivity(new Intent(this, games.class).putExtras(intent)));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 4);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }
}
