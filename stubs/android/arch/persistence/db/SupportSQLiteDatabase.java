// Stand-in for Android's SupportSQLite library (android.arch.persistence.db): a thin wrapper over android.database.sqlite.SQLiteDatabase.
package android.arch.persistence.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A class here; the library's SupportSQLiteDatabase is an interface.
 */
public class SupportSQLiteDatabase {
    final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs one SQL statement that returns no rows. */
    public void c(String sql) {
        db.execSQL(sql);
    }

    public Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
