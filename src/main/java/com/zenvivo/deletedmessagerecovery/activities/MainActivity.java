/*
 * Main screen that lists the messages stored through WApp's DAO and offers a drawer, search, a
 * clear-all action, a switch that starts or stops NotificationService, and ads gated by a consent
 * form. onCreate builds the views, restores the switch from preferences, starts the service and
 * then calls loadMessages. loadMessages shows either the empty view or a new adapter, and it sets
 * up the consent form and ads only when there are messages, so consentForm and interstitialAd stay
 * null after a load that finds nothing. Settings live in three preference files: "app_pref_data"
 * for service_enabled, "MainActivity" for show_notif, and WApp's own file for personalized ads.
 */
package com.zenvivo.deletedmessagerecovery.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.b.a.a_2;
import com.b.a.c;
import com.b.a.d;
import com.b.a.f;
import com.b.a.i;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenvivo.deletedmessagerecovery.R;
import com.zenvivo.deletedmessagerecovery.WApp;
import com.zenvivo.deletedmessagerecovery.listeners.ItemClickListener;
import com.zenvivo.deletedmessagerecovery.model.Message;
import com.zenvivo.deletedmessagerecovery.ui.MessageAdapter;
import com.zenvivo.deletedmessagerecovery.ui.MessageItemAnimator;
import com.zenvivo.deletedmessagerecovery.utils.ShareUtils;
import com.zenvivo.deletedmessagerecovery.services.NotificationService;

