package app.ui;

import android.view.View;
import android.widget.Toast;

public final class MarketClosedClickListener implements View.OnClickListener {
    public final MarketAdapter2 betting;

    public MarketClosedClickListener(MarketAdapter2 marketAdapter2) {
        this.betting = marketAdapter2;
    }

    @Override
    public final void onClick(View view) {
        // 0 is Toast.LENGTH_SHORT. The message is shown instead of opening any bet screen.
        Toast.makeText(this.betting.context, "Market is closed for betting", 0).show();
    }
}
