/*
 * Routes Volley replies for two screens by kind: kind 6 handles a bet-confirm view's place-bet
 * reply, and every other kind handles a SubmitIdea reply. onErrorResponse serves the error path:
 * it closes the progress dialog held in payload and shows a connection toast on owner. Each branch
 * casts owner and payload without a check, so the constructor's arguments must match the kind they
 * are registered for.
 */
package r1;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.ui.AppConstants;
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.BetConfirmView;
import com.evveza.androidmatkaa.SubmitIdea;

import org.json.JSONException;
import org.json.JSONObject;

/** Volley reply and error holder; kind 6 = bet-confirm place-bet reply, 8 = ChatStart error, 9 = submit-idea reply. */
public final class ResponseAndErrorListener implements Response.Listener<String>, Response.ErrorListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ResponseAndErrorListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 6: {
                BetConfirmView view = (BetConfirmView) owner;
                Context context = (Context) payload;
                try {
                    JSONObject json = new JSONObject(response);
                    // Here success is the string "1". On success, the returned wallet balance is
                    // stored in the app's settings under "wallet", so screens that read it see the
                    // new amount, and then the dialog is closed.
                    if (json.getString("success").equalsIgnoreCase("1")) {
                        context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", json.getString("wallet")).apply();
                        Toast.makeText(context, json.optString("msg", "Bet placed"), Toast.LENGTH_SHORT).show();
                        // Same close as the dialog's own done button: dismiss, then back.
                        new DialogActionListener4(view, 1, context).onClick(null);
                        return;
                    }
                    // A refused bet shows the details and buttons again and hides the loading
                    // layout, so the user can retry. msg is required here, so a refusal without it
                    // falls through to the catch.
                    view.detailsLayout.setVisibility(View.VISIBLE);
                    view.buttonsLayout.setVisibility(View.VISIBLE);
                    view.loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bad JSON gets the same restore as a refusal, but without a toast.
                    view.detailsLayout.setVisibility(View.VISIBLE);
                    view.buttonsLayout.setVisibility(View.VISIBLE);
                    view.loadingLayout.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                SubmitIdea submitIdea = (SubmitIdea) owner;
                submitIdea.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // Unlike kind 6, success here is a JSON boolean. A success clears the idea
                    // box; a failure passes the whole reply to the shared error dialog.
                    if (json.getBoolean("success")) {
                        submitIdea.ideaInput.setText("");
                        Toast.makeText(submitIdea, json.optString("msg", "Idea submitted successfully"), Toast.LENGTH_SHORT).show();
                    } else {
                        AppConstants.showErrorDialog(submitIdea, json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(submitIdea, "Something went wrong, try again", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any listener registered for errors lands here, whatever its kind. owner must then be a
        // Context and payload a ProgressDialogHelper.
        error.printStackTrace();
        ((ProgressDialogHelper) payload).dismiss();
        Toast.makeText((Context) owner, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
