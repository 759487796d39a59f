// Stand-in for Android's Room library (android.arch.persistence.room): open callback that creates tables and checks the stored identity hash and schema.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

/**
 * Checks the stored identity hash on open and creates tables on create. Unlike Room, onCreate
 * writes no identity hash, onOpen also runs the schema check, and onUpgrade and onDowngrade always
 * throw instead of running the configuration's migrations.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.b(db);
        delegate.d(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        String stored = readIdentityHash(db);
        if (stored != null && !stored.equals(identityHash) && !stored.equals(legacyHash)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
        }
        delegate.e(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " is necessary, but none was found.");
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /** The hash in room_master_table row 42, or null when the table or row is missing. */
    private static String readIdentityHash(SupportSQLiteDatabase db) {
        Cursor cursor;
        try {
            cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
        } catch (SQLiteException noTable) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public abstract static class Delegate {
        final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Drops all tables. */
        public abstract void a(SupportSQLiteDatabase db);

        /** Creates all tables. */
        public abstract void b(SupportSQLiteDatabase db);

        /** The database was opened. */
        public abstract void c(SupportSQLiteDatabase db);

        /** The database was created. */
        protected abstract void d(SupportSQLiteDatabase db);

        /** Checks the schema; throws on a mismatch. */
        protected abstract void e(SupportSQLiteDatabase db);
    }
}
