package app.ui;

import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.rate;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.splash;
import com.evveza.androidmatkaa.starline_games;
import com.evveza.androidmatkaa.thankyou;
import com.evveza.androidmatkaa.transactions;
import com.evveza.androidmatkaa.withdraw;

/**
 * One object serves three callback types. The cast of target in each method assumes the activity
 * type that matches how the object was built.
 */
public final class ResultCallbackHub implements c.b_2, k4.p_2.a_2, v7.d_2 {
    public final int option;
    public final BaseActivity target;

    public ResultCallbackHub(BaseActivity activity, int option) {
        this.option = option;
        this.target = activity;
    }

    @Override // c.b_2
    public final void d(Object obj) {
        BaseActivity target = this.target;
        switch (this.option) {
            case 0:
                c.a_2 result = (c.a_2) obj;
                int i = rate.j0;
                ((rate) target).getClass();
                if (result.p == -1) {
                    ((rate) target).C();
                    return;
                }
                return;
            // Options 1 and 2 fall to the default branch and are cast to withdraw.
            case 3:
                c.a_2 result2 = (c.a_2) obj;
                int i2 = starline_games.W;
                ((starline_games) target).getClass();
                if (result2.p == -1) {
                    ((starline_games) target).C();
                    return;
                }
                return;
            case 4:
                c.a_2 result3 = (c.a_2) obj;
                int i3 = thankyou.U;
                ((thankyou) target).getClass();
                if (result3.p == -1) {
                    ((thankyou) target).C();
                    return;
                }
                return;
            case 5:
                c.a_2 result4 = (c.a_2) obj;
                int i4 = transactions.T;
                ((transactions) target).getClass();
                if (result4.p == -1) {
                    ((transactions) target).C();
                    return;
                }
                return;
            default:
                c.a_2 result5 = (c.a_2) obj;
                int i5 = withdraw.Z;
                ((withdraw) target).getClass();
                if (result5.p == -1) {
                    ((withdraw) target).D();
                    return;
                }
                return;
        }
    }

    @Override // k4.p_2.a_2
    public final void a(k4.t_2 error) {
        signup activity = (signup) this.target;
        int i = signup.Y;
        activity.getClass();
        error.printStackTrace();
        activity.W.a();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }

    @Override // v7.d_2
    public final void g(v7.i_2 result) {
        BaseActivity splashActivity = this.target;
        ((splash) splashActivity).P.edit().putString("result", "1").apply();
        FirebaseMessaging.c().f("starline").b(new SplashResultCallback((splash) splashActivity));
    }
}
