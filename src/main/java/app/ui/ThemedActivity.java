/*
 * Base activity that sets up the theme for screens extending it. onCreate chooses light or dark
 * mode from the saved dark_mode string before super.onCreate. It then makes the status bar
 * transparent and sets the icon colour from the night mode actually applied. setContentView wraps
 * each screen's layout in a FrameLayout drawn above a full-size background image and a strip the
 * height of the status bar.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class ThemedActivity extends AppCompatActivity {

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // Apply the saved night mode setting
        if ( getSharedPreferences( "cuevasoft" , Context.MODE_PRIVATE ).getString( "dark_mode" , "0" ).equals( "0" ) )
        {
            getSharedPreferences( "cuevasoft" , Context.MODE_PRIVATE ).getString( "dark_mode" , "z" ).equals( "z" );
            // This branch runs for "0" or a missing key and sets 1, MODE_NIGHT_NO; any other
            // stored value takes the else branch with 2, MODE_NIGHT_YES.
            AppCompatDelegate.setDefaultNightMode( 1 );
        } else
        {
            AppCompatDelegate.setDefaultNightMode( 2 );
        }
        // The mode is set before super.onCreate so AppCompat can apply it as this activity is
        // created.
        super.onCreate( savedInstanceState );
        Window window = getWindow();

        window.setStatusBarColor( Color.TRANSPARENT );
        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for the transparent colour set above to take effect.
        window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
        window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );

        // Set status bar icons to black in light mode and white otherwise
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // This reads the configuration's applied uiMode rather than the saved preference.
        // LAYOUT_FULLSCREEN lets content draw under the status bar.
        window.getDecorView().setSystemUiVisibility( currentNightMode == Configuration.UI_MODE_NIGHT_NO
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
    }

    @Override
    public final void setContentView( int layoutResID )
    {
        // Create the FrameLayout container
        android.widget.FrameLayout container = new android.widget.FrameLayout( this );
        // Children are drawn in the order they are added: the background first, then the strip,
        // then the screen's own layout on top.
        super.setContentView( container );

        // Add the ImageView (background)
        ImageView backgroundImageView = new ImageView( this );
        backgroundImageView.setScaleType( ImageView.ScaleType.CENTER_CROP );
        backgroundImageView.setImageResource( R.drawable.home_bg );
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
                                                                           );
        container.addView( backgroundImageView , params );

        // Add a status-bar-high View at the top
        View topBar = new View( this );
        // All three gradient colours are pageBackground, so the strip is one solid colour.
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        getColor( R.color.pageBackground ),
                        getColor( R.color.pageBackground ),
                        getColor( R.color.pageBackground )

                }
        );
        topBar.setBackground( gradient );
        // Looks up the platform's status_bar_height dimension by name. If it is not found, the id
        // is 0 and the strip gets zero height.
        @SuppressLint( { "InternalInsetResource" , "DiscouragedApi" } ) int resourceId = getResources().getIdentifier( "status_bar_height" , "dimen" , "android" );
        FrameLayout.LayoutParams topBarParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resourceId > 0 ? getResources().getDimensionPixelSize( resourceId ) : 0
        );
        topBar.setLayoutParams( topBarParams );
        container.addView( topBar );

        // Inflate the original layout
        View layout = getLayoutInflater().inflate( layoutResID , null );
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Inflating with a null parent drops the root's XML layout params, so full-size params are
        // supplied here.
        container.addView( layout , layoutParams );
    }
}
