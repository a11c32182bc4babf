/*
 * Read-only message with a title, text, sending date and read date. getRead returns the stored
 * Date itself, and getStringDate formats the sending date for display.
 */
package com.ixberio.klikinapp.model.entities;

import android.text.format.DateFormat;

import java.util.Date;

/**
 * A message to the customer. A null read date means it is still unread.
 */
public class MessageDTO {

    private String id;
    private String title;
    private String text;
    private Date date;
    private Date read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Date getRead() {
        return read;
    }

    /**
     * The sending date as "dd/MM/yyyy", or an empty string when there is none.
     */
    public String getStringDate() {
        // Example: a message sent on the 7th of January prints as 07/01/ followed by the year; the
        // device's default time zone decides the day.
        return this.date != null ? DateFormat.format("dd/MM/yyyy", this.date).toString() : "";
    }
}
