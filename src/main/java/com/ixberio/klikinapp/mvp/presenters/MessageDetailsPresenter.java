/*
 * Shows one message in a MessageDetailsView and, when the message is not yet marked read, sends a
 * read request through ReadMessageUsecase. attachView must be called before setMessage, since
 * setMessage writes straight to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.ReadMessageUsecase;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.views.MessageDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class MessageDetailsPresenter extends BasePresenter {
    private final ReadMessageUsecase mReadMessageUsecase;

    private MessageDetailsView mView;


    @Inject
    public MessageDetailsPresenter(ReadMessageUsecase readMessageUsecase){
        this.mReadMessageUsecase = readMessageUsecase;
    }


    @Override
    public void attachView(View view) {
        this.mView = (MessageDetailsView)view;
    }

    public void setMessage(MessageDTO message) {
        mView.setTitle(message.getTitle());
        mView.setDate(message.getStringDate());
        mView.setMessage(message.getText());

        // A null read value is taken as unread; any non-null value skips the request, so each
        // setMessage call sends at most one read request.
        if(message.getRead() == null){
            setMessageRead(message.getId());
        }
    }

    private void setMessageRead(String messageId){
        mSubscription = mReadMessageUsecase.execute(messageId)
                .subscribe(s -> {
                }, error -> {
                });
    }
}
