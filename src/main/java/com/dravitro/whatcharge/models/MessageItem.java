package com.dravitro.whatcharge.models;

/**
 * A preset message: its row id and its text.
 */
public class MessageItem {
    private int id;
    private String message;

    public MessageItem(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
