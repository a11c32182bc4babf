/*
 * Read-only delivery area entry. The class only stores the code, price and minimum amount; it does
 * not match codes against addresses or fall back to the general values.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A delivery area: a zip code (where "*" ends a prefix, e.g. "28*") or an area code, with its own
 * delivery price and minimum amount (0 means use the general ones).
 */
public class DeliveryAreaDTO {

    private String code;
    private int price;
    private int minAmount;

    public String getCode() {
        return code;
    }

    public int getPrice() {
        return price;
    }

    public int getMinAmount() {
        return minAmount;
    }
}
