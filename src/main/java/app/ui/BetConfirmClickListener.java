/*
 * Submits a confirmed set of bets when the confirm button is tapped. The constructor captures the
 * BetConfirmView, the parallel lists of numbers, amounts and types, a context, a date and a game
 * type. onClick hides the view's details and buttons and shows a playing loading animation. It
 * then joins each list into one comma-separated string and queues a single BetPlaceRequest on a
 * new Volley queue. The reply and any error go to the listeners passed to that request.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.airbnb.lottie.LottieAnimationView;
import com.evveza.androidmatkaa.BetConfirmView;

import java.util.ArrayList;


public final class BetConfirmClickListener
        implements View.OnClickListener
{
    public final ArrayList amounts;
    public final String date;
    public final String gameType;
    public final ArrayList numbers;
    public final Context context;
    public final BetConfirmView view;
    public final ArrayList types;

    public BetConfirmClickListener( BetConfirmView betConfirmView ,
                                    ArrayList numberList ,
                                    ArrayList amountList ,
                                    ArrayList typeList ,
                                    Context context ,
                                    String date ,
                                    String gameType )
    {
        view = betConfirmView;
        numbers = numberList;
        amounts = amountList;
        types = typeList;
        this.context = context;
        this.date = date;
        this.gameType = gameType;
    }

    @Override
    public void onClick( View v )
    {
        String date = this.date;
        String gameType = this.gameType;
        BetConfirmView view = this.view;

        view.detailsLayout.setVisibility( View.GONE );
        view.buttonsLayout.setVisibility( View.GONE );
        view.loadingLayout.setVisibility( View.VISIBLE );
        LottieAnimationView animationView = view.loadingAnimation;
        animationView.playAnimation();

        // Bets are matched up only by position across the three strings, so the lists must be kept
        // in step. For example, numbers [12, 34] with amounts [10, 20] become "12,34" and "10,20".
        String joinedNumbers = TextUtils.join( "," , numbers );
        String joinedAmounts = TextUtils.join( "," , amounts );
        String joinedTypes = TextUtils.join( "," , types );

        Context context = this.context;

        RequestQueue requestQueue = Volley.newRequestQueue( context );

        Request<String> request = new BetPlaceRequest(
                s.StringConcat.concat( new StringBuilder() , AppConstants.apiUrl , "place-bet" ),
                new r1.ResponseAndErrorListener( view,
                            6,
                            context ),
                new ErrorToastListener( context ),
                joinedNumbers,  // numbers
                joinedAmounts, // amounts
                gameType,
                joinedTypes, // types
                date,
                context
        );
        // Only the initial timeout, the first argument, is changed here; the retry count and
        // backoff multiplier stay at Volley's defaults.
        request.setRetryPolicy( new DefaultRetryPolicy( 0 , DefaultRetryPolicy.DEFAULT_MAX_RETRIES , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        requestQueue.add( request );
    }
}
