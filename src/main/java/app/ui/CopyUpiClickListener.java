package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the UPI ID for this row; position must stay a valid index into upiIds or the click
 * throws.
 */
public final class CopyUpiClickListener implements View.OnClickListener {

    public final ManualPaymentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        ((ClipboardManager) this.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("UPI ID", this.adapter.upiIds.get(this.position)));
        Toast.makeText(this.adapter.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    public CopyUpiClickListener(ManualPaymentAdapter manualPaymentAdapter, int position) {
        this.adapter = manualPaymentAdapter;
        this.position = position;
    }
}
