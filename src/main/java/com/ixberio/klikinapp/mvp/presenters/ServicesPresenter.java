/*
 * Presenter for the list of a commerce's services. Once the view is attached, setCommerce fills
 * the toolbar and starts loading the services; the result decides whether the list or an empty
 * message is shown. setConfig only stores the booking config, which is passed along with the
 * commerce when a service is opened, so it should be called before viewServiceDetails.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.mvp.views.ServicesView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.List;

import javax.inject.Inject;

public class ServicesPresenter extends BasePresenter {

    private final GetServicesUsecase mGetServicesUsecase;
    private ServicesView mView;
    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;

    @Inject
    public ServicesPresenter(GetServicesUsecase getServicesUsecase) {
        mGetServicesUsecase = getServicesUsecase;
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        mView.setToolbar(commerce.getName(), commerce.getAddress().getStreet() + " - "
                + commerce.getAddress().getCity());
        // Loading is triggered here, so the view must already be attached.
        getServices();
    }

    public void setConfig(BookingConfigDTO config) {
        mConfig = config;
    }

    public void viewServiceDetails(ServiceDTO service) {
        mView.viewServiceDetails(mCommerce, mConfig, service);
    }

    @Override
    public void attachView(View view) {
        mView = (ServicesView) view;
    }

    /**
     * The subscription goes into the base presenter field; a failure shows an error dialog with an
     * empty message and the same empty state as a list with no items.
     */
    private void getServices() {
        mView.showProgress();
        mSubscription = mGetServicesUsecase.execute(mCommerce.getId())
                .subscribe(serviceDTOs -> {
                    mView.hideProgress();
                    // A null list and an empty list both show the no-items message and hide the
                    // list.
                    if (serviceDTOs != null && serviceDTOs.size() > 0) {
                        mView.hideNoItemsMessage();
                        mView.updateList(serviceDTOs);
                    } else {
                        mView.showNoItemsMessage();
                        mView.hideList();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                    mView.hideList();
                    mView.showNoItemsMessage();
                });
    }
}
