/*
 * Shows saved bank accounts as a list, one row per index across six parallel string lists that the
 * caller supplies. onCreateViewHolder inflates a row, and BankDetailsHolder looks up its views
 * once. onBindViewHolder fills the texts for a position and switches the row between the active
 * look and the selectable look, based on the matching entry in activeFlags. Each bind attaches a
 * DeleteBankClickListener and a BankSelectListener that carry the adapter and position, so those
 * listeners work on the same lists. Every list needs at least as many entries as bankNames,
 * because the row count comes from bankNames and all lists are read at the same position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class BankDetailsAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces these empty starting lists with the caller's own list objects, so
     * changes the caller makes to them show up after a notify call.
     */
    public ArrayList<String> accountNumbers = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> ifscCodes = new ArrayList<>();
    public ArrayList<String> bankNames = new ArrayList<>();
    public ArrayList<String> activeFlags = new ArrayList<>();
    public ArrayList<String> detailIds = new ArrayList<>();
    public final Context context;

    public BankDetailsAdapter(Context context, ArrayList<String> names, ArrayList<String> accountNumbers, ArrayList<String> ifscCodes, ArrayList<String> bankNames, ArrayList<String> activeFlags, ArrayList<String> detailIds) {
        this.context = context;
        this.accountNumbers = accountNumbers;
        this.names = names;
        this.ifscCodes = ifscCodes;
        this.bankNames = bankNames;
        this.activeFlags = activeFlags;
        this.detailIds = detailIds;
    }

    @Override
    public final int getItemCount() {
        return this.bankNames.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final BankDetailsHolder bankDetailsHolder = (BankDetailsHolder) viewHolder;
        bankDetailsHolder.accountNumber.setText(this.accountNumbers.get(i));
        bankDetailsHolder.name.setText(this.names.get(i));
        bankDetailsHolder.ifsc.setText(this.ifscCodes.get(i));
        bankDetailsHolder.bankName.setText(this.bankNames.get(i));
        // Only the exact string "1" marks the active account, and any other value gives the
        // selectable layout. A null entry throws NullPointerException.
        if (this.activeFlags.get(i).equals("1")) {
            bankDetailsHolder.button.setVisibility(View.GONE);
            bankDetailsHolder.activeLayout.setVisibility(View.VISIBLE);
            bankDetailsHolder.radioButton.setChecked(true);
            bankDetailsHolder.delete.setVisibility(View.GONE);
        } else {
            bankDetailsHolder.activeLayout.setVisibility(View.GONE);
            // A recycled holder of the active row is reset here.
            bankDetailsHolder.button.setVisibility(View.VISIBLE);
            bankDetailsHolder.radioButton.setChecked(false);
            // An inactive row offers delete only when accountNumbers holds more than one entry, so
            // a lone account can't be deleted. The active branch always hides delete.
            if (this.accountNumbers.size() > 1) {
                bankDetailsHolder.delete.setVisibility(View.VISIBLE);
            } else {
                bankDetailsHolder.delete.setVisibility(View.GONE);
            }
        }
        // Every bind attaches new listeners that replace the previous ones, so a recycled holder
        // never acts on the index it was bound to before.
        bankDetailsHolder.delete.setOnClickListener(new DeleteBankClickListener(this, i));
        BankSelectListener loadBank = new BankSelectListener(this, bankDetailsHolder, i);
        bankDetailsHolder.layout.setOnClickListener(loadBank);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BankDetailsHolder(androidx.fragment.app.ViewHelpers.inflate(viewGroup, R.layout.bank_details_item, viewGroup, false));
    }

    public final class BankDetailsHolder extends RecyclerView.ViewHolder {
        public final TextView accountNumber;
        public final TextView name;
        public final TextView ifsc;
        public final TextView bankName;
        public final TextView button;
        public final LinearLayout activeLayout;
        public final RadioButton radioButton;
        public final TextView delete;
        public final RelativeLayout layout;

        public BankDetailsHolder(View view) {
            super(view);
            this.accountNumber = (TextView) view.findViewById(R.id.ac_no);
            this.name = (TextView) view.findViewById(R.id.name);
            this.ifsc = (TextView) view.findViewById(R.id.ifsc);
            this.bankName = (TextView) view.findViewById(R.id.bank_name);
            this.button = (TextView) view.findViewById(R.id.button);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.layout = (RelativeLayout) view.findViewById(R.id.layout);
            this.activeLayout = (LinearLayout) view.findViewById(R.id.active);
            this.delete = (TextView) view.findViewById(R.id.delete);
        }
    }
}
