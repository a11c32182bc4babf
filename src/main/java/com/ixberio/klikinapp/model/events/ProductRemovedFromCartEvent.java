/*
 * Immutable wrapper of the ProductRequestDTO being taken out, for EventBus subscribers; it keeps
 * the caller's object itself rather than a copy, so later changes to it show through.
 */
package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

/**
 * Posted on the EventBus for each unit of a product removed from the cart.
 */
public class ProductRemovedFromCartEvent {

    private final ProductRequestDTO productRequestDTO;

    public ProductRemovedFromCartEvent(ProductRequestDTO productRequestDTO) {
        this.productRequestDTO = productRequestDTO;
    }

    public ProductRequestDTO getProductRequestDTO() {
        return productRequestDTO;
    }
}
