/*
 * Watches every posted notification and keeps only WhatsApp and WhatsApp Business ones that pass
 * the text and title filters. Each kept notification is stored as a Message through the DAO from
 * WApp. When a kept notification reads "This message was deleted", nothing is stored. Instead, a
 * notice naming the cleaned sender is shown if show_notif in the MainActivity preferences is true,
 * which is the default.
 */
package com.zenvivo.deletedmessagerecovery.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.zenvivo.deletedmessagerecovery.WApp;
import com.zenvivo.deletedmessagerecovery.model.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationService extends NotificationListenerService {



    private void showNotification(String sender) {

        SharedPreferences sharedPref = getSharedPreferences(
                "MainActivity", Context.MODE_PRIVATE);

        boolean show = sharedPref.getBoolean("show_notif",true);
        if (show) {
            NotificationHelper.showDeletedNotice(this, cleanSender(sender));
        }

    }

    private boolean isWhatsAppMessage(String pkg, String title, String text) {

        // pkg, title and text must be non-null here; onNotificationPosted turns nulls into empty
        // strings before calling.
        return (pkg.equals("com.whatsapp") || pkg.equals("com.whatsapp.w4b")) && !text.contains("messages from") && !text.contains(" new messages") && !title.startsWith("WhatsApp");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    private String cleanSender(String sender) {

        StringBuilder strBuild = new StringBuilder();
        try {
            // Leave out everything from the first "(" to the first ")"
            if (sender.contains("(")) {
                int startPhone = sender.indexOf("(");
                // With no ')' endPhone is -1, and with ')' before '(' the range is empty; in both
                // cases nothing is removed. "Group (3 messages)" becomes "Group " and keeps its
                // trailing space.
                int endPhone = sender.indexOf(")");
                for (int i = 0; i < sender.length(); i++) {
                    if (!(i >= startPhone && i <= endPhone))
                        strBuild.append(sender.charAt(i));
                }
                sender = strBuild.toString();
            }

            // Drop a colon that stands third from the end
            if (sender.contains(":")) {
                int indexOfColon = sender.indexOf(':');
                // Only the first colon is tested. "abcd:ef" has length 7 and its colon at index 4,
                // so it becomes "abcdef".
                if ((sender.length() - 3) == indexOfColon)
                    sender = new StringBuilder(sender).deleteCharAt(indexOfColon).toString();
            }

        } catch (Exception ignored) {

        }
        // Any exception, such as a null sender, leaves sender as it stood after the last completed
        // step.
        return sender;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        String pkg = sbn.getPackageName();
        Bundle notifBundle = sbn.getNotification().extras;
        String title = notifBundle.getString("android.title");
        String text = notifBundle.getString("android.text");

        if (pkg == null) {
            pkg = "";
        }
        if (title == null) {
            title = "";
        }
        if (text == null) {
            text = "";
        }
        if (isWhatsAppMessage(pkg, title, text)) {
            if (!text.contains("This message was deleted")) {

                String date = notifBundle.getString("android.showWhen");
                if (date == null || date.equals("")) {
                    // Locale.US keeps the digits ASCII, and the dd/MM/yyyy HH:mm form is the one
                    // that getAll's substr offsets expect.
                    date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date());
                }
                Message message = new Message(text, pkg, date, cleanSender(title));
                WApp.getDao(this).insert(message);
            } else {
                // The raw title is passed here, and showNotification cleans it.
                showNotification(title);
            }
        }
    }

}
