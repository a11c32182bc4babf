/*
 * Exposes a list of extra ingredients through the ProductItemGroup interface, so extras and option
 * groups can be handled the same way.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of extra ingredients a product can be ordered with, choosing between min and max of
 * them (a max of 0 means no limit).
 */
public class ExtraDTO implements ProductItemGroup {

    private String name;
    private int min;
    private int max;
    private List<IngredientDTO> ingredients;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public int getMax() {
        return max;
    }

    /**
     * The ingredients as product items; the items are the same objects on every call.
     */
    @Override
    public List<ProductItem> getItems() {
        // Builds a new list on every call, so callers may add or remove entries without touching
        // ingredients. A null ingredients field gives an empty list rather than null.
        return ingredients != null ? new ArrayList<>(ingredients) : new ArrayList<>();
    }
}
