/*
 * Contract for a commerce list screen that can be cleared, refilled, opened per item, or switched
 * to the map.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * Searchable list of commerces.
 */
public interface CommercesListView extends View {
    void setCommerces(List<CommerceDTO> commerces);
    void clearList();
    void showCommerce(CommerceDTO commerce);
    void showMap();
}
