/*
 * Download handler for the WebView screen that treats some URLs as signals rather than files. A
 * data: URL is hex-encoded byte by byte and opened externally through the server's image download
 * script. Two fixed URLs mark a transaction result: they open TransactionUpdate with type fail or
 * success and then finish the screen. Any other URL is only logged.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.evveza.androidmatkaa.TransactionUpdate;
import com.evveza.androidmatkaa.WebViewScreen;

import java.io.UnsupportedEncodingException;

public final class WebViewDownloadListener implements DownloadListener {
    public final WebViewScreen screen;

    public WebViewDownloadListener(WebViewScreen webViewScreen) {
        this.screen = webViewScreen;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebViewScreen screen = this.screen;
        Log.e("url", url);
        if (url.startsWith("data:")) {
            byte[] bytes;
            try {
                // Java requires every platform to support UTF-8, so the rethrow below is not
                // expected to run.
                bytes = url.getBytes("UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            // The data URL is passed hex-encoded to the download page
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two uppercase hex digits, e.g. the leading 'd' (0x64) gives
                // 64, so the query is twice the URL's byte length.
                hex.append(String.format("%02X", b));
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(AppConstants.apiUrl + "img_download.php?base64=" + hex));
            screen.startActivity(intent);
            return;
        }
        if (url.equals("https://failed.com/")) {
            Intent intent = new Intent(screen, TransactionUpdate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.startActivity(intent.putExtra("type", "fail"));
            // Finishing removes the web screen so that back navigation does not return to it after
            // the result screen.
            screen.finish();
            return;
        }
        if (!url.equals("https://success.com/")) return;
        Intent intent = new Intent(screen, TransactionUpdate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        screen.startActivity(intent.putExtra("type", "success"));
        screen.finish();
    }
}
