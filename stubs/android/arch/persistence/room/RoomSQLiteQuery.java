// Stand-in for Android's Room library (android.arch.persistence.room): a query's SQL; nothing is pooled.
package android.arch.persistence.room;

public class RoomSQLiteQuery {
    final String sql;

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        // argCount is ignored here, where Room sizes the bind arguments by it.
        return new RoomSQLiteQuery(sql);
    }

    /** Releases the query; nothing is pooled. */
    public void b() {
    }
}
