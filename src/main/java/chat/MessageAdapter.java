package chat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickActionListener;

import com.bumptech.glide.Glide;
import com.janta555.R;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import models.ChatMessage;

import fa.AdminNames;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import q1.AdminNameDisplayTask;

/**
 * Adapter for displaying chat messages with support for text, image, and audio message types.
 * Handles different UI states for sending, uploading, and received messages.
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    public final Context context;
    public final List<ChatMessage> messages;
    public final int currentUserId;
    public ChatActivityChat chatActivity;
    public MessageCallback callback;

    /**
     * Interface for callback related to admin name
     */
    public interface MessageCallback {
        void stopCurrentPlayback();
    }

    /**
     * Constructor for MessageAdapter
     *
     * @param context       Application context
     * @param messages      List of chat messages to display
     * @param currentUserId Current user's ID for determining message ownership
     */
    public MessageAdapter(Context context, ArrayList<ChatMessage> messages, int currentUserId) {
        this.context = context;
        this.messages = messages;
        this.currentUserId = currentUserId;

        // If context is actually a ChatActivity, set it directly
        if (context instanceof ChatActivityChat) {
            this.chatActivity = (ChatActivityChat) context;
        }
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // Views are recycled, so every optional view is hidden first and each branch shows only
        // what it needs.
        ChatMessage message = messages.get(position);

        // Reset visibility for all views
        holder.messageText.setVisibility(View.GONE);
        holder.messageImage.setVisibility(View.GONE);
        holder.audioPlayerLayout.setVisibility(View.GONE);
        holder.adminNameText.setVisibility(View.GONE);
        holder.adminIcon.setVisibility(View.GONE);
        holder.uploadProgressVertical.setVisibility(View.GONE);
        holder.uploadProgressBar.setVisibility(View.GONE);

        // Check if message is in upload state
        if (message.uploadProgress >= 0) {
            // Message is being uploaded, show progress bar
            holder.messageText.setVisibility(View.GONE);
            holder.uploadProgressBar.setVisibility(View.VISIBLE);

            // Animate progress bar
            ObjectAnimator animation = ObjectAnimator.ofInt(
                    holder.uploadProgressBar,
                    "progress",
                    holder.uploadProgressBar.getProgress(),
                    message.uploadProgress);
            // The bar animates from its current value, so progress updates slide rather than jump.
            animation.setDuration(500); // Animation duration (smoother transitions)
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        } else if (message.getText().startsWith("[uploading_image]")) {
            // Local placeholder for an image upload; the text carries the progress

            holder.messageText.setVisibility(View.GONE);
            holder.uploadProgressVertical.setVisibility(View.VISIBLE);
            try {
                String progressStr = message.getText().replace("[uploading_image]", "").trim();
                int progress = Integer.parseInt(progressStr);
                holder.uploadProgressVertical.setProgress(progress);

                // Make compact vertical progress bar
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(4, 40);
                if (message.senderId == currentUserId) {
                    params.gravity = Gravity.END;
                } else {
                    params.gravity = Gravity.START;
                }
                holder.uploadProgressVertical.setLayoutParams(params);
            } catch (Exception e) {
                // A missing or non-numeric percentage shows an empty bar instead of crashing the
                // bind.
                holder.uploadProgressVertical.setProgress(0);
            }
        } else {
            // Configure message bubble based on sender
            boolean isCurrentUser = message.senderId == currentUserId;
            // Configure message container layout
            if (isCurrentUser) {
                holder.messageContainer.setBackgroundResource(R.drawable.message_bubble_sent);
                holder.adminNameText.setVisibility(View.GONE);
                holder.adminIcon.setVisibility(View.GONE);

                // Set layout params for sent message with right alignment
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                holder.messageContainer.setLayoutParams(containerParams);
            } else {
                holder.messageContainer.setBackgroundResource(R.drawable.message_bubble_received);

                // Set layout params for received message with left alignment
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                // Margin in pixels leaves room for the admin icon beside received bubbles.
                containerParams.setMarginStart(44);
                holder.messageContainer.setLayoutParams(containerParams);

                // Use the stored admin name for this message, or pick and store a random one
                String adminName;
                // The name is keyed by message id, so the same message shows the same name after a
                // rebind or restart.
                String adminNameKey = "chat_admin_name_" + message.id;
                SharedPreferences adminPrefs = context.getSharedPreferences("AdminNames", Context.MODE_PRIVATE);

                adminName = adminPrefs.getString(adminNameKey, null);
                if (adminName == null) {
                    Random random = new Random();
                    // This throws if the name list is empty, since nextInt needs a positive bound.
                    adminName = AdminNames.adminNames.get(random.nextInt(AdminNames.adminNames.size()));
                    // apply writes in the background, so a quick rebind may still read the stored
                    // value or pick the same one.
                    adminPrefs.edit().putString(adminNameKey, adminName).apply();
                }
                if (adminName != null && !adminName.isEmpty()) {
                    holder.adminNameText.setVisibility(View.VISIBLE);
                    holder.adminIcon.setVisibility(View.VISIBLE);
                    holder.adminNameText.setText(adminName);
                    // Let the chat activity show the admin name
                    if (callback != null) {
                        // The callback is expected to be the chat activity; any other
                        // implementation fails this cast.
                        Activity activity = (ChatActivityChat) callback;
                        // Action code 11 is handed to the task together with the name.
                        activity.runOnUiThread(new AdminNameDisplayTask(activity, 11, adminName));
                    }
                } else {
                    holder.adminNameText.setVisibility(View.GONE);
                    holder.adminIcon.setVisibility(View.GONE);
                }
            }

            // Set message content based on type
            if (message.imageUrl != null && !message.imageUrl.isEmpty()) {
                // Image message
                holder.messageImage.setVisibility(View.VISIBLE);

                // Check if context is ChatActivity
                if (context instanceof ChatActivityChat) {
                    ChatActivityChat activity = (ChatActivityChat) context;

                    // Build the full image URL
                    String imageUrl = System.getProperty("app.chatMediaUrl", "https://media-host.example/") + "uploads/" + message.imageUrl.replace("uploads/", "");
                    Log.d("ChatActivityChat", "Loading image from URL: " + imageUrl);

                    // Use Glide to load with appropriate options
                    Glide.with(activity)
                            .load(imageUrl)
                            .placeholder(R.drawable.image_placeholder) // Show placeholder while loading
                            .error(R.drawable.image_placeholder) // Show placeholder on error
                            .dontAnimate() // Disable animations
                            .into(holder.messageImage);

                    // Set click listener for full-screen view
                    holder.messageImage.setOnClickListener(new ClickActionListener(this,
                            4,
                            message));
                }
            } else if (message.isAudio) {
                // Audio message
                holder.audioPlayerLayout.setVisibility(View.VISIBLE);
                // Reset to zero because a recycled holder may still show another message's
                // progress.
                holder.audioSeekBar.setProgress(0);
                holder.currentTimeText.setText("0:00");
                holder.totalDurationText.setText("0:00");

                // The listener captures this holder and position at bind time.
                AudioPlayClickListener listener = new AudioPlayClickListener(this, message, position, holder);
                holder.playButton.setOnClickListener(listener);
            } else {
                // Regular text message - only display in the main TextView
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(message.getText());
            }
            // If parsing fails, the raw stored timestamp is shown unchanged.
            String formattedTime = message.timestamp; // Default to original timestamp
            try {
                // Parse the database timestamp
                SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                // Use the English locale for AM/PM formatting
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM hh:mm a", Locale.ENGLISH);

                // If parsing succeeds, create a formatted date
                Date date = dbFormat.parse(message.timestamp);
                if (date != null) {
                    formattedTime = outputFormat.format(date);

                    // Convert am/pm to AM/PM format explicitly
                    int amPmIndex = formattedTime.lastIndexOf(" ");
                    if (amPmIndex != -1) {
                        // Extract the AM/PM part and make it uppercase
                        String amPm = formattedTime.substring(amPmIndex + 1).toUpperCase();
                        // Recombine with uppercase AM/PM
                        formattedTime = formattedTime.substring(0, amPmIndex + 1) + amPm;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.timestampText.setText(formattedTime);

        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // Inner ViewHolder class to improve performance through view recycling.
    // UI elements are cached to avoid repeated findViewById calls.
    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final TextView timestampText;
        public final TextView adminNameText;
        public final ImageView messageImage;
        public final ImageView adminIcon;
        public final SeekBar audioSeekBar;
        public final ImageButton playButton;
        public final View audioPlayerLayout;
        public final TextView currentTimeText;
        public final TextView totalDurationText;
        public final LinearLayout messageContainer;
        public final ProgressBar uploadProgressVertical;
        public final ProgressBar uploadProgressBar;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Cache all UI components for faster access during binding
            messageText = itemView.findViewById(R.id.messageText);
            timestampText = itemView.findViewById(R.id.timestampText);
            adminNameText = itemView.findViewById(R.id.adminNameText);
            messageImage = itemView.findViewById(R.id.messageImage);
            adminIcon = itemView.findViewById(R.id.adminIcon);
            audioSeekBar = itemView.findViewById(R.id.audioSeekBar);
            playButton = itemView.findViewById(R.id.playButton);
            audioPlayerLayout = itemView.findViewById(R.id.audioPlayerLayout);
            currentTimeText = itemView.findViewById(R.id.currentTimeText);
            totalDurationText = itemView.findViewById(R.id.totalDurationText);
            messageContainer = itemView.findViewById(R.id.messageContainer);
            uploadProgressVertical = itemView.findViewById(R.id.uploadProgressVertical);
            uploadProgressBar = itemView.findViewById(R.id.uploadProgressBar);
        }
    }
}