import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, a_2.b,ItemClickListener {

    private List<Message> messages;
    private MessageAdapter adapter;
    private InterstitialAd interstitialAd;
    private SharedPreferences prefs;
    private Switch serviceSwitch;
    private i consentForm;
    private RecyclerView recyclerView;

    /**
     * The switch has already flipped its checked state by the time onClick runs, so isChecked is
     * the new state. Without notification access the switch is forced back to off and neither the
     * service nor the saved preference changes.
     */
    private View.OnClickListener switchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isNotificationAccessEnabled()) {
                showPermissionDialog();
                serviceSwitch.setChecked(false);
            } else {
                if (serviceSwitch.isChecked()) {
                    startService(new Intent(MainActivity.this, NotificationService.class));
                    prefs.edit().putBoolean("service_enabled", true).apply();
                    serviceSwitch.setText(getString(R.string.service_running));
                    Toast.makeText(MainActivity.this, "Service turned on", Toast.LENGTH_SHORT).show();
                } else {
                    stopService(new Intent(MainActivity.this, NotificationService.class));
                    prefs.edit().putBoolean("service_enabled", false).apply();
                    serviceSwitch.setText(getString(R.string.service_not_running));
                    Toast.makeText(MainActivity.this, "Service turned off", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Opens the system screen where the user grants notification-listener access. Nothing is
     * rechecked on return; the next switch tap asks isNotificationAccessEnabled again.
     */
    private void openNotificationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * getSimpleName() yields "MainActivity", so this writes to the same preferences file that
     * setupDrawer reads show_notif from.
     */
    private void onShowNotifChanged(CompoundButton buttonView, boolean isChecked) {
        getSharedPreferences(MainActivity.class.getSimpleName(), MODE_PRIVATE).edit().putBoolean("show_notif", isChecked).apply();
        Toast.makeText(MainActivity.this, "Show Notification turned " + (isChecked ? "ON" : "Off"), Toast.LENGTH_SHORT).show();
    }


    private void setupDrawer(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(toggle);
        toggle.a();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The switch sits inside the action view of the show-notification menu item. It starts
        // checked when show_notif has never been saved.
        Switch notifSwitch = navigationView.getMenu().findItem(R.id.nav_show_notification).getActionView().findViewById(R.id.show_notif_switch);
        boolean showNotif = getSharedPreferences("MainActivity", MODE_PRIVATE).getBoolean("show_notif", true);
        notifSwitch.setChecked(showNotif);
        notifSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onShowNotifChanged(buttonView, isChecked));
    }

    /**
     * The rows are deleted in the database first, and clearMessages runs 410 ms later. It uses
     * adapter without a null check; that holds because the dialog only appears when messages is
     * non-empty, which means loadMessages has built an adapter.
     */
    private void onDeleteAllConfirmed(DialogInterface dialog, int which) {
        WApp.getDao(this).clearAll();
        recyclerView.postDelayed(() -> clearMessages(), 410);
    }

    /**
     * Builds the consent form from the privacy policy URL and publisher id resources. It runs on
     * every non-empty load, and onOptionsItemSelected and the error callback reuse the field.
     */
    private void initConsentForm() {
        consentForm = new i(d.a)
                .a(getString(R.string.privacy_policy_site))
                .a(true)
                .a(com.b.a.g.e)
                .b(true)
                .c(true)
                .d(true)
                .a(new String[]{getString(R.string.publisher_id)})
                .e(false);

        a_2.a().a(this, consentForm);
    }

    /**
     * getAll returning either null or an empty list leads to the empty view. Each non-empty load
     * builds a fresh MessageAdapter over the new list. This is called from onCreate and again from
     * clearMessages after a clear-all.
     */
    private void loadMessages() {
        messages = WApp.getDao(this).getAll();

        if (messages == null || messages.size() == 0) {
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            findViewById(R.id.empty_view).startAnimation(AnimationUtils.makeInAnimation(this, true));
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter = new MessageAdapter(this, messages);
            recyclerView.setAdapter(adapter);
            findViewById(R.id.empty_view).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.empty_view).startAnimation(AnimationUtils.makeOutAnimation(this, true));
            recyclerView.startAnimation(AnimationUtils.makeInAnimation(this, true));

            initConsentForm();
            loadAds();
        }
    }

    /**
     * The same extras bundle goes with both the banner and the interstitial request. The banner is
     * hidden first and is hidden again when onAdFailedToLoad fires.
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

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_ad_id));

        interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /**
     * Search input that arrives before any non-empty load has created an adapter is ignored.
     */
    private void filterMessages(String newText) {
        if (adapter == null)
            return;

        adapter.filter(newText);
    }

    /**
     * No dialog opens when there is nothing to delete, which also keeps the later clearMessages
     * call from reaching a null adapter.
     */
    private void showClearAllDialog() {
        if (messages == null || messages.size() == 0)
            return;

        new AlertDialog.Builder(this)
                .a("Delete Messages")
                .b(getString(R.string.delete_all_messages))
                .a(R.string.delete, (dialog, which) -> onDeleteAllConfirmed(dialog, which))
                .b(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                .b()
                .show();
    }

    /**
     * Settings.Secure holds the enabled listener components as one string, or null when there are
     * none, and null counts as disabled. Access is detected by the package name appearing anywhere
     * in that string; for example, a value holding
     * "com.zenvivo.deletedmessagerecovery/…NotificationService" returns true.
     */
    private boolean isNotificationAccessEnabled() {
        String pkgName = getApplicationContext().getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(pkgName);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog has only an "Allow" action, and that action leads to openNotificationSettings.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a("Permission Needed");
        builder.b("This app uses notification service to access messages before being deleted. " +
                "Tap on Allow to open setting and turn on notification access for Antidelete");
        builder.a("Allow", (dialog, which) -> openNotificationSettings(dialog, which));
        builder.c();
    }

    /**
     * After the in-memory list is emptied, loadMessages reloads from the database, which was just
     * cleared. It normally ends on the empty view.
     */
    private void clearMessages() {
        messages.clear();
        adapter.f();
        loadMessages();
    }

    /**
     * On a consent error the same form is shown again with f.UNDEFINED, which is the same call the
     * personalized-ads menu item makes.
     */
    @Override
    public void a(com.b.a.a.a error) {
        a_2.a().a(this, consentForm, f.UNDEFINED);
    }

    /**
     * The boolean stored here is what loadAds and onItemClick later read through
     * WApp.isPersonalizedAds to decide on the "npa" extra.
     */
    @Override
    public void a(c consentResponse, boolean userPrefersAdFree) {
        WApp.setPersonalizedAds(consentResponse.a().a());
    }

    /**
     * The Message goes to the detail screen as a Serializable extra. The key
     * "extrcat_deleted_message" must match the spelling MessageDetailsActivity reads. The
     * imageView argument is not used.
     */
    @Override
    public void onItemClick(Message message, View imageView) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        intent.putExtra("extrcat_deleted_message", message);
        startActivity(intent);
        // The interstitial is shown only when ShareUtils allows it; if none is ready and none is
        // loading, one is requested for next time, with the same consent extras as loadAds.
        if (ShareUtils.shouldShowInterstitial()) {
            if (interstitialAd.a()) {
                interstitialAd.c();
            } else if (!interstitialAd.b()) {
                Bundle extras = new Bundle();
                if (!WApp.isPersonalizedAds()) {
                    extras.putString("npa", "1");
                }
                interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            }
        }
    }

    /**
     * Help, rate and share each start an action, and the drawer is closed after any item,
     * including the show-notification row, which has its own switch listener. Returning true marks
     * the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_help) {
            startActivity(new Intent(this, HelpActivity.class));
        } else if (id == R.id.nav_rate) {
            ShareUtils.rateApp("com.zenvivo.deletedmessagerecovery", this);
        } else if (id == R.id.nav_share) {
            ShareUtils.shareApp(this);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.f(GravityCompat.START);
        return true;
    }

    /**
     * Back closes an open drawer first and leaves the activity only when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.g(GravityCompat.START)) {
            drawer.f(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The drawer is set up before the list. The service is started on every launch whatever
     * service_enabled holds, so that preference only sets the switch's initial position. prefs is
     * assigned after the click listener is attached, which is safe because no click can arrive
     * before onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setupDrawer(toolbar);

        recyclerView = findViewById(R.id.recycler_View);
        recyclerView.setItemAnimator(new MessageItemAnimator());

        serviceSwitch = findViewById(R.id.tv_switch);
        serviceSwitch.setOnClickListener(switchListener);

        prefs = getSharedPreferences("app_pref_data", MODE_PRIVATE);
        serviceSwitch.setChecked(prefs.getBoolean("service_enabled", false));
        startService(new Intent(this, NotificationService.class));

        loadMessages();
    }

    /**
     * searchView is used without a null check, so the app_bar_search item must have a SearchView
     * action view. Both query callbacks call filterMessages, so filtering happens whichever of
     * them fires.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        if (null != searchManager) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(true);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean a(String newText) {
                filterMessages(newText);
                return true;
            }

            @Override
            public boolean b(String newText) {
                filterMessages(newText);
                return true;
            }
        });
        return true;
    }

    /**
     * The personalized-ads item does nothing until a non-empty load has built consentForm, but it
     * still reports the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_all) {
            showClearAllDialog();

            return true;
        } else if (item.getItemId() == R.id.pers_ads) {
            if (consentForm != null) {
                a_2.a().a(this, consentForm, f.UNDEFINED);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
