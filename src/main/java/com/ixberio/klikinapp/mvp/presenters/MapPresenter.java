/*
 * Drives a map screen of commerces: it loads either every commerce for a fixed franchise id or
 * those matching a text query, and pushes the result, or an error dialog, to the attached MapView.
 * Search requests arrive as EventBus events, which are received only while the presenter is
 * registered between onResume and onPause. Each search clears the map and shows progress before
 * subscribing, and both the success and the error path hide progress again. attachView must run
 * before any search, since every step dereferences mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.events.CommercesSearchEvent;
import com.ixberio.klikinapp.model.events.CommercesSearchResetEvent;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapPresenter extends BasePresenter {

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;

    private MapView mView;
    private List<CommerceDTO> mSearchedCommerces;

    @Inject
    public MapPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                        SearchCommercesUsecase searchCommercesUsecase){
        this.mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        this.mSearchCommercesUsecase = searchCommercesUsecase;
    }


    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the attached view is not a MapView.
        mView = (MapView)view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with unregister in onPause, so search events are handled
        // whenever the map is on screen, also after returning to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void searchAllCommerces(){
        mView.clearMap();
        mView.showProgress();
        // The session must already hold a customer, because its id is read here; the new
        // subscription replaces whatever reference mSubscription held before.
        mSubscription = mGetCommercesByFranchiseUsecase.execute("584ac9717fd1b400013e16a0",
                IxberioSession.getInstance().getCustomer().getId())
                .subscribe(commerces -> {
                    mView.hideProgress();
                    mView.updateCommerces(commerces);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void searchCommercesByQuery(String query){
        mView.clearMap();
        mView.showProgress();
        mSearchedCommerces = new ArrayList<>();
        // The filter below calls contains on each commerce's whiteLabelGroupId, so that value must
        // be non-null for every result, and it compares against the same literal id used as the
        // franchise argument in searchAllCommerces; toList then gathers the kept items so the view
        // gets one update after the stream completes.
        mSubscription = mSearchCommercesUsecase.executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(), new String[]{
                "name", "active", "shortDescription", "location", "category", "whiteLabelGroupId"})
                // keep only commerces belonging to this app's white label group
                .filter(commerceDTO -> commerceDTO.getWhiteLabelGroupId().contains("584ac9717fd1b400013e16a0"))
                .toList()
                .subscribe(commercesDTO -> {
                    mView.hideProgress();
                    mView.updateCommerces(commercesDTO);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void showListResults(){
        mView.showCommercesListScreen();
    }

    @Subscribe
    public void onEvent(CommercesSearchEvent event){
        // A null or empty query falls back to the full franchise listing: a query of "" calls
        // searchAllCommerces, while "pizza" calls searchCommercesByQuery("pizza").
        if(event.getQuery() != null && !event.getQuery().equals(""))
            searchCommercesByQuery(event.getQuery());
        else
            searchAllCommerces();
    }

    @Subscribe
    public void onEvent(CommercesSearchResetEvent event){
        searchAllCommerces();
    }
}
