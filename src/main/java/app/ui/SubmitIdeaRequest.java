/*
 * A Volley POST string request that sends the user's idea. getParams builds the form from the
 * stored session in the app's shared preferences and the idea screen's ideaInput, placed under the
 * "idea" key through ViewHelpers.putText. Results go to the listener and error listener given to
 * the constructor.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.SubmitIdea;

import app.input.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

public final class SubmitIdeaRequest
        extends StringRequest
{

    public final SubmitIdea idea;

    public SubmitIdeaRequest( SubmitIdea submitIdea , String url , r1.ResponseAndErrorListener listener , ResponseHandler errorListener )
    {
        super( 1 , url , listener , errorListener );
        idea = submitIdea;
    }

    @Override
    public Map<String, String> getParams()
    {
        HashMap<String, String> params = new HashMap<>();
        SubmitIdea idea = this.idea;
        params.put( "session" , idea.getSharedPreferences( "cuevasoft" , 0 ).getString( "session" , null ) );
        androidx.fragment.app.ViewHelpers.putText( idea.ideaInput , params , "idea" );
        return params;
    }
}
