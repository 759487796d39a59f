// Stand-in for Android's Room library (android.arch.persistence.room): deletes or updates one entity through a shared statement.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

/**
 * Lacks Room's handleMultiple overloads.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /** Runs the statement for the entity and returns the number of rows changed. */
    public final int handle(T entity) {
        SupportSQLiteStatement statement = c();
        try {
            bind(statement, entity);
            return statement.a();
        } finally {
            release(statement);
        }
    }
}
