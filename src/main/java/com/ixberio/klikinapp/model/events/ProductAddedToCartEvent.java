/*
 * Immutable wrapper of one ProductRequestDTO for EventBus subscribers; it holds the request by
 * reference, so changes made to it after posting are seen by subscribers.
 */
package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

/**
 * Posted on the EventBus for each unit of a product added to the cart.
 */
public class ProductAddedToCartEvent {

    private final ProductRequestDTO productRequestDTO;

    public ProductAddedToCartEvent(ProductRequestDTO productRequestDTO) {
        this.productRequestDTO = productRequestDTO;
    }

    public ProductRequestDTO getProductRequestDTO() {
        return productRequestDTO;
    }
}
