/*
 * Keeps one AppDB for the database named messages.db, built through Room.databaseBuilder, and
 * exposes its MessageDao.
 */
package com.zenvivo.deletedmessagerecovery.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class AppDB extends RoomDatabase {
    private static AppDB INSTANCE;
    public abstract MessageDao messageDao();

    /**
     * Synchronized so that concurrent first calls build only one instance, and the instance is
     * tied to the application context.
     */
    public synchronized static AppDB getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "messages.db")
                    .a()
                    .b();
        }
        return INSTANCE;
    }
}
