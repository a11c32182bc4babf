/*
 * Gives the points repository its server access: balances looked up by commerce and customer, by
 * booking or by payment, points configuration, points transactions, joining a franchise, and
 * adding or removing favorites. Two of the calls return Observable<Void>, so the caller can only
 * react to completion or error.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.rest.api.PointsApi;

import javax.inject.Inject;

import rx.Observable;

/**
 * Points REST data source: each method forwards to the PointsApi proxy (see there for the paths)
 * and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class PointsRestDataSource extends BaseRestDataSource implements PointsRepository {

    /**
     * Package-private and not final, and assigned once in the constructor.
     */
    PointsApi mApi;

    @Inject
    public PointsRestDataSource() {
        // Created after the base constructor has built the shared-client adapter.
        mApi = getApiAdapter().create(PointsApi.class);
    }

    @Override
    public Observable<BalanceDTO> getBalanceByCommerce(String commerceId, String customerId) {
        // Needs both ids. The balance is specific to that commerce and customer pair.
        return mApi.getBalanceByCommerce(commerceId, customerId);
    }

    @Override
    public Observable<BalanceDTO> getBalanceForBooking(String bookingId) {
        return mApi.getBalanceForBooking(bookingId);
    }

    @Override
    public Observable<BalanceDTO> getBalanceForPayment(String paymentId) {
        return mApi.getBalanceForPayment(paymentId);
    }

    @Override
    public Observable<PointsConfigDTO> getConfig(String commerceId) {
        return mApi.getConfig(commerceId);
    }

    @Override
    public Observable<PointsTransactionDTO> createTransaction(PointsTransactionDTO transaction) {
        return mApi.createTransaction(transaction);
    }

    @Override
    public Observable<Void> addCustomerToFranchise(WhitelabelCustomerDTO customer) {
        // Void result: no content comes back, so success shows as completion and failure as an
        // error.
        return mApi.addCustomerToFranchise(customer);
    }

    @Override
    public Observable<FavoriteRequestDTO> addFavorite(FavoriteRequestDTO request) {
        // Returns the favorite request echoed back, unlike removeFavorite.
        return mApi.addFavorite(request);
    }

    @Override
    public Observable<Void> removeFavorite(FavoriteRequestDTO request) {
        // The same request type as addFavorite, but with no result content.
        return mApi.removeFavorite(request);
    }
}
