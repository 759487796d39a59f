package com.zenvivo.deletedmessagerecovery.db;

import com.zenvivo.deletedmessagerecovery.model.Message;

import java.util.List;

public interface MessageDao {

    /**
     * Rows come back oldest first, by the date and time in the time column.
     */
    List<Message> getAll();

    void insert(Message message);

    void delete(Message message);

    void clearAll();
}
