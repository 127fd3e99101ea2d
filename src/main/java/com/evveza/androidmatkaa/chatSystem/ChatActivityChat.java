/*
 * Runs one chat screen. It checks the chat id and stored user id, binds the views and shows a
 * shared messages list in a RecyclerView. loadHistory rebuilds that list, and image uploads add
 * placeholder rows to it. Text goes out over a WebSocket opened in onCreate, while images and
 * voice notes are posted as multipart forms to chat.php through ChatApi.httpClient. Permission
 * results lead back to the image picker or the recorder, and a picked image comes back through
 * onActivityResult. A poller task is posted on resume and removed on pause, and onDestroy stops
 * any recording, which uploads it, and closes the socket.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.MessageAdapter;

import app.chat.listeners.AudioProgressUpdater;
import app.chat.listeners.ChatSocketListener;
import app.chat.listeners.PeriodicRefreshTask;
import app.chat.listeners.RecordingProgressTicker;

import models.ChatMessage;

import com.janta555.R;
import com.evveza.androidmatkaa.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing MessageAdapter.MessageCallback lets the adapter call back into this screen.
 * stopCurrentPlayback is the override shown here, since AppCompatActivity has no such method.
 */
public class ChatActivityChat extends AppCompatActivity implements MessageAdapter.MessageCallback {
    /**
     * Each request code is distinct, so onActivityResult and onRequestPermissionsResult can tell
     * which request a result answers.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int EXTERNAL_STORAGE_PERMISSION_CODE = 2;
    private static final int RECORD_AUDIO_PERMISSION_CODE = 3;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] RECORD_AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO
    };

    public RecyclerView chatRecyclerView;
    public EditText messageInput;
    public ImageButton sendButton;
    public ArrayList<ChatMessage> messages;
    public MessageAdapter chatAdapter;
    public PeriodicRefreshTask messagePoller;
    /**
     * Both ids use -1 to mean missing, and onCreate closes the screen if either one is still -1.
     */
    public int chatId;
    public int userId;
    public String categoryName;
    public TextView toolbarTitle;
    public WebSocket chatSocket;
    /**
     * It is built with the no-argument constructor while the activity is being constructed, so it
     * posts to the main thread's looper. onResume and onPause post and remove messagePoller on it.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Holds the content of the last message loaded by loadHistory. The send button won't send text
     * equal to it, so typing exactly the newest history message does nothing. Its empty starting
     * value never blocks anything, because empty input is rejected first.
     */
    public String lastMessage = "";
    public ImageButton attachButton;
    public ImageButton recordButton;
    public ProgressBar recordingProgress;
    public View toolbarView;
    public MediaRecorder recorder;
    public String audioFilePath;
    /**
     * Set to true only after recorder.start() succeeds, and cleared by stopRecording.
     * toggleRecording and onDestroy both branch on it.
     */
    public boolean isRecording = false;
    public RecordingProgressTicker recordingTimer;
    public final Handler recordingHandler = new Handler();
    public String[] pendingPermissions;
    public AudioProgressUpdater playbackTicker;
    public MediaPlayer mediaPlayer;
    public boolean isPlaying = false;
    /**
     * -1 means no row is playing. stopCurrentPlayback resets this field to -1 and playbackProgress
     * to 0.
     */
    public int playingPosition = -1;
    public int playbackProgress = 0;
    public final Handler playbackHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_chat);

        try {
            // Get intent data
            chatId = getIntent().getIntExtra("chat_id", -1);
            categoryName = getIntent().getStringExtra("category_name");
            String categoryDescription = getIntent().getStringExtra("category_description");
            // The user id comes from the ChatMira preferences, not from the intent, even though
            // ChatMainActivity also puts a user_id extra.
            userId = getSharedPreferences("ChatMira", MODE_PRIVATE).getInt("user_id", -1);
            boolean isNewChat = getIntent().getBooleanExtra("is_new_chat", false);

            // Without a chat id from the caller or a stored user id there is nothing to load or
            // send, so the screen closes before any socket or poller is created.
            if (chatId == -1 || userId == -1) {
                finish();
                return;
            }

            // Initialize views
            bindViews();
            // The back view goes through the overridden onBackPressed, so it opens MainActivity
            // instead of just popping this screen.
            findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
            toolbarTitle = findViewById(R.id.toolbarTitle);
            if (toolbarTitle != null) {
                toolbarTitle.setText(categoryName);
            }

            setupChatList();

            // Connect to WebSocket
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(ChatApi.SOCKET_URL).build();
            // The socket opened here is the one the send button writes to, and onDestroy closes
            // it.
            chatSocket = client.newWebSocket(request, new ChatSocketListener(this));
            // The poller is only created here. onResume, which runs after onCreate, posts it for
            // the first time.
            messagePoller = new PeriodicRefreshTask(this);
            loadHistory();
        } catch (Exception e) {
            Log.e("ChatActivityChat", "Error in onCreate: " + e.getMessage());
            showError("Error initializing chat");
            finish();
        }
    }

    public final void setupChatList() {
        messages = new ArrayList<>();
        // The adapter keeps this same list instance, so later add, remove and clear calls on
        // messages show up once the matching notify call is made.
        chatAdapter = new MessageAdapter(this, messages, userId);
        chatAdapter.setCallback(this);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatRecyclerView.setAdapter(chatAdapter);
    }

    public final void bindViews() {
        chatRecyclerView = findViewById(R.id.chatRecyclerView);
        messageInput = findViewById(R.id.messageInput);
        sendButton = findViewById(R.id.sendButton);
        attachButton = findViewById(R.id.attachImageButton);
        recordButton = findViewById(R.id.recordAudioButton);
        recordingProgress = findViewById(R.id.recordingProgress);
        toolbarView = findViewById(R.id.viewToolbar);

        // Configure recording progress bar
        recordingProgress.setMax(100);

        // Set status bar color to transparent for full edge-to-edge
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // setStatusBarColor only works when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which is why both flags follow the color call.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Make status bar icons dark
        WindowInsetsController insetsController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? window.getInsetsController() : null;
        // getInsetsController exists only from API level R. Older versions get a null here and
        // fall back to the decor view's light status bar flag.
        if (insetsController != null) {
            insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }

        // Set soft input mode to adjust resize
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Size the toolbar spacer to the status bar height
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and in that case the
        // spacer gets a height of 0. Its width always matches the parent.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0
        );
        toolbarView.setLayoutParams(params);

        // Setup send button visibility based on message input
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input that is only whitespace counts as empty: "   " keeps the send button
                // hidden and the record button shown, while "hi" swaps them.
                boolean hasText = s.toString().trim().length() > 0;
                sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                recordButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sendButton.setOnClickListener(v -> {
            String content = messageInput.getText().toString().trim();

            // Each run of three newlines becomes one, scanning left to right without overlap. So
            // "a\n\n\nb" becomes "a\nb", but four newlines become two.
            content = content.replace("\n\n\n", "\n");

            // Text that is empty after trimming, or equal to lastMessage, is dropped without any
            // notice.
            if (!content.isEmpty() && !content.equals(lastMessage)) {
                try {
                    JSONObject msg = new JSONObject();
                    msg.put("action", "message");
                    msg.put("user_id", userId);
                    msg.put("chat_id", chatId);
                    msg.put("content", content);
                    // The JSON carries the action, user_id, chat_id and content keys. The input is
                    // cleared only if building and sending it threw nothing, and nothing is added
                    // to the local list here.
                    chatSocket.send(msg.toString());
                    messageInput.setText("");
                } catch (Exception e) {
                    Toast.makeText(this, "Error sending message", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Setup attach button click listener
        attachButton.setOnClickListener(v -> {
            // Without storage permission the picker waits for onRequestPermissionsResult, which
            // opens it once access is granted.
            if (hasStoragePermissions()) {
                openImagePicker();
            } else {
                requestStoragePermissions();
            }
        });

        // Setup record button click listener
        recordButton.setOnClickListener(v -> {
            if (hasAudioPermission()) {
                toggleRecording();
            } else {
                requestAudioPermission();
            }
        });
    }

    private boolean hasStoragePermissions() {
        // Read and write permissions must both be granted for this to return true.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, EXTERNAL_STORAGE_PERMISSION_CODE);
    }

    private boolean hasAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestAudioPermission() {
        ActivityCompat.requestPermissions(this, RECORD_AUDIO_PERMISSIONS, RECORD_AUDIO_PERMISSION_CODE);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // When every permission was granted, the action the user tapped is resumed: the picker for
        // storage, the recorder toggle for audio. If any was denied, a toast is shown instead, and
        // any request code other than storage gets the microphone text.
        if (allGranted) {
            if (requestCode == EXTERNAL_STORAGE_PERMISSION_CODE) {
                openImagePicker();
            } else if (requestCode == RECORD_AUDIO_PERMISSION_CODE) {
                toggleRecording();
            }
        } else {
            Toast.makeText(this,
                    requestCode == EXTERNAL_STORAGE_PERMISSION_CODE ? "Storage permission is required to share images"
                            : "Microphone permission is required to record audio", Toast.LENGTH_SHORT).show();
        }
    }

    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Image"), PICK_IMAGE_REQUEST);
    }

    public final void toggleRecording() {
        if (!isRecording) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void startRecording() {
        try {
            // The millisecond timestamp gives each recording a new file in the app cache. The
            // recorder writes MPEG-4 with AAC, whatever the file extension says.
            audioFilePath = getCacheDir().getAbsolutePath() + "/audio_" + System.currentTimeMillis() + ".mp3";
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);
            recorder.prepare();
            recorder.start();
            // isRecording becomes true only after start succeeds, so a failed start leaves
            // toggleRecording in start mode for the next tap.
            isRecording = true;
            long startTime = System.currentTimeMillis();
            recordingProgress.setProgress(0);
            recordingProgress.setVisibility(View.VISIBLE);
            recordButton.setImageResource(R.drawable.ic_stop);

            // Start recording timer
            recordingTimer = new RecordingProgressTicker(this, startTime);
            recordingHandler.post(recordingTimer);
        } catch (IOException | RuntimeException e) {
            Log.e("ChatActivityChat", "Failed to start recording", e);
            // A recorder that failed during setup still holds native resources, so it is released
            // and the field cleared.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            Toast.makeText(this, "Failed to start recording", Toast.LENGTH_SHORT).show();
        }
    }

    public final void stopRecording() {
        try {
            // Stop recording timer
            if (recordingTimer != null) {
                // The ticker is removed first so it can't update the bar after it is hidden and
                // reset.
                recordingHandler.removeCallbacks(recordingTimer);
            }
            recordingProgress.setVisibility(View.GONE);
            recordingProgress.setProgress(0);

            if (recorder != null) {
                // MediaRecorder.stop throws a RuntimeException if no valid audio was captured, for
                // example right after start. The catch below then releases the recorder and skips
                // the upload.
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            isRecording = false;
            recordButton.setImageResource(R.drawable.ic_mic);

            // Create a file from the recording
            File audioFile = new File(audioFilePath);
            // The upload is reached only after the recorder stopped without error, and it reads
            // the same path that startRecording wrote.
            uploadAudio(audioFile);
        } catch (Exception e) {
            Log.e("ChatActivityChat", "Failed to stop recording", e);
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            isRecording = false;
            recordButton.setImageResource(R.drawable.ic_mic);
            Toast.makeText(this, "Failed to stop recording", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a form with the audio file under "audio", plus action, chat_id and user_id as text
     * fields. enqueue runs the call off the main thread, so every UI reaction goes through
     * runOnUiThread.
     */
    public final void uploadAudio(File audioFile) {
        try {
            // Create multipart request body
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            // Add the audio file part
            RequestBody fileBody = RequestBody.create(
                    MediaType.parse("audio/*"),
                    audioFile
            );
            multipartBuilder.addFormDataPart("audio", audioFile.getName(), fileBody);

            // Add other parameters
            multipartBuilder.addFormDataPart("action", "upload_audio");
            multipartBuilder.addFormDataPart("chat_id", String.valueOf(chatId));
            multipartBuilder.addFormDataPart("user_id", String.valueOf(userId));

            // Create request
            Request request = new Request.Builder()
                    .url(ChatApi.BASE_URL + "chat.php")
                    .method("POST", multipartBuilder.build())
                    .build();

            ChatApi.httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String responseData = response.body().string();
                    try {
                        JSONObject jsonResponse = new JSONObject(responseData);
                        // getBoolean throws when "success" is missing or not a boolean, which
                        // leads to the "Error processing response" branch.
                        boolean success = jsonResponse.getBoolean("success");

                        runOnUiThread(() -> {
                            if (success) {
                                Toast.makeText(ChatActivityChat.this, "Audio sent successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                showError("Failed to send audio");
                            }
                        });
                    } catch (Exception e) {
                        runOnUiThread(() -> showError("Error processing response"));
                    }
                }

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    runOnUiThread(() -> showError("Error sending audio: " + e.getMessage()));
                }
            });

        } catch (Exception e) {
            showError("Error uploading audio: " + e.getMessage());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the image picker that carries a URI is handled. Cancelled
        // or foreign results fall through without any action.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            try {
                // The content URI is copied to a real file in the cache, because the file
                // RequestBody reads from a File path.
                String realPath = copyUriToCache(imageUri);
                if (realPath != null) {
                    File imageFile = new File(realPath);
                    if (imageFile.exists()) {

                        // Create a temporary message object
                        ChatMessage tempMessage = new ChatMessage(
                                chatId,
                                userId,
                                "[uploading_image]", // This will be our marker for uploading state
                                String.valueOf(System.currentTimeMillis())
                        );
                        tempMessage.setStatus(0); // 0 for uploading state

                        // Add temporary message to the list
                        runOnUiThread(() -> {
                            messages.add(tempMessage);
                            chatAdapter.notifyItemInserted(messages.size() - 1);
                            chatRecyclerView.scrollToPosition(messages.size() - 1);
                        });

                        // Add the image file part
                        RequestBody fileBody = RequestBody.create(
                                MediaType.parse("image/*"),
                                imageFile
                        );

                        // Upload the image with progress listener
                        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        multipartBuilder.addFormDataPart("image", imageFile.getName(),
                                new ProgressRequestBody(fileBody, (bytesRead, total) -> {
                                    // The percentage is taken from cumulative bytes: 512 bytes
                                    // sent of 2048 gives (512 * 100) / 2048 = 25.
                                    int progress = (int) ((bytesRead * 100) / total);
                                    runOnUiThread(() -> {
                                        tempMessage.setProgress(progress);
                                        chatAdapter.notifyItemChanged(messages.size() - 1);
                                    });
                                }));

                        // Add other parameters
                        multipartBuilder.addFormDataPart("action", "upload_image");
                        multipartBuilder.addFormDataPart("chat_id", String.valueOf(chatId));
                        multipartBuilder.addFormDataPart("user_id", String.valueOf(userId));

                        // Create request
                        Request request = new Request.Builder()
                                .url(ChatApi.BASE_URL + "chat.php")
                                .method("POST", multipartBuilder.build())
                                .build();

                        ChatApi.httpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) {
                                try {
                                    String responseData = response.body().string();

                                    JSONObject jsonResponse = new JSONObject(responseData);

                                    // message_id is read with getInt, so if it is missing the
                                    // catch removes the placeholder. image_url is read with
                                    // optString and becomes "" when absent.
                                    if (jsonResponse.getBoolean("success")) {
                                        int messageId = jsonResponse.getInt("message_id");
                                        String imageUrl = jsonResponse.optString("image_url");


                                        runOnUiThread(() -> {
                                            // Update the temporary message
                                            tempMessage.setId(messageId);
                                            // The "[image]" prefix written here is the same one
                                            // loadHistory strips to recover the image URL.
                                            tempMessage.setContent("[image]" + imageUrl);
                                            tempMessage.setImageUrl(imageUrl);
                                            tempMessage.setStatus(1); // 1 for completed state
                                            chatAdapter.notifyItemChanged(messages.size() - 1);
                                        });
                                    } else {
                                        runOnUiThread(() -> {
                                            // Remove the temporary message on failure
                                            messages.remove(tempMessage);
                                            // After the placeholder is removed, the list size
                                            // equals its old index. For example, with 8 rows and
                                            // the placeholder at index 7, removal leaves size 7,
                                            // and row 7 is reported removed.
                                            chatAdapter.notifyItemRemoved(messages.size());
                                            showError("Failed to upload image");
                                        });
                                    }
                                } catch (Exception e) {

                                    runOnUiThread(() -> {
                                        // Remove the temporary message on error
                                        messages.remove(tempMessage);
                                        chatAdapter.notifyItemRemoved(messages.size());
                                        showError("Error processing response");
                                    });
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                runOnUiThread(() -> {
                                    // Remove the temporary message on failure
                                    messages.remove(tempMessage);
                                    chatAdapter.notifyItemRemoved(messages.size());
                                    showError("Error uploading image: " + e.getMessage());
                                });
                            }
                        });
                    } else {
                        showError("File does not exist");
                    }
                } else {
                    showError("Unable to process image");
                }
            } catch (Exception e) {
                Log.e("ChatActivityChat", "Error in uploadImage: " + e.getMessage(), e);
                showError("Error: " + e.getMessage());
            }
        }
    }

    /**
     * Streams the URI's content into a cache file named by getFileName and returns its absolute
     * path. It returns null if no stream can be opened or if any step throws.
     */
    public final String copyUriToCache(Uri uri) {
        try {
            String fileName = getFileName(uri);
            // Only the name's last segment, so the copy stays inside the cache folder.
            File outputFile = new File(getCacheDir(), new File(fileName).getName());

            InputStream inputStream = getContentResolver().openInputStream(uri);
            // This check comes before the FileOutputStream is created, so a null stream leaves no
            // empty file behind.
            if (inputStream == null) return null;

            OutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read returns -1, writing only the bytes each read
            // actually filled.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            Log.e("ChatActivityChat", "Error getting real path: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the display name with a timestamp inserted before the extension, so repeated picks
     * of the same image don't overwrite each other in the cache.
     */
    public final String getFileName(Uri uri) {
        String result = null;
        // For content URIs the name comes from the provider's DISPLAY_NAME column, if the query
        // returns a row that has it.
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        result = cursor.getString(index);
                    }
                }
            }
        }
        // Otherwise the last path segment is used, for example "pic.png" from "/sdcard/x/pic.png".
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        // Add timestamp to the filename
        String extension = "";
        int dotIndex = result.lastIndexOf(".");
        // Requiring dotIndex > 0 keeps names that begin with a dot whole. "photo.jpg" becomes
        // "photo_<millis>.jpg", while ".hidden" and "archive" only gain "_<millis>" at the end.
        if (dotIndex > 0) {
            extension = result.substring(dotIndex);
            result = result.substring(0, dotIndex);
        }
        return result + "_" + System.currentTimeMillis() + extension;
    }

    /**
     * Posts a history request for this chat through ChatApi.sendRequest. On success it replaces
     * the whole list with the server's messages and scrolls to the newest. Errors are only logged.
     */
    public final void loadHistory() {
        try {
            JSONObject data = new JSONObject();
            data.put("action", "history");
            data.put("chat_id", chatId);

            ChatApi.sendRequest("chat.php", data, new ChatApi.ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        if (response.getBoolean("success")) {
                            JSONArray messagesArray = response.getJSONArray("messages");
                            // The list is rebuilt only when the server has more messages than are
                            // held locally. With 5 local and 7 remote it clears and adds all 7,
                            // but with 5 and 5 it changes nothing. Any upload placeholder counts
                            // toward the local size.
                            if (messagesArray.length() > messages.size()) {
                                messages.clear();
                                for (int i = 0; i < messagesArray.length(); i++) {
                                    JSONObject msgObj = messagesArray.getJSONObject(i);
                                    String content = msgObj.getString("content");
                                    Log.e("datata_msg", content);
                                    int id = msgObj.getInt("id");
                                    int chatIdMsg = msgObj.getInt("chat_id");
                                    int userIdMsg = msgObj.getInt("user_id");
                                    String createdAt = msgObj.getString("created_at");

                                    ChatMessage chatMessage = new ChatMessage(chatIdMsg, userIdMsg, content, createdAt);
                                    // This is overwritten on every pass, so after the loop it
                                    // holds the content of the last message in the array.
                                    lastMessage = content;
                                    // Handle image messages
                                    if (content.startsWith("[image]")) {
                                        // Everything after the prefix is taken as the URL, so
                                        // "[image]uploads/a.jpg" gives "uploads/a.jpg".
                                        String imageUrl = content.substring("[image]".length());
                                        chatMessage.setImageUrl(imageUrl);
                                    }

                                    messages.add(chatMessage);

                                }
                                // The adapter refresh and the scroll to the last row are posted to
                                // the UI thread after the list is fully rebuilt.
                                runOnUiThread(() -> {
                                    chatAdapter.notifyDataSetChanged();
                                    chatRecyclerView.scrollToPosition(messages.size() - 1);
                                });
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ChatActivityChat", "Error parsing messages: " + e.getMessage());
                    }
                }

                @Override
                public void onError(String message) {
                    Log.e("ChatActivityChat", "Error loading messages: " + message);
                }
            });
        } catch (Exception e) {
            Log.e("ChatActivityChat", "Error preparing request: " + e.getMessage());
        }
    }

    public final void showError(String message) {
        // Posts through runOnUiThread, so network callbacks can call it from any thread.
        runOnUiThread(() ->
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation takes the same route as the back view and the system back action.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back opens MainActivity and finishes this screen instead of popping the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        // The ticker is removed, any recording is stopped (which uploads it), the socket is closed
        // and the poller removed, each only if present. A failure is logged so that
        // super.onDestroy still runs.
        try {
            if (recordingTimer != null) {
                recordingHandler.removeCallbacks(recordingTimer);
            }
            if (isRecording) {
                stopRecording();
            }
            if (chatSocket != null) {
                // 1000 is the WebSocket status code for a normal closure.
                chatSocket.close(1000, "Activity destroyed");
                chatSocket = null;
            }
            if (messagePoller != null) {
                mainHandler.removeCallbacks(messagePoller);
            }
        } catch (Exception e) {
            Log.e("ChatActivityChat", "Error in onDestroy: " + e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting here and removing in onPause keeps the poller running only while the screen is
        // in the foreground.
        mainHandler.post(messagePoller);
    }

    @Override
    public final void onPause() {
        super.onPause();
        mainHandler.removeCallbacks(messagePoller);
    }

    /**
     * Wraps another RequestBody and reports how many bytes have been written so far against its
     * length, keeping its content type and length. The image upload uses it to drive the
     * placeholder's progress.
     */
    public static final class ProgressRequestBody extends RequestBody {
        public final RequestBody delegate;
        public final ProgressListener listener;

        public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public final MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public final long contentLength() {
            try {
                // -1 is OkHttp's value for an unknown length, and it is used when the delegate
                // fails to report one.
                return delegate.contentLength();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public final void writeTo(@NonNull BufferedSink sink) throws IOException {
            // Every byte the delegate writes passes through CountingSink. The flush pushes the
            // buffered tail through before writeTo returns, so the last report reaches the full
            // length.
            BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
            delegate.writeTo(bufferedSink);
            bufferedSink.flush();
        }

        /**
         * It is an inner, non-static class so that it can reach the enclosing body's listener and
         * contentLength.
         */
        public final class CountingSink extends ForwardingSink {
            public long bytesWritten = 0;

            public CountingSink(Sink delegate) {
                super(delegate);
            }

            @Override
            public final void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The count is cumulative: writes of 8192, 8192 and 3616 bytes on a 20000-byte
                // body report 8192, 16384 and then 20000.
                bytesWritten += byteCount;
                listener.onProgress(bytesWritten, contentLength());
            }
        }

        public interface ProgressListener {
            /**
             * Called on whatever thread OkHttp uses to write the body, which is why the image
             * upload listener posts its UI work.
             */
            void onProgress(long bytesRead, long total);
        }
    }

    /** Owner of the audio upload result, read by the runnable that reports a failed send. */
    public static final class AudioSendCallback {
        public final ChatActivityChat activity;

        public AudioSendCallback(ChatActivityChat activity) {
            this.activity = activity;
        }
    }

    public static String formatDuration(int milliseconds) {
        // Integer division drops partial seconds, and minutes wrap at 60. For example, 125000 ms
        // gives "2:05", and 3725000 ms also gives "2:05".
        int totalSeconds = milliseconds / 1000;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        return String.format("%d:%02d", minutes, seconds);
    }

    @Override
    public final void stopCurrentPlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                Log.e("ChatActivityChat", "Error stopping audio: " + e.getMessage());
            }
            mediaPlayer = null;
            isPlaying = false;
            playingPosition = -1;
            playbackProgress = 0;
            if (playbackTicker != null) {
                playbackHandler.removeCallbacks(playbackTicker);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Playback stops whenever the screen is no longer visible.
        stopCurrentPlayback();
    }

}
