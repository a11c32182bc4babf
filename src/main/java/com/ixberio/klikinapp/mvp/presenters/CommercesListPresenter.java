/*
 * Drives a commerce list screen. It loads commerces for a fixed id, either all of them or near a
 * location, or searches by text and keeps only results whose whiteLabelGroupId contains that same
 * id. Each search clears the list and shows progress. On success it hides progress and hands the
 * list to the view; on error it hides progress and shows an error dialog. SearchView callbacks
 * send empty text and closing to the full load, and send submitted text to the query search.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.List;

import javax.inject.Inject;

public class CommercesListPresenter extends BasePresenter implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, CommerceAdapter.CommerceSelectedListener {

    private CommercesListView mView;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;

    @Inject
    public CommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                                  SearchCommercesUsecase searchCommercesUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mSearchCommercesUsecase = searchCommercesUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachView(View view) {
        // Must run before any search or callback, since each of them calls mView. The cast throws
        // ClassCastException if the view is not a CommercesListView.
        mView = (CommercesListView) view;
    }

    public void searchAllCommercesWithLocation(LatLng location) {
        mView.clearList();
        mView.showProgress();

        // Needs a customer in IxberioSession, whose id is sent along with the fixed id and the
        // location. The resulting subscription replaces whatever mSubscription held.
        mSubscription = mGetCommercesByFranchiseUsecase.executeWithLocation("584ac9717fd1b400013e16a0", IxberioSession.getInstance().getCustomer().getId(), location)
                .subscribe((List commercesDTO) -> {
                    mView.hideProgress();
                    mView.setCommerces(commercesDTO);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void searchAllCommerces() {
        mView.clearList();
        mView.showProgress();

        mSubscription = mGetCommercesByFranchiseUsecase.execute("584ac9717fd1b400013e16a0", IxberioSession.getInstance().getCustomer().getId())
                .subscribe((List commercesDTO) -> {
                    mView.hideProgress();
                    mView.setCommerces(commercesDTO);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    public void searchCommercesByQuery(String query) {
        mView.clearList();
        mView.showProgress();

        // Requests only the listed fields. filter then tests the commerces one at a time, for
        // example dropping one whose whiteLabelGroupId lacks the fixed id, and toList emits the
        // remaining ones as a single list on completion.
        mSubscription = mSearchCommercesUsecase.executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(),
                new String[]{"name", "active", "shortDescription", "location", "category", "address", "promotions",
                        "points", "whiteLabelGroupId", "photos"})
                .filter((CommerceDTO commerceDTO) -> commerceDTO.getWhiteLabelGroupId().contains("584ac9717fd1b400013e16a0"))
                .toList()
                .subscribe((List commercesDTO) -> {
                    mView.hideProgress();
                    mView.setCommerces(commercesDTO);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.no_commerces);
                });
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        mView.showCommerce(commerce);
    }

    @Override
    public boolean onClose() {
        // Restores the full list. Returning false lets SearchView carry on with its own close
        // handling.
        searchAllCommerces();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty submit reloads the full list. Both branches return true to mark the
        // submit as handled.
        if (query == null || query.equals("")) {
            searchAllCommerces();
            return true;
        } else {
            searchCommercesByQuery(query);
            return true;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only cleared text reloads the full list; other keystrokes start no search until submit.
        // Returning false leaves SearchView's default handling in place.
        if (newText.equals("")) {
            searchAllCommerces();
        }
        return false;
    }

}
