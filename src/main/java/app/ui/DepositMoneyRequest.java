/*
 * A Volley POST string request for the deposit screen whose only form field is "session". That
 * value is read from the app's shared preferences when Volley asks for the body. Results go to the
 * DepositResponseListener and DepositErrorListener given to the constructor.
 */
package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

public final class DepositMoneyRequest
        extends StringRequest
{
    public final deposit_money activity;

    public DepositMoneyRequest( deposit_money depositMoney , String url , DepositResponseListener listener , DepositErrorListener errorListener )
    {
        super( 1 , url , listener , errorListener );
        activity = depositMoney;
    }

    @Override
    public Map<String , String> getParams()
    {
        HashMap<String , String> map = new HashMap<>();
        map.put( "session" , activity.getSharedPreferences( "cuevasoft" , Context.MODE_PRIVATE ).getString( "session" , null ) );
        return map;
    }
}
