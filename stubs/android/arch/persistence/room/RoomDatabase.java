// Stand-in for Android's Room library (android.arch.persistence.room): base class of generated databases, opened lazily through its open helper.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.List;

public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Callback> mCallbacks;

    private SupportSQLiteOpenHelper openHelper;
    private InvalidationTracker invalidationTracker;
    private boolean allowMainThreadQueries;

    protected abstract SupportSQLiteOpenHelper b(DatabaseConfiguration configuration);

    protected abstract InvalidationTracker c();

    /** Called when the database opens; nothing observes tables here. */
    protected void a(SupportSQLiteDatabase db) {
    }

    private void init(DatabaseConfiguration configuration, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        openHelper = b(configuration);
        invalidationTracker = c();
    }

    /** Opens the database on first use. */
    SupportSQLiteDatabase openDatabase() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        return openHelper.getWritableDatabase();
    }

    SupportSQLiteStatement compileStatement(String sql) {
        return openDatabase().compileStatement(sql);
    }

    /** Begins a transaction. */
    public void f() {
        openDatabase().beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void h() {
        openDatabase().setTransactionSuccessful();
    }

    /** Ends the current transaction. */
    public void g() {
        openDatabase().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query) {
        return openDatabase().query(query.sql);
    }

    public abstract static class Callback {
        /** The database was created. */
        public void a(SupportSQLiteDatabase db) {
        }

        /** The database was opened. */
        public void b(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private boolean allowMainThreadQueries;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Allows use on the main thread. */
        public Builder<T> a() {
            allowMainThreadQueries = true;
            return this;
        }

        /** Builds the generated class named as the given class plus "_Impl". */
        public T b() {
            RoomDatabase database;
            try {
                // This uses the binary name, so a nested Outer.Inner looks for Outer$Inner_Impl,
                // where Room looks for Outer_Inner_Impl.
                database = (RoomDatabase) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getName(), e);
            }
            SupportSQLiteOpenHelper.Factory factory = SupportSQLiteOpenHelper::new;
            // A null context passes, unlike Room, which throws.
            database.init(new DatabaseConfiguration(context, name, factory), allowMainThreadQueries);
            return klass.cast(database);
        }
    }
}
