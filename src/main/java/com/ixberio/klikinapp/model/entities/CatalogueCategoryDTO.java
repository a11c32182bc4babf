/*
 * Read-only: neither field has a setter, and products is null when no list was assigned.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A named section of a commerce catalogue with its products.
 */
public class CatalogueCategoryDTO {

    private String name;
    private List<ProductDTO> products;

    public String getName() {
        return name;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }
}
