/*
 * Base activity that applies the saved dark-mode choice, draws edge to edge with a transparent
 * status bar, and wraps any layout given to setContentView by resource id. The wrapper is a frame
 * holding a full-screen background image, a spacer as tall as the status bar, and the layout
 * pushed down below the status bar.
 */
package app.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.janta555.R;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // Night mode is set before super.onCreate so the activity is created with the chosen
        // theme. A dark_mode of "0", or no saved value since "0" is the default, gives light mode;
        // any other value gives dark.
        if (getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("dark_mode", "0").equals("0")) {
            getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("dark_mode", "z").equals("z");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        super.onCreate(bundle);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needed for the transparent status bar colour to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Dark status bar icons when night mode is off
        window.getDecorView().setSystemUiVisibility((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // The frame becomes the real content root. Its children stack in the order they are added:
        // the image at the back, then the spacer, then the inflated layout on top.
        FrameLayout frameLayout = new FrameLayout(this);
        super.setContentView(frameLayout);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.home_bg);
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View view = new View(this);
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{getColor(R.color.pageBackground), getColor(R.color.pageBackground), getColor(R.color.pageBackground)});
        int identifier;
        // The spacer height is the system status_bar_height dimension looked up by name. An
        // identifier of 0 means the dimension was not found, and the height becomes 0.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (identifier = getResources().getIdentifier("status_bar_height", "dimen", "android")) > 0 ? getResources().getDimensionPixelSize(identifier) : 0));
        frameLayout.addView(view);
        View content = getLayoutInflater().inflate(layoutResID, (ViewGroup) null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int identifier1 = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The same status bar height becomes the top margin, so the content starts below the
        // transparent bar while the background image still runs under it.
        layoutParams.topMargin = identifier1 > 0 ? getResources().getDimensionPixelSize(identifier1) : 0;
        frameLayout.addView(content, layoutParams);
    }
}
