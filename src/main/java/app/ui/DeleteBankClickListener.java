/*
 * Asks for confirmation before deleting a saved bank detail listed by BankDetailsAdapter. A click
 * inflates the delete_bank dialog, and its close button only dismisses it. The yes button
 * dismisses it, shows a progress dialog on the WithdrawDetails activity and POSTs the detail's id
 * to the withdraw-details-delete endpoint. The outcome goes to WithdrawDetailsSuccessCallback or
 * WithdrawErrorListener5.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.janta555.R;
import com.evveza.androidmatkaa.WithdrawDetails;

public final class DeleteBankClickListener implements View.OnClickListener {
    public final BankDetailsAdapter adapter;
    /**
     * Row index fixed when the listener is made. At confirm time it indexes adapter.detailIds, so
     * that list must still hold the intended id at this index.
     */
    public final int position;

    public DeleteBankClickListener(BankDetailsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BankDetailsAdapter bankDetailsAdapter = this.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(bankDetailsAdapter.context);
        View dialogView = LayoutInflater.from(bankDetailsAdapter.context).inflate(R.layout.delete_bank, null);
        TextView closeButton = (TextView) dialogView.findViewById(R.id.close);
        TextView yesButton = (TextView) dialogView.findViewById(R.id.yes);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Clears the window background so only the inflated layout's own drawing shows around the
        // dialog content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeButton.setOnClickListener(new DeleteBankCloseListener(dialog));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View yesView) {
                dialog.dismiss();
                BankDetailsAdapter adapter = DeleteBankClickListener.this.adapter;
                // The adapter's context must be the WithdrawDetails activity, or this cast throws
                // ClassCastException.
                WithdrawDetails activity = (WithdrawDetails) adapter.context;
                String detailsId = adapter.detailIds.get(DeleteBankClickListener.this.position);
                (activity.progressDialog = new ProgressDialogHelper(activity)).show();
                RequestQueue requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
                Request<String> request = new WithdrawDetailsRequest4(activity,
                        s.StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "withdraw-details-delete"),
                        new WithdrawDetailsSuccessCallback(activity), new WithdrawErrorListener5(activity), detailsId);
                // Initial timeout of 0 ms, with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
        });
        dialog.show();
    }
}
