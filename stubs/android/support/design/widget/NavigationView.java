// Stand-in for the design library's NavigationView: shows the layout's app:menu as rows, each with
// its title and action view; a tap on a row goes to the listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Builds a row per item of the menu attribute, once. Unlike the library's, rows show no icons,
 * later menu changes don't appear, and the listener's result never marks the item checked.
 */
public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("menu")) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout row = new LinearLayout(context);
            row.setId(item.getItemId());
            row.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            row.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            View action = item.getActionView();
            if (action != null) {
                row.addView(action);
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public Menu getMenu() {
        return menu;
    }
}
