/*
 * Serves two steps of the splash startup chain. As a Volley error listener, it logs the failure
 * and shows a connectivity toast. As the completion listener of the "delhi" topic subscription, it
 * stores the "delhi" marker. It then subscribes to a topic named after the saved session and
 * continues with SplashResultListener, or, when no session is saved, opens the login screen and
 * closes the splash.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.splash;

public final class SplashFirebaseCallback implements Response.ErrorListener, OnCompleteListener<Void> {
    public final splash activity;

    public SplashFirebaseCallback(splash splash) {
        this.activity = splash;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        splash splash = this.activity;
        error.printStackTrace();
        Toast.makeText(splash, "Check your internet connection", 0).show();
    }

    @Override
    public final void onComplete(Task<Void> task) {
        splash splash = this.activity;
        // The task result is never read, so the marker is written even when the subscription
        // failed.
        androidx.activity.ActivityHelpers.putString(splash.preferences, "delhi", "1");
        if (splash.getSharedPreferences("cuevasoft", 0).getString("session", (String) null) != null) {
            FirebaseMessaging.getInstance().subscribeToTopic(splash.getSharedPreferences("cuevasoft", 0).getString("session", (String) null)).addOnCompleteListener(new SplashResultListener(splash, 1));
            return;
        }
        Intent intent = new Intent(splash.getApplicationContext(), login.class);
        // These flags are NEW_TASK plus CLEAR_TOP. setFlags below replaces them with NEW_TASK
        // only.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        splash.startActivity(intent);
        splash.finish();
    }
}
