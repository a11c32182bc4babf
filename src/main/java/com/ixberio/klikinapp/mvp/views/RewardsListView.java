/*
 * Contract a presenter uses to show the user's kliks and a commerce's rewards, to swap the list
 * for a message when there is nothing to show, and to open either one reward's details or the
 * screen that explains how to get kliks.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * List of a commerce's rewards with the user's current kliks.
 */
public interface RewardsListView extends View {
    void setCurrentKliks(int kliks);
    void showList();
    void hideList();
    void showNoItemsMessage(String message);
    void hideNoItemsMessage();
    void updateList(List<PromotionDTO> rewards, BalanceDTO balance);
    void showRewardDetails(PromotionDTO promotion, BalanceDTO balance);
    void showHowToGetKliksScreen();
}
