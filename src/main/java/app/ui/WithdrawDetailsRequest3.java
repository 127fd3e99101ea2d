package app.ui;

import com.evveza.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

import l4.i_2;

public final class WithdrawDetailsRequest3 extends i_2 {
    public final WithdrawDetails details;

    public WithdrawDetailsRequest3(WithdrawDetails withdrawDetails, String url, WithdrawResponseListener2 withdrawResponseListener2, WithdrawErrorListener4 withdrawErrorListener4) {
        super(1, url, withdrawResponseListener2, withdrawErrorListener4);
        this.details = withdrawDetails;
    }

    /**
     * The body carries only the stored session; a missing session yields a null value.
     */
    @Override
    public final Map<String, String> m() {
        HashMap hashMap = new HashMap();
        hashMap.put("session", this.details.prefs.getString("session", null));
        return hashMap;
    }
}
