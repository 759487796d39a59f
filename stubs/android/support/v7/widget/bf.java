// Stand-in for the support library's RecyclerView.ItemAnimator: the base of the row animators.
package android.support.v7.widget;

public abstract class bf {

    /** Runs the pending animations. */
    public abstract void a();

    /** Queues a removal. */
    public abstract boolean a(RecyclerView.x holder);

    /** Queues a move. */
    public abstract boolean a(RecyclerView.x holder, int fromX, int fromY, int toX, int toY);

    /** Queues a change from the old row to the new one. */
    public abstract boolean a(RecyclerView.x oldHolder, RecyclerView.x newHolder, int fromX, int fromY, int toX, int toY);

    /** Whether any animation is pending or running. */
    public abstract boolean b();

    /** Queues an addition. */
    public abstract boolean b(RecyclerView.x holder);

    /** Ends all animations at once. */
    public abstract void d();

    /** Ends the animations of one row at once. */
    public abstract void d(RecyclerView.x holder);

    /** Move duration. */
    public abstract long e();

    /** Add duration. */
    public abstract long f();

    /** Remove duration. */
    public abstract long g();

    /** Change duration. */
    public abstract long h();

    // The notices below tell the list how animations go. The list stand-in keeps no per-row
    // animation state, so they tell it nothing.

    /** All animations finished. */
    public void i() {
    }

    /** Removal finished. */
    public void i(RecyclerView.x holder) {
    }

    /** Move finished. */
    public void j(RecyclerView.x holder) {
    }

    /** Addition finished. */
    public void k(RecyclerView.x holder) {
    }

    /** Removal starting. */
    public void l(RecyclerView.x holder) {
    }

    /** Move starting. */
    public void m(RecyclerView.x holder) {
    }

    /** Addition starting. */
    public void n(RecyclerView.x holder) {
    }

    /** Change finished, for the old row or the new one. */
    public void a(RecyclerView.x holder, boolean oldItem) {
    }

    /** Change starting, for the old row or the new one. */
    public void b(RecyclerView.x holder, boolean oldItem) {
    }
}
