/*
 * Completion callback for a Google Play services Task on the splash screen: it opens LockScreen
 * with starting "1" and then closes splash. Both kinds run identical steps, and the task's outcome
 * is not read, so a failed task leads to the same screen.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.splash;

public final class SplashResultListener implements OnCompleteListener<Void> {

    public final int    kind;
    public final splash activity;

    public SplashResultListener(final splash activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        switch(kind){
            // Finishing splash after starting LockScreen removes it from the back stack.
            case 0: { splash splash = activity; splash.startActivity(new Intent(splash.getApplicationContext(), LockScreen.class).putExtra("starting", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); splash.finish(); break;}
            default: { splash splash = activity; splash.startActivity(new Intent(splash.getApplicationContext(), LockScreen.class).putExtra("starting", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); splash.finish(); }
        }
    }

}
