// Stand-in for the support library's ViewCompat: view properties and animation over the framework View.
package android.support.v4.h;

import android.view.View;

public class r {

    /** Sets the translation x. */
    public static void a(View view, float value) {
        view.setTranslationX(value);
    }

    /** Sets the translation y. */
    public static void b(View view, float value) {
        view.setTranslationY(value);
    }

    /** Sets the alpha. */
    public static void c(View view, float value) {
        view.setAlpha(value);
    }

    /** Sets the scale x. */
    public static void d(View view, float value) {
        view.setScaleX(value);
    }

    /** Sets the pivot x. */
    public static void e(View view, float value) {
        view.setPivotX(value);
    }

    /** The alpha. */
    public static float f(View view) {
        return view.getAlpha();
    }

    /** The translation x. */
    public static float k(View view) {
        return view.getTranslationX();
    }

    /** The translation y. */
    public static float l(View view) {
        return view.getTranslationY();
    }

    /** The pivot x. */
    public static float p(View view) {
        return view.getPivotX();
    }

    /** The view's animator. */
    public static v o(View view) {
        return new v(view);
    }

    /** Runs the runnable on the view after the delay. */
    public static void a(View view, Runnable runnable, long delay) {
        view.postOnAnimationDelayed(runnable, delay);
    }
}
