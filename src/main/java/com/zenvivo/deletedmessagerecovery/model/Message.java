/*
 * Holds one message record as plain strings (text, chat name, date, sender) plus an int id, with
 * getters and setters; it implements Serializable so instances can be passed in serialized form.
 */
package com.zenvivo.deletedmessagerecovery.model;

import java.io.Serializable;

public class Message implements Serializable {
    /**
     * Stays 0 unless setId is called, because neither constructor assigns it.
     */
    private int id;
    private String message;
    private String chatName;
    private String date;
    private String sender;

    /**
     * Leaves every field at its default: null strings and id 0.
     */
    public Message(){}

    public Message(String message, String chatName, String date, String sender) {
        this.message = message;
        this.chatName = chatName;
        this.date = date;
        this.sender = sender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatName() {
        return chatName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }
}
