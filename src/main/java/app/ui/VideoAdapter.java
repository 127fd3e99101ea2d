/*
 * Shows a list of videos in a RecyclerView, one row per title, with the title, description and URL
 * at the same index in three parallel lists. Each row holds a WebView that is set up once in the
 * view holder. Setup turns JavaScript on and attaches a plain WebChromeClient and a WebViewClient.
 * Binding sets the two texts and loads the row's URL into that WebView.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> description = new ArrayList<>();
    public ArrayList<String> title = new ArrayList<>();
    public ArrayList<String> url = new ArrayList<>();
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final TextView title;
        public final WebView webView;
        public VideoViewHolder(View view) {
            super(view);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            title = titleView;

            TextView descriptionView = (TextView) view.findViewById(R.id.dis);
            description = descriptionView;

            // Setting a WebViewClient keeps link loads inside this WebView rather than handing
            // them to an external browser. The setup runs once per inflated row, not on every
            // bind.
            WebView webView = (WebView) view.findViewById(R.id.web_view);
            this.webView = webView;
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
        }

    }

    public VideoAdapter(ArrayList<String> titleList, ArrayList<String> descriptionList, ArrayList<String> urlList) {
        title = titleList;
        description = descriptionList;
        url = urlList;
    }

    /**
     * The row count comes from title, so description and url must be at least as long or binding
     * throws IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return title.size();
    }

    /**
     * Every bind calls loadUrl, so a recycled row drops whatever page it showed and a row scrolled
     * back into view loads its page again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = viewHolder;

        ((VideoViewHolder) holder).title.setText(title.get(position));
        ((VideoViewHolder) holder).description.setText(description.get(position));
        ((VideoViewHolder) holder).webView.loadUrl(url.get(position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.video, parent, false));
    }
}
