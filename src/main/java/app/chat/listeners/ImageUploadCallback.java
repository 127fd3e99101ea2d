/*
 * Receives the result of an image upload for one pending chat message. A network failure, a JSON
 * body whose success flag is false, or an unreadable body each post a failure task with an error
 * text to the UI thread. Success posts a task built from the same message.
 */
package app.chat.listeners;

import android.app.Activity;
import android.util.Log;

import androidx.activity.p_2;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import models.ChatMessage;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONObject;

import q1.ImageUploadFailedTask;

public final class ImageUploadCallback implements okhttp3.Callback {
    public final ChatActivityChat chat;
    public final ChatMessage message;

    public ImageUploadCallback(ChatActivityChat chat, ChatMessage message) {
        this.chat = chat;
        this.message = message;
    }

    // Upload request failed
    @Override
    public final void onFailure(Call call, IOException error) {
        Log.e("ChatActivityChat", "Upload failed: " + error.getMessage());
        // OkHttp calls onFailure off the main thread, hence the hop through runOnUiThread.
        chat.runOnUiThread(new ImageUploadFailedTask(this, this.message, "Error uploading image: " + error.getMessage(), 1));
    }

    // Upload response received
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ChatMessage message = this.message;
        final Activity activity = this.chat;

        // Reads the whole body into a string; an IOException from this read propagates out of
        // onResponse instead of reaching the catch below.
        String responseBody = response.body().string();
        try {
            JSONObject json = new JSONObject(responseBody);

            // getBoolean throws if success is absent, which lands in the catch as a processing
            // error.
            if (json.getBoolean("success")) {
                activity.runOnUiThread(new p_2(this, 8, message));
            } else {
                // Uses the server's error text when present, otherwise the default message.
                String errorMessage = json.optString("error", "Failed to upload image");
                activity.runOnUiThread(new ImageUploadFailedTask(this, message, errorMessage, 3));
            }
        } catch (Exception e) {
            activity.runOnUiThread(new ImageUploadFailedTask(this, message, "Error processing response", 1));
        }
    }
}
