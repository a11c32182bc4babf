/*
 * The no-argument constructor leaves amount at 0 and product null; the two-argument one sets both,
 * and afterwards only amount can be changed.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * One cart line: a product request and how many units of it are ordered.
 */
public class CartProductDTO {

    private int amount;
    private ProductRequestDTO product;

    public CartProductDTO() {
    }

    public CartProductDTO(int amount, ProductRequestDTO product) {
        this.amount = amount;
        this.product = product;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ProductRequestDTO getProduct() {
        return product;
    }
}
