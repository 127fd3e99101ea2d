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

/**
 * Shows one video row per title, with its description and a web page loaded from the url list at
 * the same index.
 */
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
            TextView textView = (TextView) view.findViewById(R.id.title);
            title = textView;

            TextView textView2 = (TextView) view.findViewById(R.id.dis);
            description = textView2;

            WebView webView = (WebView) view.findViewById(R.id.web_view);
            this.webView = webView;
            // JavaScript and a WebChromeClient are enabled so embedded players can run. The plain
            // WebViewClient keeps link navigation inside this view instead of opening an outside
            // browser.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
        }

    }

    /**
     * The argument order is title, description, url. The description and url lists must be at
     * least as long as title.
     */
    public VideoAdapter(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        title = arrayList;
        description = arrayList2;
        url = arrayList3;
    }

    @Override
    public int getItemCount() {
        // The row count comes from title alone; a shorter description or url list throws
        // IndexOutOfBoundsException on bind.
        return title.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = viewHolder;

        ((VideoViewHolder) holder).title.setText(title.get(i));
        ((VideoViewHolder) holder).description.setText(description.get(i));
        ((VideoViewHolder) holder).webView.loadUrl(url.get(i));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(androidx.fragment.app.t0_2.g(viewGroup, R.layout.video, viewGroup, false));
    }
}
