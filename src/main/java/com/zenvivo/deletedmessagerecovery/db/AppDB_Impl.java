/*
 * Builds the open helper for the messages database. A schema-version-1 delegate holds the drop and
 * create SQL for the messages table, passes open and create events to the registered callbacks,
 * and checks the stored columns against the expected ones. The helper factory from the
 * configuration then wraps that delegate. messageDao lazily creates a single MessageDaoImpl bound
 * to this database, and the invalidation tracker is given messages as its only table.
 */
package com.zenvivo.deletedmessagerecovery.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDB_Impl extends AppDB {
  /**
   * Volatile so that a DAO published by one thread is seen fully built by other threads that read
   * it outside the lock.
   */
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper b(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Drops all tables
      @Override
      public void a(SupportSQLiteDatabase _db) {
        _db.c("DROP TABLE IF EXISTS `messages`");
      }

      // Creates all tables
      @Override
      public void b(SupportSQLiteDatabase _db) {
        // _id uses AUTOINCREMENT and the other four columns are nullable TEXT; the check in e
        // expects exactly these five columns.
        _db.c("CREATE TABLE IF NOT EXISTS `messages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `pkg` TEXT, `time` TEXT, `title` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"13adc57af89fdb3498c1a6170b664bda\")");
      }

      // Database opened: keep it and notify the callbacks
      @Override
      public void c(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        AppDB_Impl.this.a(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      // Database created: notify the callbacks
      @Override
      protected void d(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      // Checks that the stored schema matches the expected one
      @Override
      protected void e(SupportSQLiteDatabase _db) {
        // Expected columns: _id is INTEGER, not null and first in the primary key; the rest are
        // nullable TEXT outside the key. A missing, extra or retyped column makes the comparison
        // below fail.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(5);
        _columnsMessages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsMessages.put("pkg", new TableInfo.Column("pkg", "TEXT", false, 0));
        _columnsMessages.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.a(_db, "messages");
        // On a mismatch, the exception text holds both the expected and the found table
        // description, so the difference can be read off directly.
        if (! _infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(com.zenvivo.deletedmessagerecovery.model.Message).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
      }
    }, "13adc57af89fdb3498c1a6170b664bda", "c81114d05e1b77fc9a39499890742ccd");
    // The name and context come from the configuration, and the callback is the RoomOpenHelper
    // above, so the schema steps run through it.
    final SupportSQLiteOpenHelper.Configuration _sqlite3HelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqlite3HelperConfiguration);
  }

  @Override
  protected InvalidationTracker c() {
    // messages is the only table listed, so only changes to it are tracked.
    return new InvalidationTracker(this, "messages");
  }

  @Override
  public MessageDao messageDao() {
    // Fast path without locking once the DAO exists. The second check inside the lock stops two
    // threads that both saw null from building two instances.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }
}
