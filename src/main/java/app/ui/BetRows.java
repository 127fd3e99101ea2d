package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shared row handling of the bet screens' bet lists: show the rows, delete one, recount. */
public final class BetRows {

    private BetRows() {
    }

    /** Shows the three parallel lists and returns the total amount. */
    public static int show(IndexCallback host, RecyclerView list, TextView count, TextView total, ArrayList<String> numbers, ArrayList<String> amounts, ArrayList<String> types) {
        // The three lists must be the same length and are matched by index.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new BetListAdapter(numbers, amounts, types, host));
        int sum = 0;
        for (String amount : amounts) {
            // Each amount must parse as an int, or NumberFormatException is thrown after the
            // adapter is already set. A large sum can overflow silently.
            sum += Integer.parseInt(amount);
        }
        // count and total are optional; pass null to skip either one.
        if (count != null) {
            count.setText(String.valueOf(numbers.size()));
        }
        if (total != null) {
            total.setText(String.valueOf(sum));
        }
        return sum;
    }

    /** Deletes row index from the lists, shows them again and returns the new total. */
    public static int remove(int index, IndexCallback host, RecyclerView list, TextView count, TextView total, ArrayList<String> numbers, ArrayList<String> amounts, ArrayList<String> types) {
        // An index out of range removes nothing, but the lists are still shown again.
        if (index >= 0 && index < numbers.size()) {
            numbers.remove(index);
            amounts.remove(index);
            types.remove(index);
        }
        return show(host, list, count, total, numbers, amounts, types);
    }
}
