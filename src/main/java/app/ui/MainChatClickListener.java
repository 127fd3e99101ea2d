/*
 * Opens chat from the main screen, choosing the destination from the is_admin int in the app's
 * shared preferences. A value of 1 opens ChatList with FLAG_ACTIVITY_NEW_TASK. Any other value,
 * including the default 0 when the key is missing, opens ChatScreen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.MainActivity;

public final class MainChatClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public MainChatClickListener( MainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        Context context = this.activity;
        Intent intent;
        if ( context.getSharedPreferences( "cuevasoft" , Context.MODE_PRIVATE ).getInt( "is_admin" , 0 ) == 1 )
        {
            intent = new Intent( context , ChatList.class ).setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        } else
        {
            intent = new Intent( context , ChatScreen.class );
        }
        context.startActivity( intent );
    }
}
