package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.WithdrawDetails;

/**
 * Asks for confirmation, then deletes the bank details at the bound position.
 */
public final class DeleteBankClickListener implements View.OnClickListener {
    public final BankDetailsAdapter holder;
    public final int position;

    public DeleteBankClickListener(BankDetailsAdapter bankDetailsAdapter, int i) {
        this.holder = bankDetailsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BankDetailsAdapter bankDetailsAdapter = this.holder;
        AlertDialog.Builder builder = new AlertDialog.Builder(bankDetailsAdapter.context);
        View dialogView = LayoutInflater.from(bankDetailsAdapter.context).inflate(R.layout.delete_bank, null);
        TextView closeButton = (TextView) dialogView.findViewById(R.id.close);
        TextView yesButton = (TextView) dialogView.findViewById(R.id.yes);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeButton.setOnClickListener(new DeleteBankCloseListener(dialog));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View yesView) {
                // The confirm dialog closes before the request is sent. The progress dialog is
                // kept on the activity so its listeners can close it.
                dialog.dismiss();
                BankDetailsAdapter adapter = DeleteBankClickListener.this.holder;
                WithdrawDetails activity = (WithdrawDetails) adapter.context;
                // The id is looked up by the position captured at bind time.
                String detailsId = adapter.extraValues.get(DeleteBankClickListener.this.position);
                (activity.progressDialog = new LoadingDialog(activity)).show();
                k4.o requestQueue = l4.k_2.a(activity.getApplicationContext());
                k4.n_2 request = new DeleteDetailsRequest(activity,
                        s.g_2.b(new StringBuilder(), AppHelper.baseUrl, "withdraw-details-delete"),
                        new DeleteDetailsResponseListener(activity), new DeleteDetailsErrorListener(activity), detailsId);
                request.z = new k4.f_2(0);
                requestQueue.a(request);
            }
        });
        dialog.show();
    }
}
