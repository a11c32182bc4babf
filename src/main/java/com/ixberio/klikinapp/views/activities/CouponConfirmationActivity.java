/*
 * Shows the outcome of redeeming a coupon. The coupon, a code and a logo URL travel in the Intent
 * built by newIntent and are read back in getCoupon after the layout is bound. getCoupon then
 * picks one of two screens. A non-empty code is drawn as a QR image plus text. Without one, the
 * coupon's own code and title appear beside a ten-minute countdown and either the spinning logo or
 * the progress view. The logo animation is kept in a field so onDestroy can cancel it, and only
 * the close button leaves the screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.utils.QrUtils;
import com.ixberio.klikinapp.views.custom.ProgressView;
import com.squareup.picasso.Picasso;

public class CouponConfirmationActivity extends BaseActivity {

    /**
     * Extra keys shared by newIntent and getCoupon; changing one side alone makes the lookup come
     * back null.
     */
    private static final String COUPON_EXTRA = "extra.promotion";
    private static final String CODE_EXTRA = "extra.code";
    private static final String LOGO_EXTRA = "extra.logo";

    private CouponDTO mCoupon;
    private String mCode;
    private String mLogo;
    /**
     * Set only when a logo URL is present and null otherwise, which onDestroy checks.
     */
    private AnimatorSet mLogoAnimatorSet;

    @Bind(R.id.title)
    TextView mTitleTextView;

    @Bind(R.id.message)
    TextView mMessageTextView;

    @Bind(R.id.promo_name)
    TextView mNameTextView;

    @Bind(R.id.promo_id)
    TextView mPromoIdTextView;

    @Bind(R.id.image_logo)
    ImageView mImageLogo;

    @Bind(R.id.logo)
    ProgressView mProgressView;

    @Bind(R.id.qr)
    ImageView mQrImageView;

    @Bind(R.id.no_qr_layout)
    View mNoQrLayout;

    @Bind(R.id.qr_text)
    TextView mQrText;

    @Bind(R.id.timer_text_view)
    TextView mTimer;

    /**
     * The coupon is stored as a Gson JSON string and getCoupon decodes it with the same library;
     * code and logo may be null or empty.
     */
    public static Intent newIntent(Context context, CouponDTO coupon, String code, String logo) {
        Intent i = new Intent(context, CouponConfirmationActivity.class);
        i.putExtra(COUPON_EXTRA, new Gson().toJson(coupon));
        i.putExtra(CODE_EXTRA, code);
        i.putExtra(LOGO_EXTRA, logo);
        return i;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotion_success);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        // Binding must come before getCoupon, which writes to the bound views.
        ButterKnife.bind(this);
        getCoupon();
    }

    /**
     * No presenter or injection is used here: the hooks are empty and getPresenter returns null.
     */
    @Override
    void initPresenter() {

    }

    @Override
    void initInjector() {

    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    private void getCoupon() {
        mCoupon = new Gson().fromJson(getIntent().getStringExtra(COUPON_EXTRA), CouponDTO.class);
        mCode = getIntent().getStringExtra(CODE_EXTRA);
        mLogo = getIntent().getStringExtra(LOGO_EXTRA);

        // Both an absent code (null) and an empty string choose the non-code screen; any other
        // value, even whitespace, is encoded as a QR.
        if(mCode == null || mCode.equals("")) {
            setNonCodeUI();
        } else {
            setCodeUI();
        }
    }

    private void setNonCodeUI() {
        mNoQrLayout.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.promotion_show_screen);
        // This screen shows the coupon's own code as text, whereas setCodeUI shows the code passed
        // as an extra.
        mPromoIdTextView.setText(mCoupon.getCode());
        mNameTextView.setText(mCoupon.getPromotion().getTitle());
        startTimer();

        mQrText.setVisibility(View.GONE);

        // Returning true consumes every touch, so the view grows to 1.5 times its size while the
        // finger is down and returns to normal on release.
        mProgressView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN :
                    mProgressView.setScaleX(1.5f);
                    mProgressView.setScaleY(1.5f);
                    break;
                case MotionEvent.ACTION_UP :
                    mProgressView.setScaleX(1f);
                    mProgressView.setScaleY(1f);
                    break;
            }
            return true;
        });

        // A non-empty logo URL swaps the progress view for the logo image, which Picasso loads
        // asynchronously and animateProgress spins.
        if(mLogo != null && !mLogo.equals("")) {

            mImageLogo.setVisibility(View.VISIBLE);

            animateProgress();
            mProgressView.setVisibility(View.GONE);

            Picasso.with(this)
                    .load(mLogo)
                    .into(mImageLogo);

            mImageLogo.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN :
                        mImageLogo.setScaleX(1.5f);
                        mImageLogo.setScaleY(1.5f);
                        break;
                    case MotionEvent.ACTION_UP :
                        mImageLogo.setScaleX(1f);
                        mImageLogo.setScaleY(1f);
                        break;
                }
                return true;
            });

        } else {

            mImageLogo.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);

        }

    }

    private void startTimer() {
        // Counts down 600000 ms (ten minutes) in 1000 ms ticks, writing the remaining time into
        // mTimer as minutes:seconds.
        new CountDownTimer(600000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Both divisions are integer divisions on a long, so Math.round gets a whole
                // number; with 125000 ms left, min is 2 and sec is 5000 / 1000 = 5.
                int min = Math.round(millisUntilFinished / 60000);
                int sec = Math.round((millisUntilFinished % 60000) / 1000);
                // Seconds below 10 get a leading zero, so 125000 ms shows as 2:05 and 130000 ms as
                // 2:10.
                if(sec > 9) {
                    mTimer.setText(min + ":" + sec);
                } else {
                    mTimer.setText(min + ":0" + sec);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void animateProgress() {

        PropertyValuesHolder pvhSX = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 360f);
        PropertyValuesHolder pvhNegative = PropertyValuesHolder.ofFloat(View.ROTATION_Y, -60f);

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, pvhSX);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE and INFINITE repeat, the logo turns about its vertical axis to 360 degrees
        // over 1500 ms and back over the next 1500 ms, endlessly.
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setDuration(1500);

        ObjectAnimator animNegative = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, pvhNegative);
        animNegative.setInterpolator(new AccelerateDecelerateInterpolator());
        animNegative.setRepeatMode(ValueAnimator.REVERSE);
        animNegative.setRepeatCount(ValueAnimator.INFINITE);
        animNegative.setDuration(500);

        // The set plays anim, and the reference is stored so onDestroy can stop the endless
        // repetition.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim);
        set.start();
        mLogoAnimatorSet = set;

    }

    private void setCodeUI() {
        mNoQrLayout.setVisibility(View.GONE);
        mNameTextView.setText(mCoupon.getPromotion().getTitle());
        mMessageTextView.setText(R.string.promotion_show_qr);

        mQrImageView.setVisibility(View.VISIBLE);
        // QrUtils.encodeText turns the code into a bitmap, and the same code is also printed below
        // it in mQrText.
        mQrImageView.setImageBitmap(QrUtils.encodeText(mCode));

        mQrText.setVisibility(View.VISIBLE);
        mQrText.setText(mCode);
    }

    @OnClick(R.id.close_button)
    void close() {
        // Hands RESULT_OK back to the calling screen before finishing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the endlessly repeating rotation so it stops with the activity; the null check
        // covers screens where no logo was shown.
        if (mLogoAnimatorSet != null) {
            mLogoAnimatorSet.cancel();
            mLogoAnimatorSet = null;
        }
        super.onDestroy();
    }

    /**
     * Back presses are swallowed without calling super, so only the close button ends this screen.
     */
    @Override
    public void onBackPressed() {
        // Voluntary blank implementation
    }

}
