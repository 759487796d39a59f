/*
 * Shows the static help layout, with the toolbar with id toolbar2 installed as the action bar.
 */
package com.zenvivo.deletedmessagerecovery.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zenvivo.deletedmessagerecovery.R;

public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the call on it is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().a(true);
        }

    }
}
