// Stand-in for the design library's CollapsingToolbarLayout, shown expanded: its toolbar, with the
// large title beneath it.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's, this never collapses: its children stack above a fixed white title.
 */
public class CollapsingToolbarLayout extends LinearLayout {
    private final TextView title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(24);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, 0, padding, padding);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(title);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
