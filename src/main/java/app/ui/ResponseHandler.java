/*
 * Shared callback whose behaviour depends on the type code and on the object it is built with,
 * which it casts to the matching activity. As a Volley listener, type 0 fills the notice web view
 * with the reply's HTML and any other type appends a page of passbook entries; as an error
 * listener it treats the target as signup. As an activity-result callback, type 3 serves
 * starline_markets and any other type serves videos_nav, and on task completion it marks
 * starline_timings' preferences. A type that does not match the target throws ClassCastException
 * at the cast.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.evveza.androidmatkaa.notice;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.starline_markets;
import com.evveza.androidmatkaa.starline_timings;
import com.evveza.androidmatkaa.videos_nav;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements Response.Listener<String>, Response.ErrorListener, ActivityResultCallback<ActivityResult>, OnCompleteListener<Void> {
    /**
     * Held as Object and cast on each call, so the same class can serve several screens.
     */
    public final Object target;
    public final int type;

    public final void onErrorResponse(VolleyError error) {
        // Only signup is handled here, whatever the type.
        signup signupActivity = (signup) this.target;
        error.printStackTrace();
        signupActivity.progressDialog.dismiss();
        Toast.makeText(signupActivity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public final void onActivityResult(ActivityResult result) {
        int i = this.type;
        Object owner = this.target;
        switch (i) {
            case 3: {
                starline_markets starlineMarkets = (starline_markets) owner;
                // getClass() on the owner throws NullPointerException here if the target is null.
                starlineMarkets.getClass();
                // Cancelled results are ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    starlineMarkets.onActivityResultOk();
                    return;
                }
                return;
            }
            default: {
                videos_nav videosNav = (videos_nav) owner;
                videosNav.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    videosNav.onActivityResultOk();
                    return;
                }
                return;
            }
        }
    }

    public final void onResponse(String response) {
        int i = this.type;
        Object owner = this.target;
        switch (i) {
            case 0: {
                notice noticeActivity = (notice) owner;
                noticeActivity.loadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // A null base URL means the HTML is loaded against about:blank.
                    noticeActivity.webView.loadDataWithBaseURL((String) null, json.getString("content"), "text/html", "utf-8", (String) null);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the reply is valid JSON but lacks content, the dialog is built from the
                    // reply itself; otherwise from an empty object.
                    try {
                        AppConstants.showErrorDialog(noticeActivity, new JSONObject(response));
                        noticeActivity.loadingDialog.dismiss();
                        return;
                    } catch (JSONException e2) {
                        AppConstants.showErrorDialog(noticeActivity, new JSONObject());
                        return;
                    }
                }
            }
            default: {
                passbook passbookActivity = (passbook) owner;
                // isLoading is reset before parsing, so it is false even when parsing fails below.
                passbookActivity.isLoading = Boolean.FALSE;
                Log.e("ress", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // has_more tells the activity whether another page can follow.
                    passbookActivity.hasMore = json.getBoolean("has_more");
                    JSONArray data = json.getJSONArray("data");
                    // Entries are appended to six parallel lists that must stay equal in length; a
                    // key missing mid-entry throws after some lists already grew, leaving them
                    // uneven.
                    for (int index = 0; index < data.length(); index++) {
                        JSONObject entry = data.getJSONObject(index);
                        // lastId ends as the id of the final entry, e.g. a page with ids 41, 40,
                        // 39 leaves 39.
                        passbookActivity.lastId = entry.getInt("id");
                        passbookActivity.dates.add(entry.getString("date"));
                        passbookActivity.amounts.add(entry.getString("amount"));
                        passbookActivity.types.add(entry.getString("type"));
                        passbookActivity.remarks.add(entry.getString("remark"));
                        passbookActivity.beforeWallets.add(entry.getString("before_wallet"));
                        passbookActivity.afterWallets.add(entry.getString("after_wallet"));
                    }
                    // The loading row is removed before notifying so the list redraws without it.
                    passbookActivity.adapter.removeLoadingRow();
                    passbookActivity.adapter.notifyDataSetChanged();
                    // dates accumulates across pages, so the empty view shows only when no entry
                    // has been loaded on any page; 0 is VISIBLE and 8 is GONE.
                    if (passbookActivity.dates.isEmpty()) {
                        passbookActivity.emptyView.setVisibility(0);
                        return;
                    } else {
                        passbookActivity.emptyView.setVisibility(8);
                        return;
                    }
                } catch (JSONException e) {
                    passbookActivity.adapter.removeLoadingRow();
                    e.printStackTrace();
                    passbookActivity.adapter.removeLoadingRow();
                    try {
                        AppConstants.showErrorDialog(passbookActivity, new JSONObject(response));
                        return;
                    } catch (JSONException e2) {
                        AppConstants.showErrorDialog(passbookActivity, new JSONObject());
                    }
                }
            }
        }
    }

    public final void onComplete(Task<Void> task) {
        // Records "starline" as "1" whatever the task outcome, since the task is not inspected.
        androidx.activity.ActivityHelpers.putString(((starline_timings) this.target).prefs, "starline", "1");
    }

    public ResponseHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
