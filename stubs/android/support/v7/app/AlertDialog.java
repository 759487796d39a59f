// Stand-in for the support library's AlertDialog: its Builder makes the framework's dialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Unlike the support library, whose builder returns its own AppCompat-styled AlertDialog, b and c
 * here return the framework android.app.AlertDialog.
 */
public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Title. */
        public Builder a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Message. */
        public Builder b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Positive button. */
        public Builder a(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Positive button. */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Negative button. */
        public Builder b(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public android.app.AlertDialog b() {
            return builder.create();
        }

        /** Creates and shows the dialog. */
        public android.app.AlertDialog c() {
            return builder.show();
        }
    }
}
