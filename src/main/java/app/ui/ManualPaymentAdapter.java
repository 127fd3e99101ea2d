/*
 * Lists the manual deposit payment methods. Each row comes from the same position in three
 * parallel lists: a QR image address, a UPI id and HTML bank details. Each of the row's three
 * sections is shown only when its string is non-empty. The QR image is loaded with Glide, and the
 * copy button gets a listener that is told the row's position.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.manual_deposit;

import java.util.ArrayList;

public final class ManualPaymentAdapter extends RecyclerView.Adapter {
    /**
     * These fields are replaced by the lists passed to the constructor, so the empty lists created
     * here are never used.
     */
    public ArrayList<String> qrCodes = new ArrayList<>();
    public ArrayList<String> upiIds = new ArrayList<>();
    public ArrayList<String> bankDetails = new ArrayList<>();
    public final Context context;

    public ManualPaymentAdapter(manual_deposit activity, ArrayList qrCodes, ArrayList upiIds, ArrayList bankDetails) {
        this.context = activity;
        this.qrCodes = qrCodes;
        this.upiIds = upiIds;
        this.bankDetails = bankDetails;
    }

    @Override
    public final int getItemCount() {
        // The row count comes from bankDetails alone. qrCodes and upiIds must have at least as
        // many entries, or get throws while binding.
        return this.bankDetails.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ManualPaymentHolder holder = (ManualPaymentHolder) viewHolder;
        // Entries must not be null, since equals is called on them. An empty string hides the
        // section.
        if (!this.upiIds.get(position).equals("")) {
            holder.upiIdText.setText(this.upiIds.get(position));
            holder.upiView.setVisibility(0);
            // The listener gets this adapter and the position, so it can look up the UPI id for
            // this row.
            holder.copyButton.setOnClickListener(new CopyUpiClickListener(this, position));
        } else {
            holder.upiView.setVisibility(8);
        }
        if (!this.bankDetails.get(position).equals("")) {
            // Bank details are read as HTML, so markup in the string is rendered rather than shown
            // as raw text.
            holder.bankText.setText(Html.fromHtml(this.bankDetails.get(position), 63));
            holder.bankView.setVisibility(0);
        } else {
            holder.bankView.setVisibility(8);
        }
        // Glide loads the QR string as an image into the row's ImageView. The section is shown
        // right away, before the image has finished loading.
        if (!this.qrCodes.get(position).equals("")) {
            com.bumptech.glide.Glide.with(this.context).load(this.qrCodes.get(position)).into(holder.qrImage);
            holder.qrView.setVisibility(0);
            return;
        }
        holder.qrView.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The row layout is inflated through ViewHelpers.inflate, using the RecyclerView as
        // parent.
        return new ManualPaymentHolder(ViewHelpers.inflate(recyclerView, R.layout.manual_payment, recyclerView, false));
    }

    public final class ManualPaymentHolder extends RecyclerView.ViewHolder {
        public final TextView upiIdText;
        public final TextView copyButton;
        public final TextView bankText;
        public final ImageView qrImage;
        public final LinearLayout upiView;
        public final LinearLayout qrView;
        public final LinearLayout bankView;

        public ManualPaymentHolder(View view) {
            super(view);
            this.upiIdText = (TextView) view.findViewById(R.id.upi_id);
            this.upiView = (LinearLayout) view.findViewById(R.id.upi_view);
            this.qrView = (LinearLayout) view.findViewById(R.id.qr_view);
            this.bankView = (LinearLayout) view.findViewById(R.id.bank_view);
            this.copyButton = (TextView) view.findViewById(R.id.copy);
            this.bankText = (TextView) view.findViewById(R.id.bank_text);
            this.qrImage = (ImageView) view.findViewById(R.id.qr_image);
        }
    }
}
