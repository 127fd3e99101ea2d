/*
 * Splash screen that reads the stored user id from the "ChatMira" preferences. After a one-second
 * delay on its handler, it runs a GoToChatMainTask when no id is stored and a ChatEventTask
 * otherwise. goToChatMain opens ChatMainActivity and finishes the splash.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import app.ui.BaseActivity;

import com.janta555.R;

public class SplashActivity extends BaseActivity {
    public Handler handler;
    public int userId;

    public void goToChatMain() {
        startActivity(new Intent(this, ChatMainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_chat);
        handler = new Handler();
        
        SharedPreferences prefs = getSharedPreferences("ChatMira", MODE_PRIVATE);
        userId = prefs.getInt("user_id", -1);
        // -1 is the getInt default, so it means no user id has been saved yet.
        if (userId == -1) {
            handler.postDelayed(new androidx.activity.GoToChatMainTask(10, this), 1000);
        } else {
            handler.postDelayed(new androidx.activity.ChatEventTask(12, this), 1000);
        }
    }
}
