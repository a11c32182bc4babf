/*
 * Retrofit declaration of the order endpoints, each emitted by an RxJava Observable once
 * subscribed. The order type is a plain String query value, so nothing at compile time limits it
 * to the three listed types, and a null type omits the parameter.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Order endpoints, relative to the api_base_url setting. An order type ("type", "delivery") is
 * DELIVERY, TAKE_AWAY or ON_SITE.
 * <pre>
 * GET  commerces/{commerceId}/order-config                -> OrderConfigDTO
 * GET  commerces/{commerceId}/order-slots?type=           -> OrderSlotsDTO
 * GET  commerces/{commerceId}/product-categories          -> List<ProductCategoryDTO>
 * GET  product-categories/{categoryId}/products?delivery= -> List<ProductDTO>
 * GET  commerces/{commerceId}/menu?delivery=              -> List<CatalogueCategoryDTO>
 * GET  customers/{customerId}/orders                      -> List<OrderDTO>
 * GET  orders/{orderId}                                   -> OrderDTO
 * POST orders                     OrderDTO                -> OrderDTO with its new id
 * </pre>
 */
public interface OrdersApi {

    @GET("commerces/{commerceId}/order-config")
    Observable<OrderConfigDTO> getConfig(@Path("commerceId") String commerceId);

    /**
     * Slots depend on the order type: for example, getSlots(id, "TAKE_AWAY") requests
     * commerces/{id}/order-slots?type=TAKE_AWAY.
     */
    @GET("commerces/{commerceId}/order-slots")
    Observable<OrderSlotsDTO> getSlots(@Path("commerceId") String commerceId, @Query("type") String type);

    @GET("commerces/{commerceId}/product-categories")
    Observable<List<ProductCategoryDTO>> getCategories(@Path("commerceId") String commerceId);

    /**
     * The query parameter is named delivery, but it carries any of the order types.
     */
    @GET("product-categories/{categoryId}/products")
    Observable<List<ProductDTO>> getProductsByCategory(@Path("categoryId") String categoryId,
                                                       @Query("delivery") String delivery);

    /**
     * One request returns every category with its products, instead of getCategories followed by
     * one getProductsByCategory call per category.
     */
    @GET("commerces/{commerceId}/menu")
    Observable<List<CatalogueCategoryDTO>> getMenu(@Path("commerceId") String commerceId,
                                                   @Query("delivery") String delivery);

    @GET("customers/{customerId}/orders")
    Observable<List<OrderDTO>> getByCustomer(@Path("customerId") String customerId);

    @GET("orders/{orderId}")
    Observable<OrderDTO> getById(@Path("orderId") String orderId);

    /**
     * The OrderDTO is serialized as the body; keep the returned copy, since it carries the new id.
     */
    @POST("orders")
    Observable<OrderDTO> create(@Body OrderDTO order);
}
