/*
 * Presents a product's options through ProductItemGroup, alongside ExtraDTO, with min and max
 * bounding how many options may be picked.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of options of a product, choosing between min and max of them (min and max 1 means
 * exactly one).
 */
public class OptionGroupDTO implements ProductItemGroup {

    private String name;
    private int min;
    private int max;
    private List<OptionDTO> options;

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
     * The options as product items; the items are the same objects on every call.
     */
    @Override
    public List<ProductItem> getItems() {
        // Copies the options into a new list on every call, so changes to the returned list leave
        // the group unchanged. A null options field gives an empty list.
        return options != null ? new ArrayList<>(options) : new ArrayList<>();
    }
}
