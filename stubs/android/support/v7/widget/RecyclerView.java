// Stand-in for the support library's RecyclerView: a vertical scrolling list that shows one row
// per item of its adapter, in order.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private a adapter;
    private bf itemAnimator;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemAnimator(bf animator) {
        itemAnimator = animator;
    }

    /** Shows the adapter's rows; as a list does when its adapter changes, running animations end. */
    public void setAdapter(a adapter) {
        if (itemAnimator != null) {
            itemAnimator.d();
        }
        if (this.adapter != null) {
            this.adapter.list = null;
        }
        this.adapter = adapter;
        // A null adapter throws here, where RecyclerView accepts null.
        adapter.list = this;
        showRows();
    }

    private void showRows() {
        rows.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            // Always view type 0, one new holder per row; RecyclerView recycles by type.
            x holder = adapter.b(rows, 0);
            adapter.a(holder, position);
            rows.addView(holder.a);
        }
    }

    /** The adapter: it counts, makes and binds the rows. */
    public abstract static class a {
        private RecyclerView list;

        /** The number of items. */
        public abstract int a();

        /** Makes the holder of a new row. */
        public abstract x b(ViewGroup parent, int viewType);

        /** Shows the item at the position in the holder's row. */
        public abstract void a(x holder, int position);

        /** The data changed: the list shows its rows again. */
        public final void f() {
            if (list != null) {
                list.showRows();
            }
        }
    }

    /** Holds one row's view. */
    public abstract static class x {
        public final View a;

        public x(View view) {
            a = view;
        }
    }
}
