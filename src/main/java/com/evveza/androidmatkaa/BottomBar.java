/*
 * Bottom navigation bar that inflates its own layout into itself. It wires Home, My Bids and Funds
 * to click dispatchers that receive the host context, and Support to SupportDialogClickListener,
 * which also receives the bar. setPendingCount shows or hides the unread-message badge.
 */
package com.evveza.androidmatkaa;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.janta555.R;

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.ui.SupportDialogClickListener;

/** Bottom navigation bar: Home, My Bids, Funds and Support (with the count of unread support messages). */
public class BottomBar extends LinearLayout {
    // What the support chat needs before it opens
    public String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Badge holding the unread support count.
     */
    private final TextView pendingView;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the layout's views become children of this bar. That is why
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.bottom_bar, this, true);
        pendingView = findViewById(R.id.bar_pending);
        findViewById(R.id.bar_home).setOnClickListener(new ClickDispatcher(3, context));
        findViewById(R.id.bar_bids).setOnClickListener(new ClickDispatcher2(2, context));
        findViewById(R.id.bar_funds).setOnClickListener(new ClickRouter(2, context));
        findViewById(R.id.bar_support).setOnClickListener(new SupportDialogClickListener(this, context));
    }

    public void setPendingCount(int count) {
        pendingView.setText(String.valueOf(count));
        // The badge is hidden at zero or below. For example, 0 hides it and 3 shows "3".
        pendingView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
