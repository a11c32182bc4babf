/*
 * Gives the orders repository its server access: order configuration and time slots, product
 * categories and products, the menu, and a customer's orders, plus loading an order by id and
 * creating one. Every call goes through the base class's shared client, and DTO dates use the base
 * Gson's UTC format.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.rest.api.OrdersApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Orders REST data source: each method forwards to the OrdersApi proxy (see there for the paths)
 * and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class OrdersRestDataSource extends BaseRestDataSource implements OrdersRepository {

    /**
     * Package-private and not final, and assigned once in the constructor.
     */
    OrdersApi mApi;

    @Inject
    public OrdersRestDataSource() {
        // Safe only after the base constructor, which has already built the adapter this proxy
        // comes from.
        mApi = getApiAdapter().create(OrdersApi.class);
    }

    @Override
    public Observable<OrderConfigDTO> getConfig(String commerceId) {
        return mApi.getConfig(commerceId);
    }

    @Override
    public Observable<OrderSlotsDTO> getSlots(String commerceId, String type) {
        // The type string is passed through as given, with no checking here.
        return mApi.getSlots(commerceId, type);
    }

    @Override
    public Observable<List<ProductCategoryDTO>> getCategories(String commerceId) {
        return mApi.getCategories(commerceId);
    }

    @Override
    public Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String delivery) {
        // The delivery value is passed along as is; this class neither checks nor converts it.
        return mApi.getProductsByCategory(categoryId, delivery);
    }

    @Override
    public Observable<List<CatalogueCategoryDTO>> getMenu(String commerceId, String delivery) {
        // Takes the same delivery argument as getProductsByCategory, but keyed by commerce instead
        // of category.
        return mApi.getMenu(commerceId, delivery);
    }

    @Override
    public Observable<List<OrderDTO>> getByCustomer(String customerId) {
        return mApi.getByCustomer(customerId);
    }

    @Override
    public Observable<OrderDTO> getById(String orderId) {
        return mApi.getById(orderId);
    }

    @Override
    public Observable<OrderDTO> create(OrderDTO order) {
        // The order DTO is sent as is. Its Date fields are written as UTC with milliseconds.
        return mApi.create(order);
    }
}
