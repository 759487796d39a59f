/*
 * Posts a single notice that a message was deleted, which opens MainActivity with the sender as an
 * extra when tapped. showDeletedNotice builds the notification on the channel id that
 * postNotification registers on Android O and later. Every posting uses the same tag and id.
 */
package com.zenvivo.deletedmessagerecovery.services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zenvivo.deletedmessagerecovery.R;
import com.zenvivo.deletedmessagerecovery.activities.MainActivity;

public class NotificationHelper {

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void postNotification(Context context,
                                         Notification notification) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. The id here is built the same way as the one
        // given to the builder in showDeletedNotice, and the two must stay equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(
                            NotificationHelper.class.getName()+"9384",
                            "Detect deleted WhatsApp messages",
                            NotificationManager.IMPORTANCE_DEFAULT)
            );
        }

        // A fixed tag with id 0 means each new notice replaces the previous one instead of
        // stacking.
        notificationManager.notify("MessageDeleted", 0,
                notification);
    }

    public static void showDeletedNotice(Context context, String sender) {

        Resources res = context.getResources();

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("Sender", sender);

        Bitmap picture = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);

        String text = "A message was deleted by " + sender + ". Click to check.";
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // Sender extra, so a tap opens MainActivity with the latest sender.
        Notification notification = new NotificationCompat.Builder(context,NotificationHelper.class.getName()+"9384").b(Notification.DEFAULT_ALL)
                .a(R.drawable.ic_stat_message_deleted)
                .a("Deleted Message Detected")
                .b(text)
                .c(Notification.PRIORITY_DEFAULT)
                .setLargeIcon(picture)
                .a(PendingIntent.getActivity(context, 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .a(true)
                .b();

        postNotification(context,
                notification);
    }
}
