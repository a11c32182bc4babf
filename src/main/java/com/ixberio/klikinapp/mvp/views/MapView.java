/*
 * Lets a presenter clear and redraw the commerce markers or switch to the list screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * Map of commerces.
 */
public interface MapView extends View {
    void clearMap();
    void updateCommerces(List<CommerceDTO> commerces);
    void showCommercesListScreen();
}
