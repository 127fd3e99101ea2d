/*
 * Searches for contacts a new support chat can be started with. submitInput shows a progress
 * dialog and queues one request whose URL carries the trimmed, encoded search text. It passes the
 * same dialog instance to both the response handler and the error handler. contactList is the list
 * the adapter renders, so whatever fills it is what the screen shows.
 */
package com.evveza.androidmatkaa;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ResponseHandler;
import app.clicks.ClickDispatcher2;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.ChatEditorActionListener;
import app.ui.ChatListAdapter;
import app.ui.ChatStartRequest;
import app.ui.EnterKeyListener;
import app.ui.MenuItem;
import app.ui.ProgressDialogHelper;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.util.ArrayList;

/** Searches the contacts a new support chat can be started with. */
public class ChatStart extends BaseActivity {
    /**
     * This list is shared with ChatListAdapter, which renders it directly.
     */
    public final ArrayList<MenuItem> contactList = new ArrayList<>();
    public ChatListAdapter adapter;
    // Hidden until the first search is sent.
    public View contactListView;
    public EditText searchInput;
    public ProgressDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_start);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(4, this));
        searchInput = findViewById(R.id.search);
        searchInput.setOnEditorActionListener(new ChatEditorActionListener(this));
        searchInput.setOnKeyListener(new EnterKeyListener(this));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatListAdapter(this, contactList);
        list.setAdapter(adapter);
        // contactListView refers to the RecyclerView itself.
        contactListView = list;
    }

    /** Looks up the contacts matching the typed text. */
    public void submitInput() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The local copy gives this request's handlers the dialog from this call, even if a later
        // search replaces progressDialog.
        ProgressDialogHelper dialog = progressDialog;
        // Uri.encode escapes the text for the query string; for example, "ram kumar" becomes
        // "ram%20kumar".
        String url = AppConstants.apiUrl + "conversations/contacts?search=" + Uri.encode(searchInput.getText().toString().trim());
        ChatStartRequest request = new ChatStartRequest(this, url, new ResponseHandler(this, 4, dialog), new r1.ResponseAndErrorListener(this, 8, dialog));
        Volley.newRequestQueue(this).add(request);
    }
}
