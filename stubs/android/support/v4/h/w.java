// Stand-in for the support library's ViewPropertyAnimatorListener.
package android.support.v4.h;

import android.view.View;

public interface w {
    /** Started. */
    void a(View view);

    /** Ended. */
    void b(View view);

    /** Cancelled. */
    void c(View view);
}
