/*
 * Static one-line helpers that clear two BitmapFactory.Options fields or release audio focus
 * through an AudioFocusRequest, each forwarding directly to the platform field or call.
 */
package app.callbacks;

import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class MediaCompat {

    public static void clearPreferredColorSpace(BitmapFactory.Options opts) {
        opts.inPreferredColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options opts) {
        opts.outConfig = null;
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest req) {
        manager.abandonAudioFocusRequest(req);
    }
}
