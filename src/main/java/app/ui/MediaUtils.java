/*
 * Static media helpers. One formats a millisecond duration as minutes and seconds. The other
 * writes a bitmap as a JPEG into the app's internal files directory and returns a file Uri for it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class MediaUtils {

    public static String formatDuration(long millis) {
        Log.e( "milliseconds" , " is " + millis );
        // Integer division drops leftover milliseconds, and minutes are never wrapped into hours.
        // For example, 3,725,000 ms gives 3725 s, which becomes 62 min and 5 s, shown as "62:05".
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        return String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds
        );
    }

    public static Uri saveThumbnail(
            Context context,
            Bitmap bitmap
    ) {
        String filename = "thumb_" + System.currentTimeMillis() + ".jpg";
        File file = new File( context.getFilesDir() , filename );

        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    out
            );

            return Uri.fromFile(file);
        }

        catch ( IOException e ) {
            e.printStackTrace();
        }

        // Reached only when opening or writing the file throws; callers then receive null.
        return null;
    }
}
