// Stand-in for Android's Room library (android.arch.persistence.room): entry point that hands out database builders.
package android.arch.persistence.room;

import android.content.Context;

public class Room {
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // Null or blank names pass, unlike Room, which throws.
        return new RoomDatabase.Builder<T>(context, klass, name);
    }
}
