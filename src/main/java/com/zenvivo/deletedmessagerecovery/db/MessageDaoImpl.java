/*
 * Implements MessageDao over a Room database with prepared statements. The constructor builds the
 * insert, delete-by-entity and delete-all SQL once. Each write method runs its statement between
 * __database.f() and g(), and reaches h() only when the statement returned without throwing.
 * getAll builds Message objects row by row from a cursor over the messages table.
 */
package com.zenvivo.deletedmessagerecovery.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zenvivo.deletedmessagerecovery.model.Message;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class MessageDaoImpl implements MessageDao {
  private final RoomDatabase __database;

  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessage;

  private final SharedSQLiteStatement __deleteAllAdapter;

  private final SharedSQLiteStatement __deleteByIdAdapter;

  public MessageDaoImpl(RoomDatabase database) {
    this.__database = database;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(database) {
      @Override
      public String a() {
        // nullif turns an id of 0 into NULL. A new Message with id 0 therefore gets the next
        // AUTOINCREMENT _id, while a nonzero id replaces the row that holds that _id.
        return "INSERT OR REPLACE INTO `messages`(`_id`,`message`,`pkg`,`time`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        // The entity's chat name goes to the pkg column and its sender to the title column; getAll
        // reads them back the same way.
        if (value.getChatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getSender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSender());
        }
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(database) {
      @Override
      public String a() {
        return "DELETE FROM `messages` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Rows are matched by _id alone, so a Message whose id has no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String a() {
        return "DELETE FROM messages";
      }
    };
    this.__deleteByIdAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String a() {
        return "DELETE FROM messages WHERE _id =?";
      }
    };
  }

  @Override
  public void clearAll() {
    // The statement is handed back to release in the finally block, even when a() or any other
    // step throws.
    final SupportSQLiteStatement _stmt = __deleteAllAdapter.c();
    __database.f();
    try {
      _stmt.a();
      __database.h();
    } finally {
      __database.g();
      __deleteAllAdapter.release(_stmt);
    }
  }

  @Override
  public void insert(Message message) {
    __database.f();
    try {
      __insertionAdapterOfMessage.a(message);
      __database.h();
    } finally {
      __database.g();
    }
  }

  @Override
  public List<Message> getAll() {
    // The time column is TEXT in dd/MM/yyyy HH:mm form, so it is sorted by year, month, day and
    // then the time of day.
    final String _sql = "SELECT * FROM messages order by substr(time, 7, 4), substr(time, 4, 2), substr(time, 1, 2), substr(time, 12)";
    // substr is 1-based. In dd/MM/yyyy HH:mm the year sits at positions 7–10, the month at 4–5,
    // the day at 1–2 and HH:mm from 12 on, which gives the offsets above. The 0 means there are no
    // bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __database.query(_statement);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfChatName = _cursor.getColumnIndexOrThrow("pkg");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("title");
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item = new Message();
        // A NULL text column comes back as a null field on the Message.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setChatName(_cursor.getString(_cursorIndexOfChatName));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSender(_cursor.getString(_cursorIndexOfSender));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and b is called on the query on every exit, including when reading a
      // row throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void delete(Message message) {
    __database.f();
    try {
      // Same wrapping as insert: h is reached only if handle returns normally, and g always runs.
      __deletionAdapterOfMessage.handle(message);
      __database.h();
    } finally {
      __database.g();
    }
  }
}
