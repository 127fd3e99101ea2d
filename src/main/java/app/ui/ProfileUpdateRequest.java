/*
 * POST request (method 1) that sends the profile screen's name and email fields plus the stored
 * mobile number, all read when Volley asks for the form body.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.profile;

import java.util.HashMap;
import java.util.Map;

public final class ProfileUpdateRequest extends StringRequest {
    public final profile profile;
    @Override // StringRequest
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        profile activity = profile;
        androidx.fragment.app.ViewHelpers.putText(activity.nameInput, params, "name");
        androidx.fragment.app.ViewHelpers.putText(activity.emailInput, params, "email");
        // With no "mobile" stored, this puts a null value into the map.
        params.put("mobile", activity.preferences.getString("mobile", null));
        return params;
    }

    public ProfileUpdateRequest(profile activity, String url, ProfileUpdateSuccessListener listener, ProfileErrorListener2 errorListener) {
        super(1, url, listener, errorListener);
        this.profile = activity;
    }
}
