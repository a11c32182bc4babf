/*
 * Read-only product as a commerce lists it, with its base price, photo, option groups and extras.
 * The two list getters never return null, so callers can loop over them directly.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A product of a commerce; the price is in hundredths of the currency unit.
 */
public class ProductDTO {

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    private float price;
    private ImagesDTO photo;
    private List<OptionGroupDTO> optionGroups;
    private List<ExtraDTO> extras;

    public String getId() {
        return id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public ImagesDTO getPhoto() {
        return photo;
    }

    /**
     * Empty, not null, for a product without options.
     */
    public List<OptionGroupDTO> getOptionGroups() {
        // When the list is present, the stored list itself is returned, so changes made through it
        // alter the product. The empty fallback is a new list on each call, so changes made to it
        // are lost.
        return optionGroups != null ? optionGroups : new ArrayList<>();
    }

    /**
     * Empty, not null, for a product without extras.
     */
    public List<ExtraDTO> getExtras() {
        // Same rule as getOptionGroups: the stored list when present, otherwise a new empty list.
        return extras != null ? extras : new ArrayList<>();
    }
}
