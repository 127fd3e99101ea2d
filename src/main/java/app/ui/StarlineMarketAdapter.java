/*
 * Shows a list of starline market names in a RecyclerView. Each row inflates
 * market_starline_layout, shows one name from items and gets a MarketClickListener tied to its
 * position, which opens the timings screen for that market. The constructor keeps a reference to
 * the caller's list rather than a copy, so the caller's changes to it are what the adapter shows.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.starline_markets;

import java.util.ArrayList;

public final class StarlineMarketAdapter
        extends RecyclerView.Adapter
{

    public final Context context;
    public ArrayList< String > items = new ArrayList<>();

    public StarlineMarketAdapter( starline_markets activity , ArrayList< String > names )
    {
        context = activity;
        items = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType )
    {
        return new StarlineMarketAdapter.StarlineMarketViewHolder(
                androidx.fragment.app.ViewHelpers.inflate( parent , R.layout.market_starline_layout , parent , false )
        );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder , int position )
    {
        StarlineMarketAdapter.StarlineMarketViewHolder rowHolder = (StarlineMarketViewHolder) holder;
        String name = items.get( position );
        rowHolder.name.setText( name );
        rowHolder.layout.setOnClickListener( new MarketClickListener( this , position ) );
        // Marking the holder as not recyclable keeps RecyclerView from reusing it for another
        // position, so each row keeps the listener built for its own position.
        rowHolder.setIsRecyclable( false );
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Holds the row's clickable container and the name text, both found by id in the inflated row
     * layout.
     */
    public final class StarlineMarketViewHolder
            extends RecyclerView.ViewHolder
    {

        public final RelativeLayout layout;
        public final TextView name;

        public StarlineMarketViewHolder( View view)
        {

            super( view );
            layout = ( RelativeLayout ) view.findViewById( R.id.layout );
            name = ( TextView ) view.findViewById( R.id.name );
            TextView time = ( TextView ) view.findViewById( R.id.time );

        }
    }
}
