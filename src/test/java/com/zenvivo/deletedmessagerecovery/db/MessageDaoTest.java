/*
 * Tests the Room DAO end to end on Robolectric's SQLite: insert, replace by id, date ordering,
 * delete and clearAll. It also opens database files written by hand to check Room's schema and
 * identity checks. Each test gets its DAO from WApp.getDao. AppTest's reset of the statics gives
 * every test a newly opened database.
 */
package com.zenvivo.deletedmessagerecovery.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.zenvivo.deletedmessagerecovery.AppTest;
import com.zenvivo.deletedmessagerecovery.WApp;
import com.zenvivo.deletedmessagerecovery.model.Message;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class MessageDaoTest extends AppTest {
    /**
     * The messages table with the same columns the DAO uses. It serves as the correct schema when
     * a database file is built by hand.
     */
    private static final String MESSAGES_TABLE =
            "CREATE TABLE `messages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `pkg` TEXT, `time` TEXT, `title` TEXT)";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The chat "chat" and the sender "sender" are fixed. Only the id, text and date vary between
     * calls.
     */
    private static Message message(int id, String text, String date) {
        Message m = new Message(text, "chat", date, "sender");
        m.setId(id);
        return m;
    }

    @Test
    public void insertAssignsNewIdForZeroAndReplacesKnownId() {
        MessageDao dao = WApp.getDao(context);
        // Id 0 lets the autoincrement key pick a new id, so two inserts give two distinct positive
        // ids.
        dao.insert(message(0, "first", "01/01/2024 09:00"));
        dao.insert(message(0, "second", "02/01/2024 09:00"));
        List<Message> rows = dao.getAll();
        assertEquals(2, rows.size());
        int firstId = rows.get(0).getId();
        assertTrue(firstId > 0);
        assertNotEquals(firstId, rows.get(1).getId());

        // Inserting an existing id replaces that row instead of adding one: there are still 2
        // rows, and row 0 now reads "edited".
        dao.insert(message(firstId, "edited", "01/01/2024 09:00"));
        rows = dao.getAll();
        assertEquals(2, rows.size());
        assertEquals(firstId, rows.get(0).getId());
        assertEquals("edited", rows.get(0).getMessage());
    }

    @Test
    public void getAllOrdersByDateNotByText() {
        MessageDao dao = WApp.getDao(context);
        // As text "02/03/2024" sorts before "10/01/2024". getAll is expected to put January first,
        // so it orders by the date itself and not by the string.
        dao.insert(message(0, "march", "02/03/2024 09:00"));
        dao.insert(message(0, "january", "10/01/2024 09:00"));
        List<Message> rows = dao.getAll();
        assertEquals("january", rows.get(0).getMessage());
        assertEquals("march", rows.get(1).getMessage());
        assertEquals("chat", rows.get(1).getChatName());
        assertEquals("02/03/2024 09:00", rows.get(1).getDate());
        assertEquals("sender", rows.get(1).getSender());
    }

    @Test
    public void deleteMatchesIdOnlyAndClearAllEmpties() {
        MessageDao dao = WApp.getDao(context);
        dao.insert(message(0, "keep", "01/01/2024 09:00"));
        dao.insert(message(0, "drop", "02/01/2024 09:00"));
        // "drop" has the later date, so it is row 1 in getAll's order.
        int dropId = dao.getAll().get(1).getId();

        // The delete matches on id alone: different text and date still remove the row. An id that
        // is not stored removes nothing.
        dao.delete(message(dropId, "other text", "other date"));
        dao.delete(message(dropId + 100, "keep", "01/01/2024 09:00"));
        List<Message> rows = dao.getAll();
        assertEquals(1, rows.size());
        assertEquals("keep", rows.get(0).getMessage());

        dao.clearAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void existingDatabaseWithOtherSchemaOrHashFailsOnFirstUse() throws Exception {
        // A table without the title column, plus a stored identity hash. Room only checks these
        // when the database is first used, so the failure comes from getAll and not from
        // getInstance.
        writeExistingDatabase("CREATE TABLE `messages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `pkg` TEXT, `time` TEXT)",
                "13adc57af89fdb3498c1a6170b664bda");
        IllegalStateException missingColumn = assertThrows(IllegalStateException.class,
                () -> AppDB.getInstance(context).messageDao().getAll());
        assertTrue(missingColumn.getMessage().contains("Migration didn't properly handle messages"));

        // Resets the singletons so the next call opens the rewritten file instead of reusing the
        // failed instance.
        dropStatics();
        // The columns are right this time, but the hash does not match, so Room reports an
        // integrity failure.
        writeExistingDatabase(MESSAGES_TABLE, "another hash");
        IllegalStateException otherHash = assertThrows(IllegalStateException.class, () -> WApp.getDao(context).getAll());
        assertTrue(otherHash.getMessage().contains("verify the data integrity"));
    }

    /**
     * Builds the file with plain SQLiteDatabase in the layout Room reads: the messages table,
     * room_master_table with one row of id 42 holding the hash, and user_version 1.
     */
    private void writeExistingDatabase(String messagesTable, String identityHash) {
        File file = context.getDatabasePath("messages.db");
        file.getParentFile().mkdirs();
        // Deletes the previous file first, so the messages table can be created without clashing
        // with one left by an earlier write.
        SQLiteDatabase.deleteDatabase(file);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL(messagesTable);
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
        // Version 1 is set so that opening the file runs no upgrade or downgrade callback, only
        // Room's open-time checks.
        db.setVersion(1);
        db.close();
    }
}
