package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.RequestCode;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;

import javax.inject.Inject;

/**
 * Registration step for a franchise with several commerces: the user picks a favourite commerce
 * from the hosted list, which then opens the profile step. The extras are handed to the list as its
 * arguments, under the keys it reads.
 */
public class FavoriteCommercesActivity extends BaseActivity implements View {

    private static final String EXTRA_EMAIL = "extra.email";
    private static final String EXTRA_MEDIA = "extra.media";

    @Inject
    FavoriteCommercesPresenter mPresenter;

    public static Intent createIntent(Context context, String email, boolean mediaEnabled) {
        Intent intent = new Intent(context, FavoriteCommercesActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_MEDIA, mediaEnabled);
        return intent;
    }

    @Override
    void initUi() {
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_fragment);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.favorite_commerces_header);
        }

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = FavoriteCommercesListFragment.newInstance(getIntent().getExtras());
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    FavoriteCommercesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The list starts the profile step through this activity; once the customer is created the
     * registration screen gets RESULT_OK as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.LOGIN_FLOW && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
