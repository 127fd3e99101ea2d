/*
 * Shows read-only rows for removed bank accounts, one row per index across five parallel string
 * lists that the caller supplies. onCreateViewHolder inflates the history row layout, and
 * DeletedBankHolder finds its five text views once. onBindViewHolder copies the values at one
 * position into those views and puts a fixed label before the date. No listeners are attached, so
 * the rows only display data.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class DeletedBankAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces these empty lists with the caller's own list objects.
     */
    public ArrayList<String> accountNumbers = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> ifscCodes = new ArrayList<>();
    public ArrayList<String> bankNames = new ArrayList<>();
    public ArrayList<String> deletedDates = new ArrayList<>();

    public DeletedBankAdapter(ArrayList<String> names, ArrayList<String> accountNumbers, ArrayList<String> ifscCodes, ArrayList<String> bankNames, ArrayList<String> deletedDates) {
        this.accountNumbers = accountNumbers;
        this.names = names;
        this.ifscCodes = ifscCodes;
        this.bankNames = bankNames;
        this.deletedDates = deletedDates;
    }

    @Override
    public final int getItemCount() {
        // The count comes from bankNames only, so each other list needs at least as many entries,
        // or binding throws IndexOutOfBoundsException.
        return this.bankNames.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeletedBankHolder bankHolder = (DeletedBankHolder) holder;
        bankHolder.accountNumber.setText(this.accountNumbers.get(position));
        bankHolder.name.setText(this.names.get(position));
        bankHolder.ifsc.setText(this.ifscCodes.get(position));
        bankHolder.bankName.setText(this.bankNames.get(position));
        TextView dateView = bankHolder.date;
        // The stored value is shown unchanged after the label, with no parsing or formatting.
        dateView.setText("DELETED ON - " + this.deletedDates.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeletedBankHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.bank_detail_history_item, parent, false));
    }

    public final class DeletedBankHolder extends RecyclerView.ViewHolder {
        public final TextView accountNumber;
        public final TextView name;
        public final TextView ifsc;
        public final TextView bankName;
        public final TextView date;

        public DeletedBankHolder(View view) {
            super(view);
            this.accountNumber = (TextView) view.findViewById(R.id.ac_no);
            this.name = (TextView) view.findViewById(R.id.name);
            this.ifsc = (TextView) view.findViewById(R.id.ifsc);
            this.bankName = (TextView) view.findViewById(R.id.bank_name);
            this.date = (TextView) view.findViewById(R.id.date);
        }
    }
}
