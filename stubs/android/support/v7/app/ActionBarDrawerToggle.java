// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's button that opens and
// closes the drawer at the start edge.
package android.support.v7.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

public class ActionBarDrawerToggle implements DrawerLayout.Listener {
    private final Activity activity;
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        // Placeholder art: a plain white bar.
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.WHITE);
        icon.setSize(48, 12);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.g(GravityCompat.START)) {
                drawer.f(GravityCompat.START);
            } else {
                drawer.open(GravityCompat.START);
            }
        });
    }

    /** Syncs the button with the drawer: it offers to close an open drawer and to open a closed one. */
    public void a() {
        toolbar.setNavigationContentDescription(activity.getString(drawer.g(GravityCompat.START) ? closeDescription : openDescription));
    }

    @Override
    public void onDrawerChanged() {
        a();
    }
}
