/*
 * Animates row removals, moves, changes and additions for a RecyclerView by queuing holders and
 * running them in stages. Each queueing override first calls d(holder) to drop older work for that
 * holder, then appends it to a pending list; a() later drains those lists, starting removals at
 * once and handing moves, changes and additions to runnables that wait for earlier stages. While
 * waiting, each copied group sits in a batch list, and once started each holder sits in an
 * *Animations list; b() reports work while any of these lists is non-empty. Every end callback
 * removes its holder and calls dispatchIfIdle, while d() and d(holder) unwind whatever is still
 * queued or running.
 */
package com.zenvivo.deletedmessagerecovery.ui;

import android.support.v4.h.r;
import android.support.v4.h.v;
import android.support.v4.h.w;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bf;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageItemAnimator extends bf {
    /**
     * Pending lists fill from the queueing overrides and are emptied by a(), d() and d(holder).
     */
    private ArrayList<RecyclerView.x> pendingRemovals = new ArrayList<>();
    private ArrayList<RecyclerView.x> pendingAdds = new ArrayList<>();
    private ArrayList<MessageItemAnimator.MoveInfo> pendingMoves = new ArrayList<>();
    private ArrayList<MessageItemAnimator.ChangeInfo> pendingChanges = new ArrayList<>();
    /**
     * Copied groups waiting for their runnable; each runnable removes its own group once it has
     * started every holder in it.
     */
    private ArrayList<ArrayList<RecyclerView.x>> addBatches = new ArrayList<>();
    private ArrayList<ArrayList<MessageItemAnimator.MoveInfo>> moveBatches = new ArrayList<>();
    private ArrayList<ArrayList<MessageItemAnimator.ChangeInfo>> changeBatches = new ArrayList<>();
    /**
     * Holders whose animation has been started and has not yet reached its b(View) callback.
     */
    private ArrayList<RecyclerView.x> addAnimations = new ArrayList<>();
    private ArrayList<RecyclerView.x> moveAnimations = new ArrayList<>();
    private ArrayList<RecyclerView.x> removeAnimations = new ArrayList<>();
    private ArrayList<RecyclerView.x> changeAnimations = new ArrayList<>();

    public MessageItemAnimator() {
    }

    /**
     * Runs one change as two parts: the old view's part uses offsets toX - fromX and toY - fromY,
     * and the new view's part passes 0, 0 and 1 to b, c and d. Either holder may be null after
     * cancellation, and its part is then skipped. Each part's b(View) callback resets the view,
     * calls a(holder, isOld) with true for the old holder and false for the new one, and leaves
     * changeAnimations before dispatchIfIdle runs.
     */
    private void runChange(final MessageItemAnimator.ChangeInfo changeInfo) {
        View view = null;
        View oldView;
        if (changeInfo.oldHolder == null) {
            oldView = null;
        } else {
            oldView = changeInfo.oldHolder.a;
        }
        if (changeInfo.newHolder != null) {
            view = changeInfo.newHolder.a;
        }
        if (oldView != null) {
            changeAnimations.add(changeInfo.oldHolder);
            v animation = r.o(oldView).a(this.h());
            animation.b(changeInfo.toX - changeInfo.fromX);
            animation.c(changeInfo.toY - changeInfo.fromY);
            r.e(oldView, oldView.getWidth());
            animation.d(0.0F).a(new MessageItemAnimator.EmptyAnimatorListener() {
                @Override
                public void a(View v) {
                    MessageItemAnimator.this.b(changeInfo.oldHolder, true);
                }

                @Override
                public void b(View v) {
                    animation.a(null);
                    r.c(v, 1.0F);
                    r.a(v, 0.0F);
                    r.b(v, 0.0F);
                    r.e(v, 0.0F);
                    // The holder leaves changeAnimations only after this reset, so b() stays true
                    // until then.
                    MessageItemAnimator.this.a(changeInfo.oldHolder, true);
                    MessageItemAnimator.this.changeAnimations.remove(changeInfo.oldHolder);
                    MessageItemAnimator.this.dispatchIfIdle();
                }
            }).c();
        }

        if (view != null) {
            changeAnimations.add(changeInfo.newHolder);
            final v newHolderAnimation = r.o(view);
            Log.d("ScaleInItemAnimator", " Pivot : " + r.p(view));
            r.e(view, 0.0F);
            r.d(view, 0.0F);
            final View newView = view;
            newHolderAnimation.b(0.0F).c(0.0F).d(1.0F).a(this.h()).a(1.0F).a(new MessageItemAnimator.EmptyAnimatorListener() {
                @Override
                public void a(View v) {
                    MessageItemAnimator.this.b(changeInfo.newHolder, false);
                }

                @Override
                public void b(View v) {
                    newHolderAnimation.a(null);
                    r.c(newView, 1.0F);
                    r.a(newView, 0.0F);
                    r.b(newView, 0.0F);
                    MessageItemAnimator.this.a(changeInfo.newHolder, false);
                    MessageItemAnimator.this.changeAnimations.remove(changeInfo.newHolder);
                    MessageItemAnimator.this.dispatchIfIdle();
                }
            }).c();
        }
    }

    /**
     * Walks backward so removals keep the remaining indices valid. An entry is dropped only when
     * this call freed one side and the other side is already null; an entry still holding its
     * other holder stays so that part can still run or be cancelled.
     */
    private void clearChangesFor(List<MessageItemAnimator.ChangeInfo> changes, RecyclerView.x holder) {
        for (int index = changes.size() - 1; index >= 0; --index) {
            MessageItemAnimator.ChangeInfo changeInfo = changes.get(index);
            if (this.cancelChangeFor(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                changes.remove(changeInfo);
            }
        }

    }

    /**
     * Returns false and changes nothing if holder is neither side of the change. Otherwise it
     * nulls the matching side, writes 1, 0, 0 to the view through r.c, r.a and r.b, and calls
     * a(holder, isOldHolder), true for the old side. If one holder object is both sides, only the
     * new side is freed by this call.
     */
    private boolean cancelChangeFor(MessageItemAnimator.ChangeInfo changeInfo, RecyclerView.x holder) {
        boolean isOldHolder = true;
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
            isOldHolder = false;
        } else {
            if (changeInfo.oldHolder != holder) {
                return false;
            }

            changeInfo.oldHolder = null;
        }

        r.c(holder.a, 1.0F);
        r.a(holder.a, 0.0F);
        r.b(holder.a, 0.0F);
        this.a(holder, isOldHolder);
        return true;
    }

    /**
     * Only the axes with a non-zero delta get a target of 0; an axis with zero delta is left
     * alone. The c(View) callback resets just those axes, and the b(View) callback calls
     * j(holder), leaves moveAnimations and lets dispatchIfIdle run. The duration comes from e().
     */
    private void animateMoveImpl(final RecyclerView.x holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.a;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if (deltaX != 0) {
            r.o(view).b(0.0F);
        }

        if (deltaY != 0) {
            r.o(view).c(0.0F);
        }

        moveAnimations.add(holder);
        final v animation = r.o(view);
        animation.a(this.e()).a(new MessageItemAnimator.EmptyAnimatorListener() {
            public void a(View v) {
                MessageItemAnimator.this.m(holder);
            }

            @Override
            public void c(View v) {
                if (deltaX != 0) {
                    r.a(view, 0.0F);
                }

                if (deltaY != 0) {
                    r.b(view, 0.0F);
                }

            }

            public void b(View v) {
                animation.a(null);
                MessageItemAnimator.this.j(holder);
                MessageItemAnimator.this.moveAnimations.remove(holder);
                MessageItemAnimator.this.dispatchIfIdle();
            }
        }).c();
    }

    /**
     * Frees both sides, so afterwards both holders are null; it does not remove the entry from any
     * list.
     */
    private void cancelChangeAnimations(MessageItemAnimator.ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            this.cancelChangeFor(changeInfo, changeInfo.oldHolder);
        }

        if (changeInfo.newHolder != null) {
            this.cancelChangeFor(changeInfo, changeInfo.newHolder);
        }

    }

    /**
     * Calls i() only when b() finds every pending, batch and running list empty; each end callback
     * calls here after removing its holder.
     */
    private void dispatchIfIdle() {
        if (!this.b()) {
            this.i();
        }

    }

    /**
     * Uses duration g() with target 0 for d; the b(View) callback writes 1 through r.c before
     * i(holder) and before the holder leaves removeAnimations.
     */
    private void animateRemoveImpl(final RecyclerView.x holder) {
        final View view = holder.a;
        r.e(view, view.getWidth());
        final v animation = r.o(view);
        animation.a(this.g()).d(0.0F).a(new MessageItemAnimator.EmptyAnimatorListener() {
            public void a(View v) {
                MessageItemAnimator.this.l(holder);
            }

            public void b(View v) {
                animation.a(null);
                r.c(view, 1.0F);
                MessageItemAnimator.this.i(holder);
                MessageItemAnimator.this.removeAnimations.remove(holder);
                MessageItemAnimator.this.dispatchIfIdle();
            }
        }).c();
        removeAnimations.add(holder);
    }

    /**
     * The view gets 0, 0 and 1 before the start, and the c(View) callback also writes 1 through
     * r.c, so that value holds whichever of the callbacks runs. The duration comes from f().
     */
    private void animateAddImpl(final RecyclerView.x holder) {
        final View view = holder.a;
        addAnimations.add(holder);
        r.e(view, 0.0F);
        r.d(view, 0.0F);
        r.c(view, 1.0F);
        final v animation = r.o(view);
        animation.d(1.0F).a(this.f()).a(new MessageItemAnimator.EmptyAnimatorListener() {
            public void a(View v) {
                MessageItemAnimator.this.n(holder);
            }

            @Override
            public void c(View v) {
                r.c(view, 1.0F);
            }

            public void b(View v) {
                animation.a(null);
                MessageItemAnimator.this.k(holder);
                MessageItemAnimator.this.addAnimations.remove(holder);
                MessageItemAnimator.this.dispatchIfIdle();
            }
        }).c();
    }

    /**
     * Returns at once when all four pending lists are empty; otherwise it starts each stage in
     * order: removals, then moves, changes and additions through runnables.
     */
    @Override
    public void a() {
        final boolean removalsPending = !this.pendingRemovals.isEmpty();
        final boolean movesPending = !this.pendingMoves.isEmpty();
        final boolean changesPending = !this.pendingChanges.isEmpty();
        final boolean additionsPending = !this.pendingAdds.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        for (RecyclerView.x holder:pendingRemovals) {
            animateRemoveImpl(holder);
        }

        // Cleared right after starting, so removals queued by later calls are not started twice.
        pendingRemovals.clear();
        if (movesPending) {
            // Copying into a new batch and clearing pendingMoves lets new moves queue while this
            // batch waits; adding the batch to moveBatches keeps b() true until the runnable
            // removes it.
            final ArrayList<MoveInfo> moves = new ArrayList<>();
            moves.addAll(this.pendingMoves);
            moveBatches.add(moves);
            pendingMoves.clear();
            Runnable mover = new Runnable() {
                @Override
                public void run() {
                    Iterator<MessageItemAnimator.MoveInfo> iterator = moves.iterator();

                    while (iterator.hasNext()) {
                        MessageItemAnimator.MoveInfo moveInfo = iterator.next();
                        MessageItemAnimator.this.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
                    }

                    moves.clear();
                    MessageItemAnimator.this.moveBatches.remove(moves);
                }
            };

            // moves start once the removals have finished
            if (removalsPending) {
                // moves has an element here because movesPending was true when it was copied, so
                // get(0) finds one.
                RecyclerView.x holder = moves.get(0).holder;
                r.a(holder.a, mover, g());
            } else {
                mover.run();
            }
        }

        if (changesPending) {
            final ArrayList<ChangeInfo> changes = new ArrayList<>();
            changes.addAll(this.pendingChanges);
            changeBatches.add(changes);
            pendingChanges.clear();

            Runnable changer = new Runnable() {
                @Override
                public void run() {
                    Iterator<MessageItemAnimator.ChangeInfo> iterator = changes.iterator();

                    while (iterator.hasNext()) {
                        MessageItemAnimator.ChangeInfo changeInfo = iterator.next();
                        MessageItemAnimator.this.runChange(changeInfo);
                    }

                    changes.clear();
                    MessageItemAnimator.this.changeBatches.remove(changes);
                }
            };
            // Waits on the same g() as moves, with the first change's old holder view passed to
            // r.a.
            if (removalsPending) {
                RecyclerView.x holder = changes.get(0).oldHolder;
                r.a(holder.a, changer, g());
            } else {
                changer.run();
            }
        }

        if (additionsPending) {
            final ArrayList<RecyclerView.x> additions = new ArrayList<>();
            additions.addAll(this.pendingAdds);
            addBatches.add(additions);
            pendingAdds.clear();
            Runnable additioner = new Runnable() {
                @Override
                public void run() {
                    Iterator<RecyclerView.x> iterator = additions.iterator();

                    while (iterator.hasNext()) {
                        RecyclerView.x holder = iterator.next();
                        MessageItemAnimator.this.animateAddImpl(holder);
                    }

                    additions.clear();
                    MessageItemAnimator.this.addBatches.remove(additions);
                }
            };
            if (!removalsPending && !movesPending && !changesPending) {
                additioner.run();
            } else {
                // additions wait for removals plus the longer of moves and changes
                long removeDuration = removalsPending ? g() : 0L;
                long movesDuration = movesPending ? e() : 0L;
                long changesDuration = changesPending ? h() : 0L;
                // With all three queued this is 400 + max(400, 400) = 800; with only moves or only
                // changes it is 0 + 400 = 400, since e(), g() and h() each return 400.
                long totalDelay = removeDuration + Math.max(movesDuration, changesDuration);
                RecyclerView.x holder = additions.get(0);
                r.a(holder.a, additioner, totalDelay);
            }
        }
    }

    /**
     * Calls r.o(view).b() on each holder's view, the same call d(holder) opens with, and leaves
     * the holders in the list.
     */
    void cancelAll(List<RecyclerView.x> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; --i) {
            RecyclerView.x viewHolder = viewHolders.get(i);
            r.o(viewHolder.a).b();
        }
    }

    /**
     * Drops any earlier queued work for the holder, then queues the removal; it returns true for
     * every holder.
     */
    @Override
    public boolean a(RecyclerView.x holder) {
        this.d(holder);
        pendingRemovals.add(holder);
        return true;
    }

    /**
     * startX and startY add the view's current r.k and r.l values to the given start, so an offset
     * already on the view counts toward the start. Example: fromX 0, r.k 10, toX 10 gives deltaX
     * 0, and with deltaY also 0 the holder gets j(holder) and false with nothing queued. Otherwise
     * the view is shifted by the negative delta (toX 30 from a start of 0 gives r.a(view, -30))
     * and animateMoveImpl later takes it to 0.
     */
    @Override
    public boolean a(RecyclerView.x holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.a;
        int startX = (int) (fromX + r.k(holder.a));
        int startY = (int) (fromY + r.l(holder.a));
        this.d(holder);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        if (deltaX == 0 && deltaY == 0) {
            this.j(holder);
            return false;
        } else {
            if (deltaX != 0) {
                r.a(view, -deltaX);
            }

            if (deltaY != 0) {
                r.b(view, -deltaY);
            }

            pendingMoves.add(new MessageItemAnimator.MoveInfo(holder, startX, startY, toX, toY));
            return true;
        }
    }

    /**
     * Reads three values from the old view, calls d(oldHolder), which may reset them, and writes
     * them back so the old part starts from them. deltaX subtracts the old offset: fromX 0, toX 50
     * and prevTranslationX 10 give 40, so the new view gets r.a(view, -40) and r.c 0. A null
     * newHolder or newHolder.a skips the new view setup, but the ChangeInfo is still queued with
     * the raw coordinates.
     */
    @Override
    public boolean a(RecyclerView.x oldHolder, RecyclerView.x newHolder, int fromX, int fromY, int toX, int toY) {
        float prevTranslationX = r.k(oldHolder.a);
        float prevTranslationY = r.l(oldHolder.a);
        float prevAlpha = r.f(oldHolder.a);
        this.d(oldHolder);
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        r.a(oldHolder.a, prevTranslationX);
        r.b(oldHolder.a, prevTranslationY);
        r.c(oldHolder.a, prevAlpha);
        if (newHolder != null && newHolder.a != null) {
            this.d(newHolder);
            r.a(newHolder.a, -deltaX);
            r.b(newHolder.a, -deltaY);
            r.c(newHolder.a, 0.0F);
        }

        pendingChanges.add(new MessageItemAnimator.ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * True while any of the eleven lists is non-empty: four pending, three batch and four running.
     */
    @Override
    public boolean b() {
        return !this.pendingAdds.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.moveBatches.isEmpty() || !this.addBatches.isEmpty() || !this.changeBatches.isEmpty();
    }

    /**
     * Writes 0 through r.c while the add waits, and animateAddImpl later passes 1 to d; returns
     * true for every holder.
     */
    @Override
    public boolean b(RecyclerView.x holder) {
        this.d(holder);
        r.c(holder.a, 0.0F);
        this.pendingAdds.add(holder);
        return true;
    }

    /**
     * Finishes everything at once: pending moves, removals, adds and changes are reset and passed
     * to j, i, k or cancelChangeAnimations without animating. Only if b() is still true afterwards
     * are the batch and running lists unwound, ending with a single i() call.
     */
    @Override
    public void d() {
        int index;
        int itemIndex;
        for (index = this.pendingMoves.size() - 1; index >= 0; --index) {
            MessageItemAnimator.MoveInfo moveInfo = this.pendingMoves.get(index);
            final View view = moveInfo.holder.a;
            r.b(view, 0.0F);
            r.a(view, 0.0F);
            this.j(moveInfo.holder);
            this.pendingMoves.remove(index);
        }

        for (index = this.pendingRemovals.size() - 1; index >= 0; --index) {
            this.i(this.pendingRemovals.get(index));
            this.pendingRemovals.remove(index);
        }

        for (index = this.pendingAdds.size() - 1; index >= 0; --index) {
            final RecyclerView.x holder = this.pendingAdds.get(index);
            final View view = holder.a;
            r.c(view, 1.0F);
            this.k(holder);
            this.pendingAdds.remove(index);
        }

        for (index = this.pendingChanges.size() - 1; index >= 0; --index) {
            this.cancelChangeAnimations(this.pendingChanges.get(index));
        }

        // Needed because cancelChangeAnimations nulls the holders but leaves the entries in
        // pendingChanges.
        this.pendingChanges.clear();
        if (this.b()) {
            for (index = this.moveBatches.size() - 1; index >= 0; --index) {
                final ArrayList<MessageItemAnimator.MoveInfo> moves = this.moveBatches.get(index);

                for (itemIndex = moves.size() - 1; itemIndex >= 0; --itemIndex) {
                    MessageItemAnimator.MoveInfo moveInfo = moves.get(itemIndex);
                    final View view = moveInfo.holder.a;
                    r.b(view, 0.0F);
                    r.a(view, 0.0F);
                    this.j(moveInfo.holder);
                    // A batch is dropped from moveBatches as soon as its last entry is removed.
                    moves.remove(itemIndex);
                    if (moves.isEmpty()) {
                        this.moveBatches.remove(moves);
                    }
                }
            }

            for (index = this.addBatches.size() - 1; index >= 0; --index) {
                final ArrayList<RecyclerView.x> additions = this.addBatches.get(index);

                for (itemIndex = additions.size() - 1; itemIndex >= 0; --itemIndex) {
                    RecyclerView.x holder = additions.get(itemIndex);
                    final View view = holder.a;

                    r.c(view, 1.0F);
                    this.k(holder);
                    additions.remove(itemIndex);
                    if (additions.isEmpty()) {
                        this.addBatches.remove(additions);
                    }
                }
            }

            for (index = this.changeBatches.size() - 1; index >= 0; --index) {
                final ArrayList<MessageItemAnimator.ChangeInfo> changes = this.changeBatches.get(index);

                for (itemIndex = changes.size() - 1; itemIndex >= 0; --itemIndex) {
                    this.cancelChangeAnimations(changes.get(itemIndex));
                    if (changes.isEmpty()) {
                        this.changeBatches.remove(changes);
                    }
                }
            }

            this.cancelAll(this.removeAnimations);
            this.cancelAll(this.moveAnimations);
            this.cancelAll(this.addAnimations);
            this.cancelAll(this.changeAnimations);
            this.i();
        }

    }

    /**
     * Pulls one holder out of every pending list and batch, giving each removed entry the same
     * view reset and j, i or k call that d() uses, then lets dispatchIfIdle check for idle. Each
     * queueing override calls this first, so earlier queued work for that holder is dropped before
     * the new entry is added.
     */
    @Override
    public void d(RecyclerView.x holder) {
        final View view = holder.a;
        r.o(view).b();

        for (int index = this.pendingMoves.size() - 1; index >= 0; index--) {
            MessageItemAnimator.MoveInfo moveInfo = this.pendingMoves.get(index);
            if (moveInfo.holder == holder) {
                r.b(view, 0.0F);
                r.a(view, 0.0F);
                this.j(holder);
                this.pendingMoves.remove(index);
            }
        }

        this.clearChangesFor(this.pendingChanges, holder);
        if (this.pendingRemovals.remove(holder)) {
            r.c(view, 1.0F);
            this.i(holder);
        }

        if (this.pendingAdds.remove(holder)) {
            r.c(view, 1.0F);
            this.k(holder);
        }

        int index;
        for (index = this.changeBatches.size() - 1; index >= 0; --index) {
            ArrayList<MessageItemAnimator.ChangeInfo> changes = this.changeBatches.get(index);
            this.clearChangesFor(changes, holder);
            if (changes.isEmpty()) {
                this.changeBatches.remove(changes);
            }
        }

        // Within one move batch only the first entry for the holder is handled, then the loop
        // breaks.
        for (index = this.moveBatches.size() - 1; index >= 0; --index) {
            ArrayList<MessageItemAnimator.MoveInfo> moves = this.moveBatches.get(index);

            for (int itemIndex = moves.size() - 1; itemIndex >= 0; --itemIndex) {
                MessageItemAnimator.MoveInfo moveInfo = moves.get(itemIndex);
                if (moveInfo.holder == holder) {
                    r.b(view, 0.0F);
                    r.a(view, 0.0F);
                    this.j(holder);
                    moves.remove(itemIndex);
                    if (moves.isEmpty()) {
                        this.moveBatches.remove(moves);
                    }
                    break;
                }
            }
        }

        for (index = this.addBatches.size() - 1; index >= 0; --index) {
            ArrayList<RecyclerView.x> additions = this.addBatches.get(index);
            if (additions.remove(holder)) {
                r.c(view, 1.0F);
                this.k(holder);
                if (additions.isEmpty()) {
                    this.addBatches.remove(additions);
                }
            }
        }

        this.dispatchIfIdle();
    }

    /**
     * e(), f(), g() and h() each return 400; moves use e(), adds f(), removals g() and changes
     * h().
     */
    @Override
    public long e() {
        return 400L;
    }

    @Override
    public long f() {
        return 400L;
    }

    @Override
    public long g() {
        return 400L;
    }

    @Override
    public long h() {
        return 400L;
    }

    /**
     * Fields are public and mutable since cancelChangeFor nulls a side once it is cancelled; the
     * coordinates are stored as given, before any offset adjustment.
     */
    private static class ChangeInfo {
        public RecyclerView.x oldHolder;
        public RecyclerView.x newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        private ChangeInfo(RecyclerView.x oldHolder, RecyclerView.x newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }

        private ChangeInfo(RecyclerView.x oldHolder, RecyclerView.x newHolder, int fromX, int fromY, int toX, int toY) {
            this(oldHolder, newHolder);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * fromX and fromY hold the adjusted start computed in the move override, not the raw values
     * passed to it.
     */
    private static class MoveInfo {
        public RecyclerView.x holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        private MoveInfo(RecyclerView.x holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Supplies empty a, b and c methods for w, so each anonymous subclass overrides only the
     * callbacks it uses.
     */
    private static class EmptyAnimatorListener implements w {
        private EmptyAnimatorListener() {
        }

        public void a(View view) {
        }

        public void b(View view) {
        }

        @Override
        public void c(View view) {
        }
    }
}
