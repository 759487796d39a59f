// Stand-in for the support library's NotificationCompat: its Builder, on the framework's.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Forwards every setter to the framework Notification.Builder, whose channel constructor exists
 * only from API 26, unlike the compat builder, which also runs on older versions.
 */
public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Defaults (sound, vibration, lights). */
        public Builder b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** Small icon. */
        public Builder a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Title. */
        public Builder a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public Builder b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Priority. */
        public Builder c(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Content intent. */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Auto-cancel. */
        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Builds. */
        public Notification b() {
            return builder.build();
        }
    }
}
