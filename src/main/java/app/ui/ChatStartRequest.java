/*
 * A Volley GET string request for the chat-start screen that sends the stored session as the
 * X-Session-Token header. getHeaders reads the "session" string from the app's shared preferences
 * on every call, so it always uses the latest stored value. If no session is stored, the header
 * value is null.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.ChatStart;

import java.util.HashMap;
import java.util.Map;

public final class ChatStartRequest
        extends StringRequest
{

    public final ChatStart chatStart;

    public ChatStartRequest( ChatStart chatStart , String url , Response.Listener<String> listener , Response.ErrorListener errorListener )
    {
        super( 0 , url , listener , errorListener );
        this.chatStart = chatStart;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put( "X-Session-Token" , chatStart.getSharedPreferences( "cuevasoft" , Context.MODE_PRIVATE ).getString( "session" , null ) );
        return hashMap;
    }
}
