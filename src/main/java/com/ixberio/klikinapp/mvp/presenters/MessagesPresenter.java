/*
 * Loads the current customer's messages each time the screen resumes and switches the MessagesView
 * between the message list and a no-items message. attachView must run before onResume, and the
 * session must hold a customer whose id is read for the request.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MessagesView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.List;

import javax.inject.Inject;

public class MessagesPresenter extends BasePresenter {
    MessagesView mView;

    private final GetMessagesUsecase mGetMessagesUsecase;

    @Inject
    public MessagesPresenter(GetMessagesUsecase getMessagesUsecase){
        this.mGetMessagesUsecase = getMessagesUsecase;
    }

    @Override
    public void attachView(View view) {
        this.mView = (MessagesView)view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
       super.onResume();
        // Reloading on each resume fetches the list again whenever the screen returns to the
        // foreground, not only on first display.
        searchMessages();
    }

    private void searchMessages(){
        mSubscription = mGetMessagesUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
            .subscribe(messages -> {
                // A null result is handled like an empty list: both show the no-items message and
                // hide the list.
                if(messages != null && messages.size() > 0) {
                    mView.showList();
                    mView.updateList(messages);
                    mView.hideNoItemsMessage();
                } else {
                    mView.showNoItemsMessage();
                    mView.hideList();
                }
            }, error -> {});
    }
}
