// Stand-in for the support library's AppCompatActivity: the framework Activity, whose action bar is
// the toolbar that the screen hands in.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar the action bar: the options menu and the up button live on it. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The bar set above, or null where there is none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
