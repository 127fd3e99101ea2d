/*
 * Handles the result of a chat request made from ChatList and closes its loading dialog in both
 * paths. On error it reads the JSON body's "error" field and shows it as a toast. For "Session
 * expired" it also clears the "cuevasoft" preferences and opens splash. On success it empties
 * chatItems, reloads the chats through loadChats only when the message is "Message sent to all
 * users", and refreshes the adapter.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.splash;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatMessageListener implements Response.ErrorListener, Response.Listener<String> {
    public final ChatList chatList;
    public final ProgressDialogHelper loadingDialog;

    public ChatMessageListener(ChatList chatList, ProgressDialogHelper loadingDialog) {
        this.chatList = chatList;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ChatList chatList = this.chatList;

        NetworkResponse networkResponse = error.networkResponse;

        // Errors that carry no response body skip the toast and go straight to dismissing the
        // dialog.
        if (networkResponse != null && networkResponse.data != null) {
            try {
                JSONObject jsonObject = new JSONObject(new String(error.networkResponse.data));
                Toast.makeText(chatList, jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                if (jsonObject.getString("error").equals("Session expired")) {
                    // Clearing the whole preference file also drops the stored session that
                    // request classes such as DepositRequest read from it.
                    chatList.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();

                    Intent intent = new Intent(chatList, splash.class);
                    chatList.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        error.printStackTrace();
        this.loadingDialog.dismiss();
    }

    @Override
    public final void onResponse(String response) {
        ChatList chatList = this.chatList;

        Log.e("response", response);
        this.loadingDialog.dismiss();
        try {
            // The list is emptied before the message is checked, so any other message leaves it
            // empty when the adapter is refreshed.
            chatList.chatItems.clear();
            if (new JSONObject(response).getString("message").equals("Message sent to all users")) {
                chatList.loadChats();
            }
            chatList.chatAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            this.loadingDialog.dismiss();
        }
    }
}
