/*
 * Tests MessageItemAnimator on plain Views attached to a bare activity's content view, calling its
 * one- and two-letter members as the list would. The main looper clock is advanced so running
 * animations can end. The tests then check each view's scale, alpha and translation, and count
 * calls to the overridden i().
 */
package com.zenvivo.deletedmessagerecovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvivo.deletedmessagerecovery.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MessageItemAnimatorTest extends AppTest {
    /**
     * Counts calls to i() through the override below.
     */
    private int allFinished;
    private final MessageItemAnimator animator = new MessageItemAnimator() {
        @Override
        public void i() {
            allFinished++;
        }
    };

    /**
     * Rows are added to a real activity's content view, so their views are attached to a window
     * while they animate.
     */
    private final ViewGroup list = Robolectric.setupActivity(Activity.class).findViewById(android.R.id.content);

    /** A row attached to a window, as a list's rows are. */
    private RecyclerView.x row() {
        View view = new View(list.getContext());
        list.addView(view);
        return new RecyclerView.x(view) {
        };
    }

    @Test
    public void removalThenAdditionRunUntilTheirViewsSettle() {
        RecyclerView.x removed = row();
        RecyclerView.x added = row();
        assertTrue(animator.a(removed));
        assertTrue(animator.b(added));
        assertEquals(0f, added.a.getAlpha(), 0f);
        animator.a();
        assertTrue(animator.b());
        // Queuing the removal already told an idle list that all was finished.
        allFinished = 0;

        // One second of clock time is expected to cover every queued animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(animator.b());
        // After settling, the first row ends at scale 0 with its alpha back at 1. The second row
        // ends at scale 1 and alpha 1, and i() has been counted once since the reset.
        assertEquals(0f, removed.a.getScaleX(), 0f);
        assertEquals(1f, removed.a.getAlpha(), 0f);
        assertEquals(1f, added.a.getScaleX(), 0f);
        assertEquals(1f, added.a.getAlpha(), 0f);
        assertEquals(1, allFinished);
    }

    @Test
    public void changeWhoseOldRowWasEndedFirstStillAnimatesTheNewRow() {
        RecyclerView.x removed = row();
        RecyclerView.x oldRow = row();
        RecyclerView.x newRow = row();
        animator.a(removed);
        assertTrue(animator.a(oldRow, newRow, 0, 0, 0, 0));
        animator.a();
        // d(oldRow) is called before any time passes. The new row is still expected to reach alpha
        // 1 and scale 1.
        animator.d(oldRow);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(animator.b());
        assertEquals(1f, newRow.a.getAlpha(), 0f);
        assertEquals(1f, newRow.a.getScaleX(), 0f);
    }

    @Test
    public void moveWithoutDeltaQueuesNothing() {
        // The start and end coordinates are equal, 0,10 and 0,10, so both assertions expect false.
        assertFalse(animator.a(row(), 0, 10, 0, 10));
        assertFalse(animator.b());
    }

    @Test
    public void endAllStopsRunningAndPendingWorkAtOnce() {
        RecyclerView.x removed = row();
        RecyclerView.x added = row();
        RecyclerView.x moved = row();
        animator.a(removed);
        animator.b(added);
        animator.a();
        // From y 0 to y 50, the view is offset by -50 at once, before any time passes.
        assertTrue(animator.a(moved, 0, 0, 0, 50));
        assertEquals(-50f, moved.a.getTranslationY(), 0f);

        // Without advancing the clock, d() leaves the translation at 0 and the alpha at 1, and it
        // has already counted i() at least once.
        animator.d();
        assertFalse(animator.b());
        assertEquals(0f, moved.a.getTranslationY(), 0f);
        assertEquals(1f, added.a.getAlpha(), 0f);
        assertTrue(allFinished > 0);
    }
}
