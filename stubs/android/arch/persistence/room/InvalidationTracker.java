// Stand-in for Android's Room library (android.arch.persistence.room): holds the names of the tracked tables; nothing observes them.
package android.arch.persistence.room;

public class InvalidationTracker {
    final String[] tableNames;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this.tableNames = tableNames;
    }
}
