/*
 * Robolectric tests of the main list, the message details and the help screens. Each test seeds
 * messages through WApp.getDao, starts MainActivity, then clicks views, menu items and dialog
 * buttons. It reads the results back from the views, from the intents and services the shadows
 * recorded, from shared preferences and from the DAO. The main looper is idled after each step
 * that posts work. AppTest drops the database statics after every test, so each test starts on an
 * empty database.
 */
package com.zenvivo.deletedmessagerecovery.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.zenvivo.deletedmessagerecovery.AppTest;
import com.zenvivo.deletedmessagerecovery.R;
import com.zenvivo.deletedmessagerecovery.WApp;
import com.zenvivo.deletedmessagerecovery.model.Message;
import com.zenvivo.deletedmessagerecovery.services.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

public class ScreensTest extends AppTest {
    /**
     * This is the same application context that MainActivity uses. Inserts through
     * WApp.getDao(app) therefore land in the database the screen reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Stores the messages (sender, text, ...) a day apart, then starts the main screen. */
    private MainActivity mainWith(String... senderAndText) {
        // The arguments come in pairs (sender, text), so i steps by 2 and i / 2 is the message
        // index. Index 0 gets "01/01/2024 10:00" and index 1 gets "02/01/2024 10:00". The date is
        // built as "0" plus the day, so ten or more messages would give a three-digit day such as
        // "010".
        for (int i = 0; i < senderAndText.length; i += 2) {
            WApp.getDao(app).insert(new Message(senderAndText[i + 1], "com.whatsapp", "0" + (i / 2 + 1) + "/01/2024 10:00", senderAndText[i]));
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs the work the activity posted while it started, so the list or the empty view is in
        // its final state before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Rows are counted as the children of the list's first child view, the same way Start reads
     * them.
     */
    private static ViewGroup rows(MainActivity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.recycler_View)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs whatever the dialog's listener posted before the caller asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the toolbar's navigation button by its content description and clicks the first match.
     * If no view carries that description, found.get(0) throws IndexOutOfBoundsException.
     */
    private static void clickNavigationButton(Toolbar toolbar) {
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void startShowsTheEmptyViewOrOneRowPerMessage() {
        // Nothing is inserted, so the empty view shows and the list is gone.
        MainActivity empty = mainWith();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_View).getVisibility());

        // This runs in the same test as the empty case. The first activity inserted nothing, so
        // the database now holds exactly these two messages.
        MainActivity two = mainWith("Ann", "Hello there", "Bob", "Hi");
        assertEquals(View.GONE, two.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, rows(two).getChildCount());
    }

    @Test
    public void rowShowsDatePreviewAndSender() {
        View row = rows(mainWith("Ann", "Hello there")).getChildAt(0);
        assertEquals("01/01/2024 10:00", text(row, R.id.tv_date));
        // The row shows a shortened preview: "Hello there" becomes its first four characters plus
        // "...".
        assertEquals("Hell...", text(row, R.id.tv_message));
        assertEquals("Ann", text(row, R.id.tv_sender));
    }

    @Test
    public void serviceSwitchAsksForAccessThenStartsTheService() {
        MainActivity main = mainWith();
        Switch serviceSwitch = main.findViewById(R.id.tv_switch);
        // Notification listener access has not been granted yet. The switch therefore stays
        // unchecked and a permission dialog opens. Its positive button leads to the listener
        // settings screen.
        serviceSwitch.performClick();
        assertFalse(serviceSwitch.isChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Needed", shadowOf(dialog).getTitle());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // Grants access by writing this component ("package/class") into
        // enabled_notification_listeners. Clearing the recorded services first means
        // getNextStartedService returns only what the second click starts.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        shadowOf(main).clearStartedServices();
        serviceSwitch.performClick();
        assertEquals(NotificationService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        // The click also stores service_enabled=true in the "app_pref_data" preferences.
        assertTrue(main.getSharedPreferences("app_pref_data", Context.MODE_PRIVATE).getBoolean("service_enabled", false));
        assertEquals(main.getString(R.string.service_running), serviceSwitch.getText());
    }

    @Test
    public void drawerOpensFromTheToolbarAndRunsItsRows() {
        MainActivity main = mainWith();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        clickNavigationButton(toolbar);
        assertTrue(drawer.g(GravityCompat.START));

        main.findViewById(R.id.nav_help).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.g(GravityCompat.START));

        main.findViewById(R.id.nav_rate).performClick();
        // Robolectric does not resolve intents here, so the market: URI from ShareUtils.rateApp is
        // recorded and the browser fallback never runs. The literal is the app's package name.
        assertEquals(Uri.parse("market://details?id=com.zenvivo.deletedmessagerecovery"), shadowOf(main).getNextStartedActivity().getData());
        main.findViewById(R.id.nav_share).performClick();
        // Sharing wraps the ACTION_SEND intent in a chooser. The chooser carries the inner intent
        // in EXTRA_INTENT, whose text holds the store link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.zenvivo.deletedmessagerecovery"));

        ((Switch) main.findViewById(R.id.show_notif_switch)).setChecked(false);
        // Turning the switch off writes show_notif=false to the "MainActivity" preferences.
        // NotificationServiceTest writes the same key to suppress the deleted-message notice.
        assertFalse(main.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getBoolean("show_notif", true));

        clickNavigationButton(toolbar);
        // Back is pressed while the drawer is shown, and the activity is expected to keep running.
        main.onBackPressed();
        assertFalse(drawer.g(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void searchFiltersByTextOrSenderIgnoringCase() {
        // With a day between them, the dates order the rows Ann, Bob, Carl. The query "aNN"
        // matches Ann by sender and Carl's "Ann's bag" by text. That leaves two rows, with Carl
        // second.
        MainActivity main = mainWith("Ann", "Lunch at noon", "Bob", "See you", "Carl", "Ann's bag");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        search.setQuery("aNN", false);
        assertEquals(2, rows(main).getChildCount());
        assertEquals("Carl", text(rows(main).getChildAt(1), R.id.tv_sender));
        // An empty query brings back all three rows.
        search.setQuery("", false);
        assertEquals(3, rows(main).getChildCount());
    }

    @Test
    public void clearAllAsksThenDeletesOrKeeps() {
        MainActivity main = mainWith("Ann", "Hello there");
        shadowOf(main).clickMenuItem(R.id.action_clear_all);
        // The negative button keeps the single message in the database.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, WApp.getDao(app).getAll().size());

        shadowOf(main).clickMenuItem(R.id.action_clear_all);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Messages", shadowOf(dialog).getTitle());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Advances the clock 410 ms before checking the database and the view swap, so work
        // delayed after the delete has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(410));
        assertTrue(WApp.getDao(app).getAll().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recycler_View).getVisibility());
    }

    @Test
    public void rowOpensDetailsWhoseDeleteRemovesTheMessage() {
        MainActivity main = mainWith("Ann", "Hello there", "Bob", "Hi");
        // Ann's row comes first because it has the earlier date. The click only records an intent,
        // so the test builds MessageDetailsActivity from that intent itself.
        rows(main).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        View screen = details.getWindow().getDecorView();
        assertEquals("Ann", text(screen, R.id.sender_name));
        assertEquals("01/01/2024 10:00", text(screen, R.id.message_date));
        assertEquals("Hello there", text(screen, R.id.deleted_message));
        assertTrue((details.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Deleting hides the card and removes Ann's row only, so Bob's message remains.
        details.findViewById(R.id.btn_delete).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.id_msg_card).getVisibility());
        assertEquals(1, WApp.getDao(app).getAll().size());
        assertEquals("Bob", WApp.getDao(app).getAll().get(0).getSender());
    }

    @Test
    public void helpShowsItsToolbarWithAnUpButtonToTheList() {
        // HelpActivity is started on its own, with no intent from the list.
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        assertTrue((help.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), help.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void consentFormShowsWithMessagesAndKeepsTheAnswer() {
        // With a stored message the consent dialog is already showing after start. Its negative
        // answer leaves personalized ads off.
        MainActivity main = mainWith("Ann", "Hello there");
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        press(form, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(WApp.isPersonalizedAds());

        // The pers_ads menu item opens a new dialog rather than reshowing the first one.
        shadowOf(main).clickMenuItem(R.id.pers_ads);
        assertNotSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void bannerStaysHiddenAfterItsFailedLoad() {
        // With a stored message, the banner view is expected to stay GONE.
        MainActivity main = mainWith("Ann", "Hello there");
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }
}
