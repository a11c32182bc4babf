/*
 * List contract whose methods take an optional balance; PromotionsListPresenter always passes null
 * for it.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * List of a commerce's promotions.
 */
public interface PromotionsListView extends View {
    void showList();
    void hideList();
    void showNoItemsMessage(String message);
    void hideNoItemsMessage();
    /**
     * The balance may be null and the view must accept that, since promotions are shown without
     * one.
     */
    void updateList(List<PromotionDTO> promotions, BalanceDTO balance);
    void showPromotionDetails(PromotionDTO promotion, BalanceDTO balance);
}
