/*
 * Binds each chat message to a chat_message row, aligned to the end for the user's own messages
 * and to the start for others. Each row shows exactly one part: text for non-file messages, and
 * for file messages an image, a video tap target or an audio player chosen by fileType. Audio
 * playback is shared by all rows: mediaPlayer, currentHolder and currentIndex describe the one
 * playing row. play switches or stops it, resetHolder restores a row's controls, and
 * updateProgress moves the seek bar every 500 ms until the player is gone.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.janta555.R;

import java.io.IOException;
import java.util.List;

/** Message list of ChatScreen (text, image, video and audio rows); plays one audio message at a time. */
public final class ChatScreenAdapter extends RecyclerView.Adapter<ChatScreenAdapter.MessageHolder> {
    public final Context context;
    public final List<Item> items;
    /**
     * Main-looper handler, so progress updates run on the UI thread that owns the seek bars.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    public MessageHolder currentHolder;
    /**
     * -1 means no row is playing; positions are 0 or more, so it never matches a row.
     */
    public int currentIndex = -1;

    public ChatScreenAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message, parent, false), this);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        Item item = items.get(position);
        holder.row.setGravity(item.mine ? Gravity.END : Gravity.START);
        // Rows are recycled, so all four parts are hidden first; otherwise a row could keep a part
        // from the message it showed before.
        holder.message.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.video.setVisibility(View.GONE);
        holder.audio.setVisibility(View.GONE);
        // Any type other than "file" is shown as text; calling equals on the literal also treats a
        // null type as text.
        if (!"file".equals(item.type)) {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(item.message);
        } else if (item.fileType.startsWith("image")) {
            holder.image.setVisibility(View.VISIBLE);
            // The message path is joined to AppConstants.baseUrl, the same way as for audio.
            Glide.with(context).load(AppConstants.baseUrl + item.path).into(holder.image);
            holder.image.setOnClickListener(new ImageClickListener(this, position));
        } else if (item.fileType.startsWith("video")) {
            holder.video.setVisibility(View.VISIBLE);
            holder.video.setOnClickListener(new VideoClickListener(this, position));
        } else {
            holder.audio.setVisibility(View.VISIBLE);
            // Set on every bind so a recycled row shows the stop icon only while it is the row
            // that is playing.
            holder.playButton.setImageResource(position == currentIndex ? R.drawable.ic_stop : R.drawable.ic_play);
            holder.playButton.setOnClickListener(v -> play(holder, position));
        }
        holder.time.setText(item.time);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Starts the audio of the row, or stops it when that row is already playing. */
    public void play(MessageHolder holder, int position) {
        // Taken before the reset below, which sets currentIndex to -1.
        boolean sameRow = position == currentIndex;
        // Any running playback is released first, so at most one player exists. Example: row 2 is
        // playing and row 2 is tapped, so sameRow is true, the player is released and play
        // returns, which stops it. If row 5 is tapped instead, row 2's controls are reset and row
        // 5 starts.
        if (mediaPlayer != null) {
            resetHolder(currentHolder);
            mediaPlayer.release();
            mediaPlayer = null;
            currentIndex = -1;
        }
        if (sameRow) {
            return;
        }
        currentHolder = holder;
        currentIndex = position;
        holder.playButton.setImageResource(R.drawable.ic_stop);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(AppConstants.baseUrl + items.get(position).path);
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener(holder));
            mediaPlayer.setOnCompletionListener(new AudioCompletionListener(holder));
            // Preparation is asynchronous; what happens once the source is ready is left to
            // AudioPreparedListener, and the end of playback to AudioCompletionListener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resetHolder(MessageHolder holder) {
        // Removing every callback also ends the updateProgress loop, since it continues only by
        // posting itself.
        handler.removeCallbacksAndMessages(null);
        holder.seekBar.setProgress(0);
        holder.playButton.setImageResource(R.drawable.ic_play);
    }

    public void updateProgress() {
        if (mediaPlayer != null && currentHolder != null) {
            currentHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            // Reschedules itself only while both a player and a holder exist.
            handler.postDelayed(this::updateProgress, 500);
        }
    }

    /** One message of the main-API chat. */
    public static final class Item {
        /**
         * "file" marks a file message whose kind comes from fileType: a value starting with
         * "image" or "video", anything else being audio.
         */
        public final String type;
        public final String message;
        public final String path;
        public final String fileType;
        public final boolean mine;
        public final String time;

        public Item(String type, String message, String path, String fileType, boolean mine, String time) {
            this.type = type;
            this.message = message;
            this.path = path;
            this.fileType = fileType;
            this.mine = mine;
            this.time = time;
        }
    }

    /** Views of one message row. */
    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final ChatScreenAdapter adapter;
        public final LinearLayout row;
        public final TextView message;
        public final ImageView image;
        public final TextView video;
        public final View audio;
        public final ImageView playButton;
        public final SeekBar seekBar;
        public final TextView time;

        public MessageHolder(View view, ChatScreenAdapter adapter) {
            super(view);
            this.adapter = adapter;
            row = view.findViewById(R.id.row);
            message = view.findViewById(R.id.message);
            image = view.findViewById(R.id.image);
            video = view.findViewById(R.id.video);
            audio = view.findViewById(R.id.audio);
            playButton = view.findViewById(R.id.play);
            seekBar = view.findViewById(R.id.seekBar);
            time = view.findViewById(R.id.time);
        }
    }
}
