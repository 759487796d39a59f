// Stand-in for the ad-consent library, a plain one: no consent server is asked; the answer given in
// its form is kept on the device.
package com.b.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {

    /** What the activity hears. */
    public interface b {
        /** Consent must be asked. */
        void a(com.b.a.a.a error);

        /** The consent answer: kept before (false) or just given in the form (true). */
        void a(c response, boolean fromForm);
    }

    private static final a_2 INSTANCE = new a_2();
    private Context context;

    /** The single instance. */
    public static a_2 a() {
        return INSTANCE;
    }

    /** Keeps the application's context. */
    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences answers() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** Checks for a kept answer. */
    public void a(Activity activity, i setup) {
        String kept = answers().getString("status", null);
        if (kept == null) {
            ((b) activity).a(new com.b.a.a.a());
        } else {
            ((b) activity).a(new c(f.valueOf(kept)), false);
        }
    }

    /** Shows the consent form; the answer is kept and handed to the activity. */
    public void a(Activity activity, i setup, f status) {
        new AlertDialog.Builder(activity)
                .setTitle("Ads consent")
                .setMessage("Ads keep this app free. May ads be personalized for you? Privacy policy: " + setup.privacyPolicy)
                .setPositiveButton("Personalized ads", (dialog, which) -> answer(activity, f.PERSONAL))
                .setNegativeButton("Non-personalized ads", (dialog, which) -> answer(activity, f.NON_PERSONAL))
                .show();
    }

    private void answer(Activity activity, f status) {
        answers().edit().putString("status", status.name()).apply();
        ((b) activity).a(new c(status), true);
    }
}
