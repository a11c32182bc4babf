/*
 * Declares points (kliks) calls as RxJava Observables, matching PointsApi. They cover balances by
 * commerce, booking or payment, the commerce's points rules, transactions, joining a franchise,
 * and favorites.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;

import rx.Observable;

/**
 * Points (kliks) accounts, their configuration and transactions, and favorite commerces.
 */
public interface PointsRepository {

    /**
     * Balance of the customer's account at that commerce.
     */
    Observable<BalanceDTO> getBalanceByCommerce(String commerceId, String customerId);

    /**
     * The balance of the account a booking earned points in.
     */
    Observable<BalanceDTO> getBalanceForBooking(String bookingId);

    /**
     * The balance of the account a payment earned or spent points in.
     */
    Observable<BalanceDTO> getBalanceForPayment(String paymentId);

    Observable<PointsConfigDTO> getConfig(String commerceId);

    Observable<PointsTransactionDTO> createTransaction(PointsTransactionDTO transaction);

    /**
     * Void: only success or failure carries meaning.
     */
    Observable<Void> addCustomerToFranchise(WhitelabelCustomerDTO customer);

    Observable<FavoriteRequestDTO> addFavorite(FavoriteRequestDTO request);

    /**
     * Takes the same request type as addFavorite but emits Void.
     */
    Observable<Void> removeFavorite(FavoriteRequestDTO request);
}
