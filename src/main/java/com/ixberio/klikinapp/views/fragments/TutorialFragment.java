/*
 * Shows one page of a tutorial. The page number is stored in the fragment arguments and passed to
 * the injected presenter in initPresenter. The view exposes callbacks that set the header, subtext
 * and image by resource id and reveal the button. The button finishes the host activity with
 * RESULT_OK. initInjector must run before initPresenter, because mPresenter is set only by
 * inject(this).
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.views.TutorialView;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements TutorialView {

    /**
     * Key for the page index. Bundle.getInt returns 0 when the key is absent.
     */
    private static String PAGE_ARG = "page.arg";

    @Bind(R.id.header)
    TextView mHeaderTextView;

    @Bind(R.id.subtext)
    TextView mSubTextView;

    @Bind(R.id.image)
    ImageView mImageView;

    @Bind(R.id.button)
    Button mButton;

    @Inject
    TutorialPresenter mPresenter;

    /**
     * This factory is the only code here that stores the page argument.
     */
    public static TutorialFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(PAGE_ARG, page);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);

    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // getArguments() is dereferenced, so the fragment must come from newInstance. The page is
        // set only after attachView and onCreate.
        mPresenter.setPage(getArguments().getInt(PAGE_ARG));
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_tutorial;
    }

    @Override
    TutorialPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * resId must name a string resource, since it goes to TextView.setText(int).
     */
    @Override
    public void setText(int resId) {
        mSubTextView.setText(resId);
    }

    @Override
    public void setTitle(int resId) {
        mHeaderTextView.setText(resId);
    }

    @Override
    public void setImage(int resId) {
        // resId must name a drawable resource.
        mImageView.setImageResource(resId);
    }

    @Override
    public void showButton() {
        mButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button)
    void closeTutorial() {
        // The result is set before finish, so the activity that started this one for a result
        // receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

}
