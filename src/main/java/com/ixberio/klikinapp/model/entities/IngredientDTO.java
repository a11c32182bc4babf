/*
 * Implements ProductItem so an ingredient can sit in an ExtraDTO's item list. getId is outside the
 * interface, so it is reachable only through this class.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * An extra ingredient of a product; the price is in hundredths of the currency unit.
 */
public class IngredientDTO implements ProductItem {

    private String id;
    private String name;
    private float price;

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getPrice() {
        return price;
    }
}
