// Stand-in for Android's SupportSQLite library (android.arch.persistence.db): a thin wrapper over android.database.sqlite.SQLiteStatement.
package android.arch.persistence.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A class here; the library's is an interface.
 */
public class SupportSQLiteStatement {
    private final SQLiteStatement stmt;

    public SupportSQLiteStatement(SQLiteStatement stmt) {
        this.stmt = stmt;
    }

    public void bindLong(int index, long value) {
        stmt.bindLong(index, value);
    }

    public void bindNull(int index) {
        stmt.bindNull(index);
    }

    public void bindString(int index, String value) {
        stmt.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    public int a() {
        return stmt.executeUpdateDelete();
    }

    public long executeInsert() {
        return stmt.executeInsert();
    }
}
