/*
 * Loads the payments of the customer held in the session and switches the attached view between
 * progress, a filled list, an empty message and an error dialog. attachView must run before
 * onCreate, because onCreate starts the search at once and every step calls the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyPaymentsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class MyPaymentsPresenter extends BasePresenter {

    private final GetPaymentsUsecase mGetPaymentsUsecase;
    MyPaymentsView mView;

    @Inject
    public MyPaymentsPresenter(
            GetPaymentsUsecase getPaymentsUsecase
    ) {

        mGetPaymentsUsecase = getPaymentsUsecase;
    }

    @Override
    public void attachView(View v) {
        // The cast is unchecked, so attaching any view that is not a MyPaymentsView throws
        // ClassCastException.
        mView = (MyPaymentsView) v;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        searchPayments();
    }

    private void searchPayments() {
        mView.showProgress();
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        // The subscription is kept in the inherited mSubscription field, overwriting whatever it
        // held before.
        mSubscription = mGetPaymentsUsecase.executeByCustomer(customerId)
                .subscribe(payments -> {
                    mView.hideProgress();
                    // A null result and an empty list both take the no-items branch; a list of
                    // zero payments shows the message and hides the list.
                    if (payments != null && payments.size() > 0) {
                        mView.showList();
                        mView.updateList(payments);
                        mView.hideNoItemsMessage();
                    } else {
                        mView.showNoItemsMessage();
                        mView.hideList();
                    }
                }, (Throwable error) -> {
                    mView.hideProgress();
                    // The throwable is not passed on; the dialog receives an empty string.
                    mView.showErrorDialog("");
                });
    }
}
