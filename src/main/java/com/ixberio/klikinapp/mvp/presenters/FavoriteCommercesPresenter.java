/*
 * Stores the attached view without casting, so any View can be attached; no other behaviour is
 * defined here.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter of the host of the favourite-commerce list; the list fragment has its own presenter
 * that does the loading, so this one only keeps the host's view.
 */
public class FavoriteCommercesPresenter extends BasePresenter {

    private View mView;

    @Inject
    public FavoriteCommercesPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = view;
    }
}
