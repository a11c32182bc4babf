/*
 * Read-only contract for a named item group with integer min and max bounds.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public interface ProductItemGroup {

    String getName();

    int getMin();

    int getMax();

    List<ProductItem> getItems();
}
