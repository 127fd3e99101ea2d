/*
 * Click handler for the bulk-betting screen, where the action number picks one of four jobs.
 * Action 0, and any value above 2, switches the bet type through selectType with "6" or "3".
 * Actions 1 and 2 set the session to 0 or 1 and empty the numbers, amounts and types lists. They
 * also blank the ten digit amount fields, refresh the count and total views, and highlight the
 * open or close button.
 */
package app.ui;

import android.view.View;

import com.janta555.R;
import com.evveza.androidmatkaa.main_bulk;

import java.util.ArrayList;

public final class MainBulkClickListener implements View.OnClickListener {
    public final int action;
    public final main_bulk activity;

    public MainBulkClickListener(main_bulk activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        main_bulk bulk = this.activity;
        switch (action) {
            case 0:
                bulk.selectType("6");
                return;
            case 1:
                // Session 0 goes with the open button. It gets the accent colour and the rounded
                // login background, and the close button turns gray.
                bulk.session = 0;
                // These locals alias the screen's own lists, so clearing them empties the lists
                // the screen keeps.
                ArrayList<String> numbers = bulk.numbers;
                numbers.clear();
                ArrayList<String> amounts = bulk.amounts;
                amounts.clear();
                ArrayList<String> types = bulk.types;
                types.clear();
                bulk.digitAmount0.setText("");
                bulk.digitAmount1.setText("");
                bulk.digitAmount2.setText("");
                bulk.digitAmount3.setText("");
                bulk.digitAmount4.setText("");
                bulk.digitAmount5.setText("");
                bulk.digitAmount6.setText("");
                bulk.digitAmount7.setText("");
                bulk.digitAmount8.setText("");
                bulk.digitAmount9.setText("");
                // The count view shows the list's toString, which reads "[]" for the list just
                // cleared.
                bulk.countView.setText(numbers + "");
                bulk.totalAmount = 0;
                // The total is summed again from amounts. The list is empty here, so the loop runs
                // zero times and totalView shows 0.
                for (int i = 0; i < amounts.size(); i++) {
                    bulk.totalAmount = Integer.parseInt(amounts.get(i)) + bulk.totalAmount;
                }
                bulk.totalView.setText(bulk.totalAmount + "");
                bulk.openButton.setTextColor(bulk.getResources().getColor(R.color.accent));
                bulk.openButton.setBackground(bulk.getResources().getDrawable(R.drawable.login_button_round));
                bulk.closeButton.setTextColor(bulk.getResources().getColor(R.color.md_white_1000));
                bulk.closeButton.setBackground(bulk.getResources().getDrawable(R.drawable.button_gray_round));
                // When openAvailable is not "1", the same reset runs again. Its end state is the same
                // empty lists and a total of 0.
                if (!bulk.openAvailable.equals("1")) {
                    numbers.clear();
                    amounts.clear();
                    types.clear();
                    bulk.digitAmount0.setText("");
                    bulk.digitAmount1.setText("");
                    bulk.digitAmount2.setText("");
                    bulk.digitAmount3.setText("");
                    bulk.digitAmount4.setText("");
                    bulk.digitAmount5.setText("");
                    bulk.digitAmount6.setText("");
                    bulk.digitAmount7.setText("");
                    bulk.digitAmount8.setText("");
                    bulk.digitAmount9.setText("");
                    bulk.countView.setText(numbers + "");
                    bulk.totalAmount = 0;
                    for (int i = 0; i < amounts.size(); i++) {
                        bulk.totalAmount = Integer.parseInt(amounts.get(i)) + bulk.totalAmount;
                    }
                    bulk.totalView.setText(bulk.totalAmount + "");
                    return;
                }
                return;
            case 2:
                // Option 1 repeats the reset but does not run the openAvailable check.
                bulk.session = 1;
                ArrayList<String> numberList = bulk.numbers;
                numberList.clear();
                ArrayList<String> amountList = bulk.amounts;
                amountList.clear();
                bulk.types.clear();
                bulk.digitAmount0.setText("");
                bulk.digitAmount1.setText("");
                bulk.digitAmount2.setText("");
                bulk.digitAmount3.setText("");
                bulk.digitAmount4.setText("");
                bulk.digitAmount5.setText("");
                bulk.digitAmount6.setText("");
                bulk.digitAmount7.setText("");
                bulk.digitAmount8.setText("");
                bulk.digitAmount9.setText("");
                // Here the close button gets the accent colour and login background and the open
                // button turns gray, the reverse of action 1.
                bulk.closeButton.setTextColor(bulk.getResources().getColor(R.color.accent));
                bulk.closeButton.setBackground(bulk.getResources().getDrawable(R.drawable.login_button_round));
                bulk.openButton.setTextColor(bulk.getResources().getColor(R.color.md_white_1000));
                bulk.openButton.setBackground(bulk.getResources().getDrawable(R.drawable.button_gray_round));
                // As in action 1, the count reads "[]" and the total sums to 0 because the lists
                // were cleared just above.
                bulk.countView.setText(numberList + "");
                bulk.totalAmount = 0;
                for (int i = 0; i < amountList.size(); i++) {
                    bulk.totalAmount = Integer.parseInt(amountList.get(i)) + bulk.totalAmount;
                }
                bulk.totalView.setText(bulk.totalAmount + "");
                return;
            default:
                // Reached for action 3 and for any other unlisted value, including negative
                // numbers.
                bulk.selectType("3");
                return;
        }
    }
}
