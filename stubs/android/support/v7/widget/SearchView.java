// Stand-in for the support library's SearchView: the framework's, with the library's listener.
package android.support.v7.widget;

import android.content.Context;

/**
 * The support library's SearchView is no framework subclass.
 */
public class SearchView extends android.widget.SearchView {

    public interface OnQueryTextListener {
        /** The query was submitted. */
        boolean a(String query);

        /** The query text changed. */
        boolean b(String newText);
    }

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }
}
