/*
 * Receives the title, date and body of one message, all as text.
 */
package com.ixberio.klikinapp.mvp.views;

/**
 * One message of the inbox.
 */
public interface MessageDetailsView extends View {
    void setTitle(String title);
    void setDate(String date);
    void setMessage(String message);
}
