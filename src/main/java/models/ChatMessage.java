package models;

/** One message of the chat system, as listed by the chat API or pushed over the socket. */
public class ChatMessage {
    public int id;
    public final int chatId;
    public final int senderId;
    public String content;
    public final String timestamp;
    public String imageUrl;
    public String audioUrl;
    public boolean isAudio;
    // -1 means no upload in progress; 0-100 is the upload percentage shown in the bubble.
    public int uploadProgress = -1;
    public int status;

    public ChatMessage(int chatId, int senderId, String content, String timestamp) {
        this.chatId = chatId;
        this.senderId = senderId;
        this.timestamp = timestamp;
        // Goes through setContent so that isAudio and audioUrl match the content from the start.
        setContent(content);
    }

    public String getText() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // Audio messages carry their file path after an "[audio]" marker, as images do after "[image]".
        isAudio = content != null && content.startsWith("[audio]");
        // Example: "[audio]/f/a.mp3" gives audioUrl "/f/a.mp3"; null content gives no audio.
        audioUrl = isAudio ? content.substring("[audio]".length()) : null;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(int status) {
        this.status = status;
        // Any state other than 0 (uploading) ends the upload bar.
        if (status != 0) {
            uploadProgress = -1;
        }
    }

    /**
     * Stored as given, without any range check.
     */
    public void setProgress(int progress) {
        this.uploadProgress = progress;
    }
}
