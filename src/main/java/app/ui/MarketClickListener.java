/*
 * Opens the starline timings screen for one row of StarlineMarketAdapter, passing the market name
 * at the captured position as the "market" extra. The position is fixed when the row is bound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.starline_timings;

public final class MarketClickListener
        implements View.OnClickListener
{
    public final StarlineMarketAdapter parent;
    public final int position;

    public MarketClickListener( StarlineMarketAdapter parent , int i )
    {
        this.parent = parent;
        position = i;
    }

    @Override
    public void onClick( View v )
    {
        StarlineMarketAdapter adapter = parent;
        adapter.context.startActivity( new Intent( adapter.context , starline_timings.class ).putExtra( "market" , adapter.items.get( position ) ) );
    }
}
