/*
 * Sends one JSON POST to ChatApi.BASE_URL plus endpoint with the shared OkHttp client and hands
 * the outcome to the callback through ChatApi.mainHandler, so callbacks run on the main thread. A
 * successful reply that parses as a JSON object goes to onSuccess. A non-2xx status, an unparsable
 * body or any exception during the call goes to onError. execute blocks, so run must execute off
 * the main thread.
 */
package androidx.emoji2.text;

import com.evveza.androidmatkaa.chatSystem.ChatApi;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/** Worker of ChatApi.sendRequest (kind 3): POSTs the JSON body and delivers the reply on the main thread. */
public final class ChatRequestTask implements Runnable {
    public final String endpoint;
    public final JSONObject body;
    public final ChatApi.ResponseCallback callback;
    public final int kind;

    public ChatRequestTask(String endpoint, JSONObject body, ChatApi.ResponseCallback callback, int kind) {
        this.endpoint = endpoint;
        this.body = body;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
            Request request = new Request.Builder().url(ChatApi.BASE_URL + endpoint).post(requestBody).build();
            // try-with-resources closes the response on every path, including the early return.
            try (Response response = ChatApi.httpClient.newCall(request).execute()) {
                // The body is read before the status check so the error text can carry it, e.g.
                // "HTTP 500: " followed by the server's text.
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    String error = "HTTP " + response.code() + ": " + text;
                    ChatApi.mainHandler.post(() -> callback.onError(error));
                    return;
                }
                JSONObject json = new JSONObject(text);
                ChatApi.mainHandler.post(() -> callback.onSuccess(json));
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into "null" rather than failing.
            String error = String.valueOf(e.getMessage());
            ChatApi.mainHandler.post(() -> callback.onError(error));
        }
    }
}
