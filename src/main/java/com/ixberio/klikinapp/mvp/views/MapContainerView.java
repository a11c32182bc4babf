/*
 * Lets MapContainerPresenter close the keyboard once a search is submitted.
 */
package com.ixberio.klikinapp.mvp.views;

/**
 * Host of the commerces map with its search box.
 */
public interface MapContainerView extends View {
    void closeKeyboardAfterSearching();
}
