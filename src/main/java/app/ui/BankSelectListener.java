package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.WithdrawDetails;

/**
 * Row click in the bank list. It checks the row's radio button, then requests withdraw details for
 * that row's id.
 */
public final class BankSelectListener implements View.OnClickListener {

    public final BankDetailsAdapter adapter;
    public final BankDetailsAdapter.BankDetailsHolder holder;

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
        // Assumes the adapter's context is a WithdrawDetails activity; any other host throws
        // ClassCastException.
        WithdrawDetails withdrawDetails = (WithdrawDetails) bankDetailsAdapter.context;
        String str = bankDetailsAdapter.detailIds.get(this.position);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(withdrawDetails);
        // Stored on the activity so the response listeners can dismiss the same dialog.
        withdrawDetails.progressDialog = progressDialogHelper;
        progressDialogHelper.show();
        k4.o queue = l4.k_2.a(withdrawDetails.getApplicationContext());
        k4.n_2 request = new WithdrawDetailsRequest(withdrawDetails, s.g_2.b(new StringBuilder(), AppHelper.apiUrl, "withdraw-details-default"), new WithdrawDetailsResponseListener2(withdrawDetails), new WithdrawDetailsErrorListener2(withdrawDetails), str);
        // Replaces the retry policy with k4.f_2(0), applied before the request is queued.
        request.z = new k4.f_2(0);
        queue.a(request);
    }
}
