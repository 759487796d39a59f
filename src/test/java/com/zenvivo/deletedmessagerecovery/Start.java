package com.zenvivo.deletedmessagerecovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvivo.deletedmessagerecovery.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as the launcher does (WApp from the manifest, then MainActivity)
 * and prints what the main screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // setupActivity runs create, start and resume, so the list is loaded before it is read.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_View);
        // A hidden list means the empty view is shown, so its text is printed instead of rows.
        if (list.getVisibility() != View.VISIBLE) {
            System.out.println(((TextView) main.findViewById(R.id.empty_view)).getText());
            return;
        }
        // The rows sit inside the list's first child, not directly in the list.
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.tv_sender)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.tv_date)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.tv_message)).getText());
        }
    }
}
