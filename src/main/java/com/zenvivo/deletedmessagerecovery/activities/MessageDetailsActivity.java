/*
 * Shows one message received as a Serializable extra. The screen has the sender's name and initial
 * avatar in a collapsing toolbar, the date and text, a delete button, and a banner ad. With no
 * extras at all, onCreate returns right after setting the toolbar, so no message is shown and no
 * ad loads. With extras but a null message, only the ad loads.
 */
package com.zenvivo.deletedmessagerecovery.activities;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvivo.deletedmessagerecovery.R;
import com.zenvivo.deletedmessagerecovery.WApp;
import com.zenvivo.deletedmessagerecovery.model.Message;

public class MessageDetailsActivity extends AppCompatActivity {

    /**
     * The avatar letter is the sender's first character. For a sender "Team chat" it is "T". An
     * empty sender makes substring throw, and a null sender makes getSender().substring throw, so
     * both reach the catch and show "~".
     */
    private void showMessage(Message message) {
        ((TextView) findViewById(R.id.sender_name)).setText(message.getSender());
        ((TextView) findViewById(R.id.message_date)).setText(message.getDate());
        ((TextView) findViewById(R.id.deleted_message)).setText(message.getMessage());

        a_2.c drawableBuilder = a_2.a();
        com.a.a.a.a colorGenerator = com.a.a.a.a.b;
        ImageView senderImage = findViewById(R.id.sender_image);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.layout);
        collapsingToolbarLayout.setTitle(message.getSender());
        try {
            String initial = message.getSender().substring(0, 1);

            // Use a placeholder letter for empty names or names starting with a direction mark
            if (initial.equals("\u202a") || initial.equals("")) {
                initial = "~";
            }

            senderImage.setImageDrawable(drawableBuilder.a(initial, colorGenerator.a()));

        } catch (Exception ex) {
            senderImage.setImageDrawable(drawableBuilder.a("~", colorGenerator.a()));
        }

        // Deleting removes the row through the shared DAO and hides the card, but the activity
        // stays open. MainActivity rebuilds its list only in onCreate and after clear-all, so its
        // list still holds this message until one of those runs.
        findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WApp.getDao(MessageDetailsActivity.this).delete(message);
                findViewById(R.id.id_msg_card).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the same banner setup as MainActivity.loadAds, including the "npa" extra, but loads
     * no interstitial.
     */
    private void loadAds() {
        Bundle extras = new Bundle();
        // Ask for non-personalized ads when the user has not consented
        if (!WApp.isPersonalizedAds()) {
            extras.putString("npa", "1");
        }

        AdView adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_detailes);
        Toolbar toolbar = findViewById(R.id.toolbar_mm);
        setSupportActionBar(toolbar);

        // Returning here also skips the action-bar setup and the banner ad.
        if (getIntent().getExtras() == null)
            return;

        if (getSupportActionBar() != null) {
            getSupportActionBar().a(true);
        }


        Message message = (Message) getIntent().getExtras().getSerializable("extrcat_deleted_message");

        if (message != null)
            showMessage(message);

        loadAds();
    }
}
