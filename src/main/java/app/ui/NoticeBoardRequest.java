/*
 * POST request (Volley method 1) for the Videos screen that asks for notice-board content. It
 * sends a fixed "onlyContent" value of "notice_board" along with the stored session token.
 */
package app.ui;

import app.listeners.NoticeErrorListener;
import app.media.CategoryListenerImpl;

import com.android.volley.toolbox.StringRequest;

import com.evveza.androidmatkaa.Videos;

import java.util.HashMap;
import java.util.Map;

public final class NoticeBoardRequest extends StringRequest {
    public final Videos videos;

    public NoticeBoardRequest(Videos videos, String url, CategoryListenerImpl listener, NoticeErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.videos = videos;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.put("onlyContent", "notice_board");
        // The session is read at send time and is null if none was saved.
        params.put("session", this.videos.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
