/*
 * Shows a non-cancelable, untitled dialog with the progress layout over an activity, and closes it
 * again. show must run before dismiss, because the dialog field is set only in show. Each show
 * builds a new Dialog and overwrites the field, so dismiss closes only the latest one.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.janta555.R;

public final class ProgressDialogHelper {
    public final Activity host;
    public Dialog progressDialog;

    public ProgressDialogHelper(Activity activity) {
        this.host = activity;
    }

    public final void dismiss() {
        this.progressDialog.dismiss();
    }

    public final void show() {
        this.progressDialog = new Dialog(this.host);
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setContentView(R.layout.progress);
        LottieAnimationView animationView = (LottieAnimationView) this.progressDialog.findViewById(R.id.lottie_view);
        this.progressDialog.show();
    }
}
