package app.ui;

import app.listeners.NoticeErrorListener;
import app.media.CategoryListenerImpl;

import com.android.volley.toolbox.StringRequest;

import com.evveza.androidmatkaa.Videos;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a session-scoped request for the notice board content only.
 */
public final class NoticeBoardRequest extends StringRequest {
    public final Videos videos;

    public NoticeBoardRequest(Videos videos, String str, CategoryListenerImpl listener, NoticeErrorListener errorListener) {
        super(1, str, listener, errorListener);
        this.videos = videos;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // "onlyContent" narrows the reply to the notice_board section.
        hashMap.put("onlyContent", "notice_board");
        hashMap.put("session", this.videos.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
