// Stand-in for Android's Room library (android.arch.persistence.room): what a generated database needs to build its open helper.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

/**
 * Only three of Room's configuration fields.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
    }
}
