/*
 * Keeps the user's balance in a field and uses it in three places: the kliks counter, the list
 * built in setPromotions, and the details opened on selection. A balance set after setPromotions
 * updates the counter and later selections, but not the list already shown.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the rewards handed over by the previous screen with the user's current kliks, or the
 * no-items message when there are none, and opens the details of the one selected.
 */
public class RewardsListPresenter extends BasePresenter
        implements RewardsListAdapter.PromotionSelectedListener {

    private RewardsListView mView;

    /**
     * Null until setBalance runs. It is read again on each selection, so the details screen always
     * gets the latest balance.
     */
    private BalanceDTO mBalance;

    @Inject
    public RewardsListPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (RewardsListView) view;
    }

    /**
     * Call before setPromotions: the list is built with the balance known at that moment. A null
     * balance is shown as 0 kliks.
     */
    public void setBalance(BalanceDTO balance) {
        mBalance = balance;
        // Example: a balance with 120 points shows 120, and no balance shows 0.
        mView.setCurrentKliks(mBalance != null ? mBalance.getPoints() : 0);
    }

    public void setPromotions(List<PromotionDTO> rewards) {
        // Null and empty lists both hide the list and show the message.
        if (rewards == null || rewards.isEmpty()) {
            mView.hideList();
            mView.showNoItemsMessage("");
        } else {
            mView.hideNoItemsMessage();
            mView.showList();
            mView.updateList(rewards, mBalance);
        }
    }

    @Override
    public void onPromotionSelected(PromotionDTO promotion) {
        mView.showRewardDetails(promotion, mBalance);
    }
}
