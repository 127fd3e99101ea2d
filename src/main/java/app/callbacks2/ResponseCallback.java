package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.BetConfirmView;
import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.SubmitIdea;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppConstants;
import app.ui.ProgressDialogHelper;

/**
 * Reply holder known also as r1.z_2 / handlers.ActivityErrorCallback: kind 6 place-bet reply of a
 * BetConfirmView (payload its Context), kind 8 ChatStart failure (payload its progress dialog), kind 9
 * submit-idea reply of SubmitIdea.
 */
public final class ResponseCallback implements Response.Listener<String>, Response.ErrorListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ResponseCallback(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (kind == 6) {
                BetConfirmView view = (BetConfirmView) owner;
                Context context = (Context) payload;
                if (json.getString("success").equals("1")) {
                    Toast.makeText(context, json.optString("msg", "Bet placed"), Toast.LENGTH_SHORT).show();
                    view.dismiss();
                    ((Activity) context).onBackPressed();
                } else {
                    view.detailsLayout.setVisibility(View.VISIBLE);
                    view.buttonsLayout.setVisibility(View.VISIBLE);
                    view.loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            SubmitIdea submitIdea = (SubmitIdea) owner;
            submitIdea.progressDialog.dismiss();
            if (json.getBoolean("success")) {
                submitIdea.ideaInput.setText("");
                Toast.makeText(submitIdea, "Idea submitted successfully", Toast.LENGTH_SHORT).show();
            } else {
                AppConstants.showErrorDialog(submitIdea, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ChatStart chatStart = (ChatStart) owner;
        error.printStackTrace();
        ((ProgressDialogHelper) payload).dismiss();
        Toast.makeText(chatStart, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
