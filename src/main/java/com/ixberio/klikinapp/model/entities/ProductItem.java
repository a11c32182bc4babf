/*
 * Lets options and extra ingredients share a name and a price, so their groups can list them
 * uniformly.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * An item that can be picked inside a ProductItemGroup (an option or an extra ingredient). The
 * price is in hundredths of the currency unit.
 */
public interface ProductItem {

    String getName();

    float getPrice();
}
