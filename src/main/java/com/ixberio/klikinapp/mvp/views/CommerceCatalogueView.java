package com.ixberio.klikinapp.mvp.views;

/**
 * Commerce catalogue screen; the catalogue reaches the fragment as an Observable, so the view
 * needs only the shared feedback methods.
 */
public interface CommerceCatalogueView extends View {
}
