// Stand-in for the support library's ActionBar, over the framework's.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows or hides the up arrow. */
    public void a(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
