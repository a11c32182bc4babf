/*
 * Follows the same list, show/hide and no-items pattern as the other list views, here for
 * messages.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.MessageDTO;

import java.util.List;

/**
 * Inbox of messages.
 */
public interface MessagesView extends View {
    void updateList(List<MessageDTO> messages);
    void showList();
    void hideList();
    void showNoItemsMessage();
    void hideNoItemsMessage();
}
