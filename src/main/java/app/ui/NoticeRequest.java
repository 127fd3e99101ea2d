package app.ui;

import com.evveza.androidmatkaa.notice;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for the notice content. The session comes from the "cuevasoft" prefs and is null
 * when not logged in.
 */
public final class NoticeRequest extends l4.i_2 {
    public final notice notice;

    public NoticeRequest(notice noticeActivity, String url, ResponseHandler listener, r0.d_2 errorListener) {
        super(1, url, listener, errorListener);
        this.notice = noticeActivity;
    }

    /**
     * m supplies the form parameters sent with the request.
     */
    public final Map<String, String> m() {
        HashMap<String, String> params = new HashMap<>();
        params.put("onlyContent", "notice");
        String baseUrl = AppHelper.baseUrl;
        params.put("session", notice.getSharedPreferences("cuevasoft", 0).getString("session", (String) null));
        return params;
    }
}
