// Stand-in for Android's Room library (android.arch.persistence.room): inserts one entity through a shared statement.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /** Inserts the entity. */
    public final void a(T entity) {
        SupportSQLiteStatement statement = c();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
