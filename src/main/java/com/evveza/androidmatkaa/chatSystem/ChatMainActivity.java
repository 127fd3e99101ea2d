/*
 * Decides where the chat feature starts. A user id already stored under ChatMira leads straight to
 * checkActiveChat. Otherwise the phone number saved under cuevasoft is validated and sent to
 * auth.php as a login, with a signup attempt when the error says the user was not found.
 * checkActiveChat asks chat.php whether the stored user has an open chat and opens
 * ChatActivityChat for it, or CategoryActivity otherwise, finishing this screen either way.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.janta555.R;

import app.ui.BaseActivity;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChatMainActivity extends BaseActivity {
    /**
     * Accepts 10 to 15 digits and nothing else: "0123456789" matches, while a leading "+" or any
     * space fails.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^[0-9]{10,15}$");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_chat);

        // Check if user is already logged in
        int userId = getSharedPreferences("ChatMira", Context.MODE_PRIVATE).getInt("user_id", -1);
        // A stored user id skips login entirely, and checkActiveChat chooses the next screen.
        if (userId != -1) {
            // User is already logged in, check for active chat
            checkActiveChat();
            return;
        }

        // Try to get phone number from shared preferences
        SharedPreferences mainPrefs = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        String phone = mainPrefs.getString("mobile", null);

        // Validate phone number
        if (phone == null || !PHONE_PATTERN.matcher(phone).matches()) {
            Toast.makeText(this, "Please enter a valid phone number", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // First try to login, if user not found, then signup
            JSONObject data = new JSONObject();
            data.put("action", "login");
            data.put("phone", phone);

            ChatApi.sendRequest("auth.php", data, new ChatApi.ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // A successful login stores the user id and checks for an active chat.
                    if (response.optBoolean("success")) {
                        // The success response is passed on to RetryAuthCallback together with the
                        // phone number.
                        new RetryAuthCallback(ChatMainActivity.this, phone).onSuccess(response);
                    // If login fails with "User not found", proceed with signup
                    } else if (!response.optBoolean("success") && response.optString("error").contains("not found")) {
                        signUp(ChatMainActivity.this, phone);
                    } else if (!response.optBoolean("success")) {
                        Toast.makeText(ChatMainActivity.this, response.optString("error"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String message) {
                    // A transport or server error whose message contains "not found" is also
                    // treated as an unknown user and leads to signup.
                    if (message.contains("not found")) {
                        signUp(ChatMainActivity.this, phone);
                    } else {
                        Toast.makeText(ChatMainActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void checkActiveChat() {
        try {
            JSONObject data = new JSONObject();
            data.put("action", "check_active_chat");
            data.put("user_id", getSharedPreferences("ChatMira", MODE_PRIVATE).getInt("user_id", -1));

            ChatApi.sendRequest("chat.php", data, new ChatApi.ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // Both flags must be true. If either key is missing, getBoolean throws and
                        // the catch sends the user to the categories screen.
                        if (response.getBoolean("success") && response.getBoolean("has_active_chat")) {
                            JSONObject chat = response.getJSONObject("chat");
                            // ChatActivityChat reads chat_id and category_name from these extras,
                            // but takes the user id from its own ChatMira lookup.
                            startActivity(new Intent(ChatMainActivity.this, ChatActivityChat.class)
                                    .putExtra("chat_id", chat.getInt("id"))
                                    .putExtra("category_id", chat.getInt("category_id"))
                                    .putExtra("category_name", chat.getString("category_name"))
                                    .putExtra("category_description", chat.getString("category_description"))
                                    .putExtra("user_id", getSharedPreferences("ChatMira", MODE_PRIVATE).getInt("user_id", -1))
                            );
                            finish();
                        } else {
                            // No active chat, go to chat categories
                            startActivity(new Intent(ChatMainActivity.this, CategoryActivity.class));
                            finish();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ChatMainActivity.this, "Error checking active chat", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ChatMainActivity.this, CategoryActivity.class));
                        finish();
                    }
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(ChatMainActivity.this, message, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(ChatMainActivity.this, CategoryActivity.class));
                    finish();
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, "Error checking active chat: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(ChatMainActivity.this, CategoryActivity.class));
            finish();
        }
    }

    /**
     * It is static and takes the activity explicitly, so the anonymous login callbacks can call
     * it. The signup response goes to AuthCallback with that activity.
     */
    public static void signUp(ChatMainActivity activity, String phone) {
        try {
            JSONObject data = new JSONObject();
            data.put("action", "signup");
            data.put("phone", phone);

            ChatApi.sendRequest("auth.php", data, new AuthCallback(activity));

        } catch (Exception e) {
            Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
