// Stand-in for Android's SupportSQLite library (android.arch.persistence.db): an open helper built on android.database.sqlite.SQLiteOpenHelper.
package android.arch.persistence.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;
    private SupportSQLiteDatabase wrapped;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        final Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    /** Opens the database on first call; later calls give the same wrapper. */
    public SupportSQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    private synchronized SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) {
            wrapped = new SupportSQLiteDatabase(db);
        }
        return wrapped;
    }

    public static class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            private String name;
            private Callback callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder callback(Callback callback) {
                this.callback = callback;
                return this;
            }

            /**
             * No check here: a missing callback or context passes, and the constructor then fails
             * on callback.version. The library's build() throws IllegalArgumentException instead.
             */
            public Configuration build() {
                return new Configuration(context, name, callback);
            }
        }
    }

    public interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        /**
         * All four callbacks are abstract in this stub. In the library, onOpen defaults to doing
         * nothing and onDowngrade defaults to throwing an SQLiteException.
         */
        public abstract void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);
    }
}
