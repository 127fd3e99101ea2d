/*
 * POST request for the notice content, sending the stored session token as a form parameter.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.notice;

import app.input.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

public final class NoticeRequest extends StringRequest {
    public final notice notice;

    public NoticeRequest(notice noticeActivity, String url, app.ui.ResponseHandler listener, ResponseHandler errorListener) {
        // Method 1 is Volley's POST, so getParams becomes the form body.
        super(1, url, listener, errorListener);
        this.notice = noticeActivity;
    }

    /**
     * getParams supplies the form parameters sent with the request.
     */
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("onlyContent", "notice");
        // The session token saved at login is read each time the body is built, and is null when
        // none is stored.
        params.put("session", notice.getSharedPreferences("cuevasoft", 0).getString("session", (String) null));
        return params;
    }
}
