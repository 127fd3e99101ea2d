/*
 * Handles two kinds of taps on the group jodi screen, chosen by the action given to the
 * constructor. Action 0 selects the open session: it sets session to 0, highlights the open button
 * and greys out the close button. When openFlag is not "1", it also empties the bet lists and
 * rebuilds the list, count and total views from them. Any other action finishes the activity.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.group_jodi;

public final class GroupJodiClickListener
        implements View.OnClickListener
{
    public final int action;
    public final group_jodi group;

    public GroupJodiClickListener( group_jodi group , int action)
    {
        this.action = action;
        this.group = group;
    }

    @Override
    public void onClick( View v )
    {
        int selectedAction = action;
        int index = 0;
        group_jodi activity = group;
        switch (selectedAction)
        {
            case 0:
                activity.session = 0;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                if (!activity.openFlag.equals("1")) {
                    // The numbers, amounts and types lists hold one entry per bet at the same
                    // index, so all three are cleared together to keep them aligned for
                    // BetListAdapter.
                    activity.numbers.clear();
                    activity.amounts.clear();
                    activity.types.clear();
                    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new BetListAdapter(
                            activity.numbers,
                            activity.amounts,
                            activity.types,
                            activity);
                    androidx.fragment.app.ViewHelpers.setGridLayout(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    TextView textView = activity.countView;
                    androidx.fragment.app.ViewHelpers.showCount(activity.numbers, new StringBuilder(), "", textView);

                    // totalAmount is reset first, so the loop below rebuilds it from the lists
                    // rather than adding to an old value.
                    activity.totalAmount = 0;
                    while (index < activity.amounts.size()) {
                        activity.totalAmount = Integer.parseInt( activity.amounts.get( index ) ) + activity.totalAmount;
                        index++;
                    }
                    TextView textView2 = activity.totalView;
                    androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), activity.totalAmount, "", textView2);
                }
                return;
            default:
                activity.finish();
        }
    }
}
