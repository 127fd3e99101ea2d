package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.chart_menu;

/**
 * On a network error, hides the loading dialog and shows a connection toast.
 */
public final class ChartErrorListener implements k4.p_2.a_2 {
    public final chart_menu activity;

    public ChartErrorListener(chart_menu chart_menu) {
        this.activity = chart_menu;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        this.activity.loadingDialog.hide();
        Toast.makeText(this.activity, "Check your internet connection", 0).show();
    }
}
