/*
 * Advances the recording progress bar every 100 ms while the chat is recording, scaling elapsed
 * time against a 60-second cap and stopping the recording once the cap is reached.
 */
package app.chat.listeners;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

public final class RecordingProgressTicker implements Runnable {
    public final ChatActivityChat chat;
    public final long startTime;

    public RecordingProgressTicker(ChatActivityChat chat, long startTime) {
        this.chat = chat;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // Once isRecording is false the task does not repost, ending the loop.
        if (this.chat.isRecording) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Percent of one minute, e.g. 30,000 ms elapsed gives 30,000 * 100 / 60,000 = 50.
            int progress = (int) ((elapsed * 100) / 60000);
            this.chat.recordingProgress.setProgress(progress);

            if (elapsed >= 60000) {
                chat.stopRecording();
            } else {
                chat.recordingHandler.postDelayed(this, 100);
            }
        }
    }
}
