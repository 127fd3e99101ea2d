package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.evveza.androidmatkaa.notice;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.starline_markets;
import com.evveza.androidmatkaa.starline_timings;
import com.evveza.androidmatkaa.videos_nav;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves several screens. The type chosen at construction decides which activity target
 * is cast to, so a mismatched pair fails with ClassCastException.
 */
public final class ResponseHandler implements k4.p_2.b_2, k4.p_2.a_2, c.b_2, v7.d_2, hc.m_2.b_2 {
    public final Object target;
    public final int type;

    /**
     * Network failure on signup only: the loading dialog is closed before the toast so the screen
     * is not left blocked.
     */
    public final void a(k4.t_2 error) {
        signup signupActivity = (signup) this.target;
        int marker = signup.initMarker;
        error.printStackTrace();
        signupActivity.loadingDialog.a();
        Toast.makeText(signupActivity, "Check your internet connection", 0).show();
    }

    public final void d(Object result) {
        int i = this.type;
        Object owner = this.target;
        switch (i) {
            case 3: {
                starline_markets starlineMarkets = (starline_markets) owner;
                c.a_2 activityResult = (c.a_2) result;
                int marker = starline_markets.initMarker;
                starlineMarkets.getClass();
                // -1 is Activity.RESULT_OK. Cancelled results are ignored.
                if (activityResult.p == -1) {
                    starlineMarkets.onActivityResultOk();
                    return;
                }
                return;
            }
            // Every type other than 3 is treated as videos_nav here.
            default: {
                videos_nav videosNav = (videos_nav) owner;
                c.a_2 activityResult = (c.a_2) result;
                int marker = videos_nav.initMarker;
                videosNav.getClass();
                if (activityResult.p == -1) {
                    videosNav.onActivityResultOk();
                    return;
                }
                return;
            }
        }
    }

    public final void e(Object response) {
        int i = this.type;
        Object owner = this.target;
        switch (i) {
            // Type 0 renders the notice "content" field as HTML in the web view.
            case 0: {
                notice noticeActivity = (notice) owner;
                String body = (String) response;
                noticeActivity.loadingDialog.a();
                try {
                    JSONObject json = new JSONObject(body);
                    noticeActivity.webView.loadDataWithBaseURL((String) null, json.getString("content"), "text/html", "utf-8", (String) null);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    String baseUrl = AppHelper.baseUrl;
                    try {
                        AppHelper.showErrorDialog(noticeActivity, new JSONObject(body));
                        noticeActivity.loadingDialog.a();
                        return;
                    } catch (JSONException e2) {
                        throw new RuntimeException(e2);
                    }
                }
            }
            // Every type other than 0 is a passbook page. Entries are appended to the existing
            // lists, so earlier pages stay.
            default: {
                passbook passbookActivity = (passbook) owner;
                String body = (String) response;
                // The loading flag is cleared first, so another page can be requested even if
                // parsing fails.
                passbookActivity.loading = Boolean.FALSE;
                Log.e("ress", body);
                try {
                    JSONObject json = new JSONObject(body);
                    passbookActivity.hasMore = json.getBoolean("has_more");
                    JSONArray data = json.getJSONArray("data");
                    for (int index = 0; index < data.length(); index++) {
                        JSONObject entry = data.getJSONObject(index);
                        // lastId ends as the id of the final entry in the page, which is used as
                        // the cursor for the next request.
                        passbookActivity.lastId = entry.getInt("id");
                        passbookActivity.dates.add(entry.getString("date"));
                        passbookActivity.amounts.add(entry.getString("amount"));
                        passbookActivity.types.add(entry.getString("type"));
                        passbookActivity.remarks.add(entry.getString("remark"));
                        passbookActivity.beforeWallets.add(entry.getString("before_wallet"));
                        passbookActivity.afterWallets.add(entry.getString("after_wallet"));
                    }
                    passbookActivity.adapter.h();
                    passbookActivity.adapter.d();
                    // The empty view depends on the accumulated list, so an empty later page keeps
                    // earlier rows visible.
                    if (passbookActivity.dates.isEmpty()) {
                        passbookActivity.emptyView.setVisibility(0);
                        return;
                    } else {
                        passbookActivity.emptyView.setVisibility(8);
                        return;
                    }
                } catch (JSONException e) {
                    passbookActivity.adapter.h();
                    e.printStackTrace();
                    passbookActivity.adapter.h();
                    String baseUrl = AppHelper.baseUrl;
                    try {
                        AppHelper.showErrorDialog(passbookActivity, new JSONObject(body));
                        return;
                    } catch (JSONException e2) {
                        throw new RuntimeException(e2);
                    }
                }
            }
        }
    }

    /**
     * Stores "starline" = "1" in prefs once the task completes, whatever its outcome.
     */
    public final void g(v7.i_2 task) {
        androidx.activity.k_2.v(((starline_timings) this.target).prefs, "starline", "1");
    }

    public ResponseHandler(int i, Object target) {
        this.type = i;
        this.target = target;
    }
}
