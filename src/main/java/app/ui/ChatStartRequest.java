package app.ui;

import android.content.Context;

import com.evveza.androidmatkaa.ChatStart;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request (method 0) that sends the stored session as a header, not as a form field.
 */
public final class ChatStartRequest
        extends l4.i_2
{

    public final ChatStart chatStart;

    public ChatStartRequest( ChatStart chatStart , String url , r1.d_2 listener , r1.z_2 errorListener )
    {
        super( 0 , url , listener , errorListener );
        this.chatStart = chatStart;
    }

    @Override
    public Map<String, String> l()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        String str = AppUtils.prefsName;
        // A missing session puts null as the header value.
        hashMap.put( "X-Session-Token" , chatStart.getSharedPreferences( "cuevasoft" , Context.MODE_PRIVATE ).getString( "session" , null ) );
        return hashMap;
    }
}
