/*
 * Binds the idea field and the progress dialog field so that the submit and back dispatchers,
 * which receive this activity, can use them; nothing is sent until submit is tapped.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import com.janta555.R;

import app.clicks.ClickDispatcher2;
import app.clicks.ViewClickDispatcher;
import app.ui.BaseActivity;
import app.ui.ProgressDialogHelper;

/** Lets the user send an idea to the operators (POST submit-idea, built by ClickDispatcher2 14). */
public class SubmitIdea extends BaseActivity {
    public EditText ideaInput;
    public ProgressDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_submit_idea);
        ideaInput = findViewById(R.id.idea);
        // Submit and back go to different dispatcher classes, with codes 14 and 12.
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(14, this));
        findViewById(R.id.back).setOnClickListener(new ViewClickDispatcher(12, this));
    }
}
