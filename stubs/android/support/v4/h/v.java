// Stand-in for the support library's ViewPropertyAnimatorCompat, over the view's framework
// ViewPropertyAnimator.
package android.support.v4.h;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Unlike the support library's, which keeps only a weak reference to the view, this holds the view
 * strongly for as long as the animator is kept.
 */
public class v {
    private final View view;
    private final ViewPropertyAnimator animator;

    v(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    /** Duration. */
    public v a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Alpha. */
    public v a(float value) {
        animator.alpha(value);
        return this;
    }

    /** Translation x. */
    public v b(float value) {
        animator.translationX(value);
        return this;
    }

    /** Translation y. */
    public v c(float value) {
        animator.translationY(value);
        return this;
    }

    /** Scale x. */
    public v d(float value) {
        animator.scaleX(value);
        return this;
    }

    /** The listener; null clears it. */
    public v a(w listener) {
        animator.setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c(view);
            }
        });
        return this;
    }

    /** Cancels. */
    public void b() {
        animator.cancel();
    }

    /** Starts. */
    public void c() {
        animator.start();
    }
}
