// Stand-in for Android's Room library (android.arch.persistence.room): a statement compiled once and reused while not in use.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement shared;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of this statement. */
    protected abstract String a();

    /** Acquires the compiled statement; a fresh one when the shared one is in use. */
    public SupportSQLiteStatement c() {
        if (inUse.compareAndSet(false, true)) {
            if (shared == null) {
                shared = database.compileStatement(a());
            }
            // Reuse skips the main-thread check, which Room runs on every acquire.
            return shared;
        }
        return database.compileStatement(a());
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }
}
