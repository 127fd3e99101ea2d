package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.janta555.R;

/**
 * Base screen that applies the stored dark mode choice and draws content edge to edge under a
 * translucent status bar.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // A missing dark_mode counts as "0" and gives mode 1; any other stored value gives mode 2.
        if (getSharedPreferences("cuevasoft", 0).getString("dark_mode", "0").equals("0")) {
            getSharedPreferences("cuevasoft", 0).getString("dark_mode", "z").equals("z");
            // Night mode must be set before super.onCreate so the first inflation uses it.
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            AppCompatDelegate.setDefaultNightMode(2);
        }
        super.onCreate(bundle);
        Window window = getWindow();
        window.setStatusBarColor(0);
        window.clearFlags(67108864);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for the transparent
        // status bar colour to apply.
        window.addFlags(Integer.MIN_VALUE);
        // Dark status bar icons when night mode is off
        window.getDecorView().setSystemUiVisibility((getResources().getConfiguration().uiMode & 48) == 16 ? 9472 : 1280);
    }

    @Override
    public final void setContentView(int layoutResID) {
        FrameLayout frameLayout = new FrameLayout(this);
        super.setContentView(frameLayout);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.home_bg);
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        View view = new View(this);
        // The gradient is built but never assigned to any view.
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{getColor(R.color.pageBackground), getColor(R.color.pageBackground), getColor(R.color.pageBackground)});
        int identifier;
        // If the platform has no status_bar_height dimension, the height falls back to 0 and
        // content starts at the top.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, (identifier = getResources().getIdentifier("status_bar_height", "dimen", "android")) > 0 ? getResources().getDimensionPixelSize(identifier) : 0));
        frameLayout.addView(view);
        View content = getLayoutInflater().inflate(layoutResID, (ViewGroup) null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        int identifier1 = getResources().getIdentifier("status_bar_height", "dimen", "android");
        layoutParams.topMargin = identifier1 > 0 ? getResources().getDimensionPixelSize(identifier1) : 0;
        frameLayout.addView(content, layoutParams);
    }
}
