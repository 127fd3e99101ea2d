/*
 * Handles a tap on a bank-detail row: it checks that row's radio button, shows a progress dialog
 * on the hosting WithdrawDetails screen and posts a "withdraw-details-default" request carrying
 * the row's detail id. The dialog is stored on that screen, which lets the response and error
 * listeners passed to the request reach it. The adapter's context must be a WithdrawDetails, or
 * the cast in onClick fails.
 */
package app.ui;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evveza.androidmatkaa.WithdrawDetails;

public final class BankSelectListener implements View.OnClickListener {

    public final BankDetailsAdapter adapter;
    public final BankDetailsAdapter.BankDetailsHolder holder;

    /**
     * Adapter position captured when the listener was built; it indexes detailIds when the row is
     * tapped.
     */
    public final int position;

    public BankSelectListener(BankDetailsAdapter bankDetailsAdapter, BankDetailsAdapter.BankDetailsHolder bankDetailsHolder, int position) {
        this.adapter = bankDetailsAdapter;
        this.holder = bankDetailsHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.radioButton.setChecked(true);
        BankDetailsAdapter bankDetailsAdapter = this.adapter;
        // This cast holds only when the adapter was created with a WithdrawDetails context.
        WithdrawDetails withdrawDetails = (WithdrawDetails) bankDetailsAdapter.context;
        // The detail id at the captured position becomes the last argument of the request.
        String str = bankDetailsAdapter.detailIds.get(this.position);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(withdrawDetails);
        withdrawDetails.progressDialog = progressDialogHelper;
        progressDialogHelper.show();
        // A new queue is created on every tap rather than reusing one.
        RequestQueue queue = Volley.newRequestQueue(withdrawDetails.getApplicationContext());
        Request<String> request = new WithdrawDetailsRequest(withdrawDetails, s.StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "withdraw-details-default"), new WithdrawDetailsResponseListener2(withdrawDetails), new WithdrawDetailsErrorListener2(withdrawDetails), str);
        // Replaces the retry policy with a 0 ms initial timeout, applied before the request is queued.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
