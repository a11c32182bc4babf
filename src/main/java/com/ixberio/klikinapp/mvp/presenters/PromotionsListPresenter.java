/*
 * Chooses between the list and the no-items message based on the promotions it receives, and
 * forwards a selected promotion to the view. It never passes a balance, unlike the rewards list.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.PromotionsListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.PromotionsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the promotions handed over by the previous screen, or the no-items message when there are
 * none, and opens the details of the one selected.
 */
public class PromotionsListPresenter extends BasePresenter
        implements PromotionsListAdapter.PromotionSelectedListener {

    private PromotionsListView mView;

    @Inject
    public PromotionsListPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (PromotionsListView) view;
    }

    /**
     * Promotions are not paid with kliks, so no balance goes with them.
     */
    public void setPromotions(List<PromotionDTO> promotions) {
        // Null and empty are treated alike: the list is hidden and the message is shown.
        if (promotions == null || promotions.isEmpty()) {
            mView.hideList();
            mView.showNoItemsMessage("");
        } else {
            // The message is hidden before the list is shown, so a screen that showed the message
            // earlier switches to the list.
            mView.hideNoItemsMessage();
            mView.showList();
            mView.updateList(promotions, null);
        }
    }

    @Override
    public void onPromotionSelected(PromotionDTO promotion) {
        // The balance is null here, matching the null passed in setPromotions.
        mView.showPromotionDetails(promotion, null);
    }
}
