/*
 * Declares the calls for ordering at a commerce as RxJava Observables, matching OrdersApi. They
 * cover the configuration and time slots, the catalogue by category or as a whole menu, and the
 * customer's orders.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

import rx.Observable;

/**
 * Orders: the commerces' order configuration, slots and menus, and the customer's orders.
 */
public interface OrdersRepository {

    Observable<OrderConfigDTO> getConfig(String commerceId);

    /**
     * type is an order type: DELIVERY, TAKE_AWAY or ON_SITE.
     */
    Observable<OrderSlotsDTO> getSlots(String commerceId, String type);

    /**
     * Returns the category list only; products come per category from getProductsByCategory, or
     * all at once from getMenu.
     */
    Observable<List<ProductCategoryDTO>> getCategories(String commerceId);

    /**
     * Only products available for the order type delivery.
     */
    Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String delivery);

    /**
     * Every category of the commerce with its products available for the order type delivery.
     */
    Observable<List<CatalogueCategoryDTO>> getMenu(String commerceId, String delivery);

    Observable<List<OrderDTO>> getByCustomer(String customerId);

    /**
     * One order by id, as opposed to the list from getByCustomer.
     */
    Observable<OrderDTO> getById(String orderId);

    /**
     * Emits the order the server returned.
     */
    Observable<OrderDTO> create(OrderDTO order);
}
