package app.ui;

import android.view.View;
import android.widget.Toast;

public final class MarketClosedClickListener implements View.OnClickListener {
    public final MarketAdapter2 adapter;

    public MarketClosedClickListener(MarketAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The message is shown instead of opening any bet screen.
        Toast.makeText(this.adapter.context, "Market is closed for betting", Toast.LENGTH_SHORT).show();
    }
}
