package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evveza.androidmatkaa.deposit_money;

public final class UpiPaymentHelper {
    public final Activity activity;
    public PaymentCallback callback;

    public UpiPaymentHelper(Activity activity) {
        this.activity = activity;
    }

    public final void startUpiPayment(deposit_money depositMoney, String amount, String app) {
        // The reference is "TID" followed by the current milliseconds, so two calls in the same
        // millisecond get the same reference.
        String transactionId = "TID" + System.currentTimeMillis();
        // This payee id is kept only for an unknown app name, and each of the three known names
        // overwrites it.
        String payeeId = depositMoney.getSharedPreferences("cuevasoft", 0).getString("direct_phonepe_id", (String) null);
        // 65535 is the largest char value and matches none of the indexes 0, 1 or 2 tested below.
        char appIndex = 65535;
        String packageName = "ALL";
        String note = "RZPYQSQjiEph3JBcO9qrv2";
        // appIndex stays at its initial value for unknown app names, so packageName stays "ALL" and a
        // chooser is shown.
        switch (app.hashCode()) {
            // A string switch compares the hash first and then equals, so a different name with a
            // matching hash keeps the default index.
            case -595482653:
                if (app.equals("phonepe")) {
                    appIndex = 0;
                    break;
                }
                break;
            case 3179233:
                if (app.equals("gpay")) {
                    appIndex = 1;
                    break;
                }
                break;
            case 106444065:
                if (app.equals("paytm")) {
                    appIndex = 2;
                    break;
                }
                break;
        }
        if (appIndex == 0) {
            note = depositMoney.getSharedPreferences("cuevasoft", 0).getString("direct_phonepe_msg", "RZPYQSQjiEph3JBcO9qrv2");
            payeeId = depositMoney.getSharedPreferences("cuevasoft", 0).getString("direct_phonepe_id", (String) null);
            packageName = "com.phonepe.app";
        } else if (appIndex == 1) {
            note = depositMoney.getSharedPreferences("cuevasoft", 0).getString("direct_gpay_msg", "RZPYQSQjiEph3JBcO9qrv2");
            payeeId = depositMoney.getSharedPreferences("cuevasoft", 0).getString("direct_gpay_id", (String) null);
            packageName = "com.google.android.apps.nbu.paisa.user";
        } else if (appIndex == 2) {
            note = depositMoney.getSharedPreferences("cuevasoft", 0).getString("direct_paytm_msg", "RZPYQSQjiEph3JBcO9qrv2");
            payeeId = depositMoney.getSharedPreferences("cuevasoft", 0).getString("direct_paytm_id", (String) null);
            packageName = "net.one97.paytm";
        }
        Uri uri = new Uri.Builder().scheme("upi").authority("pay").appendQueryParameter("pa", payeeId).appendQueryParameter("pn", "EkoIndiaFinancialServicesPrivateLimited").appendQueryParameter("tn", note).appendQueryParameter("am", amount).appendQueryParameter("cu", "INR").appendQueryParameter("mc", "4900").appendQueryParameter("tr", transactionId).appendQueryParameter("mode", "19").appendQueryParameter("ver", "01").appendQueryParameter("qrMedium", "04").build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        if (!packageName.equals("ALL")) {
            intent.setPackage(packageName);
        }
        Activity activity = this.activity;
        // For an unknown app, the chooser is used. If it resolves nothing, control falls through
        // to onNoAppFound.
        if (packageName.equals("ALL")) {
            Intent chooser = Intent.createChooser(intent, "Pay with");
            if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(chooser, 123);
                return;
            }
        } else if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 123);
            return;
        } else if (Intent.createChooser(intent.setPackage(null), "Pay with").resolveActivity(activity.getPackageManager()) != null) {
            // The chosen app is not installed: the chooser, with the package cleared, offers the other UPI apps.
            activity.startActivityForResult(Intent.createChooser(intent, "Pay with"), 123);
            return;
        }
        // No app can handle the UPI intent
        ((deposit_money) this.callback).onNoAppFound();
    }
}
