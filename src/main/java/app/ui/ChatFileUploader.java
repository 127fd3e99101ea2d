/*
 * Uploads one chat attachment. It reads the whole file into memory, works out its MIME type, and
 * for audio or video pulls out a duration and, for most video, a thumbnail image. It then posts a
 * multipart request to the chat_upload endpoint with the session and duration. upload fills
 * fileBytes, duration and thumbnailUri before queueing the request, and the anonymous request's
 * getFileParams and getParams read those fields later, when Volley builds the body. On success the
 * raw reply text and uploadParams, which holds the duration and the thumbnail as a String, go to
 * the callback.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.handlers.ErrorHandlerDispatcher;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ChatFileUploader {
    public final Context context;
    /**
     * Holds the full file contents and is filled by upload before the request is built.
     */
    public byte[] fileBytes = null;
    /**
     * Passed to the callback with "duration" and "thumbnail" keys.
     */
    public final HashMap uploadParams = new HashMap();
    /**
     * Starts as "" so non-media uploads send an empty duration; for media it takes the extracted
     * value, which is null when none was found.
     */
    public String duration;
    /**
     * Only set for video types other than video/3gpp; getFileParams attaches it as a second file
     * when non-null.
     */
    public Uri thumbnailUri;
    public ChatFileUploader(Context context) {
        this.duration = "";
        this.context = context;
    }

    /**
     * Shows a progress dialog that is dismissed in the success and error callbacks; a file that
     * cannot be read closes it at once and nothing is uploaded.
     */
    public void upload(Uri fileUri, final DataCallback dataCallback) {
        final ProgressDialog progDialog = new ProgressDialog(context);
        progDialog.setMessage("Uploading, Please wait...");
        progDialog.show();

        String detectedType = null;

            // content: URIs ask the ContentResolver for the type; other schemes fall back to the
            // lowercased extension looked up through MimeTypeMap.
            if (fileUri.getScheme().equals("content")) {
                detectedType = context.getContentResolver().getType(fileUri);
            } else {
                String ext = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
                detectedType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }

            // fallback if still null
            final String mimeType = detectedType == null ? "application/octet-stream" : detectedType;


        // The stream is read in 1024-byte chunks until read returns -1, and try-with-resources
        // closes it on every path.
        try (InputStream inputStream = context.getContentResolver().openInputStream(fileUri)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            fileBytes = byteBuffer.toByteArray();
        }  catch (IOException | SecurityException e) {
            // The dialog is closed and upload returns before any request exists, so the callback
            // is never called for an unreadable file.
            progDialog.dismiss();
            Toast.makeText(context, "Unable to read the file", Toast.LENGTH_SHORT).show();
            return;
        }

        // mimeType is never null here, since an undetected type has already become
        // application/octet-stream.
        if (mimeType.startsWith("audio/") || mimeType.startsWith("video/")) {
            HashMap metadata = new HashMap();
            // The retriever is released in the finally block whether or not extraction fails.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                try {
                    retriever.setDataSource(context, fileUri);

                    // A failure while reading the duration is caught here, so the thumbnail step
                    // below still runs.
                    try {
                        // Duration

                            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            if (time != null) {
                                // The retriever reports duration as milliseconds in text form.
                                long duration = Long.parseLong(time);
                                // Values from 1 to 999 are multiplied by ten, e.g. 500 becomes
                                // 5000; 0 and values of 1000 or more pass unchanged.
                                if (duration > 0 && duration < 1000) {
                                    duration *= 10;
                                }
                                metadata.put("duration", MediaUtils.formatDuration(duration));
                            }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Thumbnail (only for video/, skip video/3gpp)
                    if (mimeType.startsWith("video/") && !mimeType.equals("video/3gpp")) {
                        // Frame time is in microseconds, so this asks for the sync frame closest
                        // to one second in.
                        Bitmap thumbToUpload = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (thumbToUpload != null) {
                            metadata.put("thumbnail", MediaUtils.saveThumbnail(context, thumbToUpload));
                            // The bitmap is recycled right after saveThumbnail returns, so it must
                            // not be used afterwards.
                            thumbToUpload.recycle();
                        }
                    }

                } catch (Exception e) {
                    // Any extraction failure, including setDataSource, is only logged; the upload
                    // goes on without duration or thumbnail.
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



            // If no duration was stored, this sets the field to null, and null is what getParams
            // then sends.
            duration = (String) metadata.get("duration");
            // video/3gpp never gets a thumbnail; getFileParams also labels it as audio.
            if (mimeType.startsWith("video/") && !mimeType.equals("video/3gpp")) {
                thumbnailUri = (Uri) metadata.get("thumbnail");
            }
        }
                Log.e("thumbnailPath","ext is - "+thumbnailUri);
        uploadParams.put("duration", duration);
        // The callback reads the thumbnail from this map as a String.
        uploadParams.put("thumbnail", thumbnailUri == null ? null : thumbnailUri.toString());

        // instantiate the RequestQueue
        final RequestQueue requestQueue = Volley.newRequestQueue(context);

        // The success listener runs on Volley's response path; the error side goes to
        // ErrorHandlerDispatcher, which receives the progress dialog.
        Request<NetworkResponse> multiPartStringRequest = new MultipartRequest(AppConstants.apiUrl + "chat_upload", new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse networkResponse) {
                // Decodes the body with the platform default charset.
                String response = new String(networkResponse.data);
                // The dialog is dismissed before the callback runs, so the callback sees the
                // dialog already closed.
                progDialog.dismiss();
                dataCallback.onReceive(response, uploadParams);
            }
        }, new ErrorHandlerDispatcher(16, progDialog)) {


            @Override
            public Map getFileParams() {
                HashMap<String, FilePart> params = new HashMap<String, FilePart>();
                // Derives the part filename from the MIME type, not from the source file name.
                String fileExtension=mimeType;

                Log.e("fileExtension", "ext is - " + fileExtension);


                // substring(6) drops the six-character prefix: "image/png" gives "image.png" and
                // "video/mp4" gives "video.mp4".
                if (fileExtension.startsWith("image/")) {
                    fileExtension = "image." + fileExtension.substring(6);
                } else if (fileExtension.startsWith("audio/") || fileExtension.equals("video/3gpp")) {
                    // video/3gpp takes the audio branch, so it is sent as "audio.3gpp".
                    fileExtension = "audio." + fileExtension.substring(6);
                } else if (fileExtension.startsWith("video/")) {
                    fileExtension = "video." + fileExtension.substring(6);
                } else {
                    // The whole MIME type follows "file.", e.g. "application/pdf" gives
                    // "file.application/pdf".
                    fileExtension = "file." + fileExtension; // fallback

                }


// Optional: Add the thumbnail file if thumbnailUri is set
                if (thumbnailUri != null && !thumbnailUri.equals("")) {

                    // The thumbnail is read in full with the same chunked loop used for the main
                    // file.
                    try (InputStream inputStream = context.getContentResolver().openInputStream(thumbnailUri)) {
                        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                        int bufferSize = 1024;
                        byte[] buffer = new byte[bufferSize];

                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            byteBuffer.write(buffer, 0, len);
                        }
                        byte[] thumbnailBytes = byteBuffer.toByteArray();

                        // Named from the current time in milliseconds, so names differ across
                        // calls made at different milliseconds.
                        String thumbnailName = "thumb_" + System.currentTimeMillis() + ".jpg";
                        params.put("thumbnail", new FilePart(thumbnailName, thumbnailBytes, "image/jpeg"));

                    }  catch (IOException e) {
                        // A read failure becomes an unchecked exception thrown out of
                        // getFileParams while the body is being built.
                        throw new RuntimeException(e);
                    }

                }

// Add main file
                params.put("file",
                        new FilePart(fileExtension, fileBytes, mimeType));
                // Holds "file" always and "thumbnail" only when a thumbnail URI exists.
                return params;

            }


            @Override
            public Map getParams() {
                HashMap map = new HashMap();
                SharedPreferences sp = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                // A missing session is sent as null rather than omitted.
                String session = sp.getString("session", null);
                map.put("session", session);
                map.put("duration", duration);
                return map;
            }
        };
        // 300000 ms gives five minutes per attempt, with Volley's default retry count and backoff
        // multiplier.
        multiPartStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000, // timeout in milliseconds
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        requestQueue.add(multiPartStringRequest);
    }
}
