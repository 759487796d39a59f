// Stand-in for Android's Room library (android.arch.persistence.room.util): a table's name and columns, as expected or as SQLite holds them.
package android.arch.persistence.room.util;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table as SQLite holds it. */
    public static TableInfo a(SupportSQLiteDatabase db, String table) {
        Map<String, Column> columns = new HashMap<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int pkIndex = cursor.getColumnIndexOrThrow("pk");
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(nameIndex);
                columns.put(columnName, new Column(columnName, cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) != 0, cursor.getInt(pkIndex)));
            }
        } finally {
            cursor.close();
        }
        // Foreign keys and indices stay empty, unlike Room, which reads them from SQLite.
        return new TableInfo(table, columns, new HashSet<ForeignKey>(), new HashSet<Index>());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        // Foreign keys and indices are ignored here, where Room also compares them.
        return name.equals(other.name) && columns.equals(other.columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + "}";
    }

    public static class Column {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) {
                return false;
            }
            Column other = (Column) o;
            return name.equals(other.name) && Objects.equals(type, other.type)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    public static class ForeignKey {
    }

    public static class Index {
    }
}
