/*
 * Shows the session customer's code both as text and as a QR image, taking it from the session
 * singleton when the view is created. It also logs a custom analytics event with the customer id
 * each time the view is created. No presenter or injection backs this screen, so the base-class
 * hooks for those are left empty and getPresenter returns null.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.QrUtils;

public class MyCodeFragment extends BaseFragment {

    @Bind(R.id.qr_text)
    TextView mCodeTextView;
    @Bind(R.id.qr_image)
    ImageView mCodeImageView;


    public static MyCodeFragment newInstance() {
        Bundle args = new Bundle();

        MyCodeFragment fragment = new MyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same code string feeds both the text view and QrUtils.encodeText, so the text and
        // the image always show one value.
        String code = IxberioSession.getInstance().getCustomer().getCode();

        this.createAnswerEvent();

        mCodeTextView.setText(code);
        mCodeImageView.setImageBitmap(QrUtils.encodeText(code));
    }

    @Override
    void initInjector() {

    }

    @Override
    void initPresenter() {

    }

    @Override
    int getFragmentLayout() {
        return R.layout.activity_my_code;
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    private void createAnswerEvent() {
        // Any exception while logging is caught and printed, so a failed analytics call doesn't
        // stop the code from being shown.
        try{
            Answers.getInstance().logCustom(new CustomEvent("myQrEvent")
                    .putCustomAttribute("loginUser", IxberioSession.getInstance().getCustomer().getId())
            );
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
