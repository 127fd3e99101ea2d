package app.ui;

import com.evveza.androidmatkaa.SubmitIdea;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (method 1) that sends the stored session with the idea text.
 */
public final class SubmitIdeaRequest
        extends l4.i_2
{

    public final SubmitIdea idea;

    public SubmitIdeaRequest( SubmitIdea submitIdea , String url , r1.z_2 listener , r0.d_2 errorListener )
    {
        super( 1 , url , listener , errorListener );
        idea = submitIdea;
    }

    @Override
    public Map<String, String> m()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        String str = AppUtils.prefsName;
        SubmitIdea idea = this.idea;
        // A missing session is put as null rather than left out of the map.
        hashMap.put( "session" , idea.getSharedPreferences( "cuevasoft" , 0 ).getString( "session" , null ) );
        androidx.fragment.app.t0_2.o( idea.ideaInput , hashMap , "idea" );
        return hashMap;
    }
}
