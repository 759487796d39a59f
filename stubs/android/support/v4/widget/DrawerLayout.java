// Stand-in for the support library's DrawerLayout: the content, and one drawer child at the start
// edge (layout_gravity="start") that stays hidden until it is opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Hears the drawer open and close. */
    public interface Listener {
        void onDrawerChanged();
    }

    private Listener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            // Raw gravity only; DrawerLayout also matches left to start by direction.
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void a(Listener listener) {
        this.listener = listener;
    }

    public void open(int gravity) {
        show(gravity, true);
    }

    /** Closes the drawer. */
    public void f(int gravity) {
        show(gravity, false);
    }

    /** Whether the drawer is open. */
    public boolean g(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    private void show(int gravity, boolean open) {
        View drawer = drawer(gravity);
        // A missing drawer is ignored, where DrawerLayout throws.
        if (drawer != null && g(gravity) != open) {
            drawer.setVisibility(open ? VISIBLE : GONE);
            drawer.bringToFront();
            if (listener != null) {
                listener.onDrawerChanged();
            }
        }
    }
}
