/*
 * Builds the favourite-commerces list and drives it from a search widget and from item taps. Each
 * of the three search methods clears the view's list, starts a use-case request, and keeps the
 * subscription in the inherited mSubscription. On success each hides the progress indicator and
 * hands the commerces to the view; on error each hides it and shows an error dialog. attachView
 * must run before any search or widget callback, because mView is set nowhere else.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import javax.inject.Inject;

public class FavoriteCommercesListPresenter extends BasePresenter
        implements SearchView.OnCloseListener, SearchView.OnQueryTextListener,
                   CommerceAdapter.CommerceSelectedListener {

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;
    /**
     * Null until attachView runs, so calling any search method earlier throws a
     * NullPointerException.
     */
    private FavoriteCommercesListView mView;

    /**
     * Receives the use cases by injection; the view is supplied later through attachView.
     */
    @Inject
    FavoriteCommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase, SearchCommercesUsecase searchCommercesUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mSearchCommercesUsecase = searchCommercesUsecase;
    }

    /**
     * Only this variant shows the progress indicator before the request; the customer id comes
     * from the session singleton at call time.
     */
    public void searchAllCommercesWithLocation(LatLng location) {
        mView.clearList();
        mView.showProgress();

        // Reassigning mSubscription replaces the reference to any earlier request with this one.
        mSubscription = mGetCommercesByFranchiseUsecase.executeWithLocation("584ac9717fd1b400013e16a0",
                IxberioSession.getInstance().getCustomer().getId(), location)
                .subscribe(
                        (commercesDTO) -> {
                            mView.hideProgress();
                            mView.setCommerces(commercesDTO);
                        },
                        (error) -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        }
                );
    }

    public void searchAllCommerces() {
        mView.clearList();
        mSubscription = mGetCommercesByFranchiseUsecase.execute("584ac9717fd1b400013e16a0",
                IxberioSession.getInstance().getCustomer().getId())
                .subscribe(
                        (commercesDTO) -> {
                            mView.hideProgress();
                            mView.setCommerces(commercesDTO);
                        },
                        (error) -> {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.error_default);
                        }
                );
    }

    /**
     * Asks for a fixed set of fields, then keeps only commerces whose white-label group id
     * contains the fixed identifier. toList gathers the survivors so the view receives a single
     * update, which is an empty list when nothing matches.
     */
    public void searchCommercesByQuery(String query) {
        mView.clearList();
        mSubscription = mSearchCommercesUsecase.executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(),
                new String[]{"name", "active", "shortDescription", "location", "category", "address", "promotions", "points", "whiteLabelGroupId", "photos"})
                .filter(commerceDTO -> commerceDTO.getWhiteLabelGroupId().contains("584ac9717fd1b400013e16a0"))
                .toList()
                .subscribe(
                        (commercesDTO) -> {
                            mView.hideProgress();
                            mView.setCommerces(commercesDTO);
                        },
                        (error) -> {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.no_commerces);
                        }
                );
    }

    @Override
    public void attachView(View view) {
        mView = (FavoriteCommercesListView) view;
    }

    /**
     * Closing the search box reloads the full list; returning false lets the SearchView perform
     * its default close behaviour.
     */
    @Override
    public boolean onClose() {
        searchAllCommerces();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Null or empty submitted text falls back to the full list instead of searching for
        // nothing; returning true marks the submit as handled.
        if (query != null && !query.equals("")) {
            searchCommercesByQuery(query);
        } else {
            searchAllCommerces();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the text triggers a reload, so typing does not start a request on every
        // keystroke; queries run on submit.
        if (newText.equals("")) {
            searchAllCommerces();
        }
        return false;
    }

    /**
     * Forwards the tapped commerce to the view's confirmation screen.
     */
    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        mView.showConfirmationAccountScreen(commerce);
    }
}
