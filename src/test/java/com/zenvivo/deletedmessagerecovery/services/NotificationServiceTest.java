/*
 * Tests NotificationService by handing it StatusBarNotifications directly. Messages from WhatsApp
 * packages are stored with a cleaned sender, while summaries and other apps are ignored. A
 * deleted-message text posts a notice instead, unless the show_notif preference is off. Stored
 * rows are read back through WApp.getDao. Notices are read from the shadow NotificationManager.
 */
package com.zenvivo.deletedmessagerecovery.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.zenvivo.deletedmessagerecovery.AppTest;
import com.zenvivo.deletedmessagerecovery.WApp;
import com.zenvivo.deletedmessagerecovery.activities.MainActivity;
import com.zenvivo.deletedmessagerecovery.model.Message;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class NotificationServiceTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A new service is created for each test, because JUnit builds a new test instance per test
     * method.
     */
    private final NotificationService service = Robolectric.setupService(NotificationService.class);

    /** Hands the service a notification as Android does. */
    private void post(String pkg, String title, String text) {
        Notification notification = new Notification();
        notification.extras.putString("android.title", title);
        notification.extras.putString("android.text", text);
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0));
    }

    private List<Message> stored() {
        return WApp.getDao(app).getAll();
    }

    private Notification notice() {
        // The notice is looked up by tag "MessageDeleted" and id 0. It gives null when nothing was
        // posted under them.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("MessageDeleted", 0);
    }

    @Test
    public void chatMessageIsStoredWithTextPackageTimeAndSender() {
        post("com.whatsapp", "Ann", "See you at noon");
        Message message = stored().get(0);
        assertEquals("See you at noon", message.getMessage());
        assertEquals("com.whatsapp", message.getChatName());
        assertEquals("Ann", message.getSender());
        // Only the date's shape is checked, dd/MM/yyyy HH:mm, because it comes from the clock at
        // posting time.
        assertTrue(message.getDate().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
    }

    @Test
    public void otherPackagesSummariesAndWhatsAppTitlesAreNotStored() {
        post("org.telegram.messenger", "Ann", "Hi");
        // Summary texts such as "3 new messages" and "5 messages from 2 chats" are skipped, as is
        // the "WhatsApp Web" title. The Telegram package is ignored altogether. WhatsApp Business
        // ("com.whatsapp.w4b") is stored.
        post("com.whatsapp", "Ann", "3 new messages");
        post("com.whatsapp", "Ann", "5 messages from 2 chats");
        post("com.whatsapp", "WhatsApp Web", "Hi");
        assertTrue(stored().isEmpty());
        post("com.whatsapp.w4b", "Ann", "Hi");
        assertEquals(1, stored().size());
    }

    @Test
    public void deletedMessagePostsTheNoticeThatOpensTheList() {
        // The deleted-message text is not stored. Its title "Ann (+1 555)" loses the bracketed
        // part, so the notice reads "by Ann . Click" with the leftover space.
        post("com.whatsapp", "Ann (+1 555)", "This message was deleted");
        assertTrue(stored().isEmpty());
        Notification notice = notice();
        assertEquals("Deleted Message Detected", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A message was deleted by Ann . Click to check.", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noNoticeWhenShowNotificationIsOff() {
        // apply() writes the preference before post runs, so the service already sees
        // show_notif=false.
        app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putBoolean("show_notif", false).apply();
        post("com.whatsapp", "Ann", "This message was deleted");
        assertNull(notice());
    }

    @Test
    public void senderLosesTheBracketedPartAndAColonThirdFromTheEnd() {
        // Worked cases. "Ann (+1 555) B" drops the brackets and leaves "Ann  B". In "Fam: A" the
        // colon sits third from the end and is removed, giving "Fam A". "Fam (x): A" loses both,
        // giving "Fam  A". In "Bob: Hi there" the colon is elsewhere, so it is kept.
        post("com.whatsapp", "Ann (+1 555) B", "Hi");
        post("com.whatsapp", "Fam: A", "Hi");
        post("com.whatsapp", "Fam (x): A", "Hi");
        post("com.whatsapp", "Bob: Hi there", "Hi");
        // The senders are collected into a set, so the test does not depend on row order.
        Set<String> senders = stored().stream().map(Message::getSender).collect(Collectors.toSet());
        assertEquals(Set.of("Ann  B", "Fam A", "Fam  A", "Bob: Hi there"), senders);
    }
}
