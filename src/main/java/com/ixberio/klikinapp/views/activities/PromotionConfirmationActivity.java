package com.ixberio.klikinapp.views.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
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
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.utils.QrUtils;
import com.ixberio.klikinapp.views.custom.ProgressView;
import com.squareup.picasso.Picasso;

/**
 * Success activity promotions. It displays a different design according to whether the promotion
 * requires or not the user to get a QR code for the commerce to scan it
 */
public class PromotionConfirmationActivity extends BaseActivity {

    private static final String PROMOTION_EXTRA = "extra.promotion";

    private static final String CODE_EXTRA = "extra.code";

    private static final String LOGO_EXTRA = "extra.logo";

    private String mCode;

    private String mLogo;

    private PromotionDTO mPromotion;

    private AnimatorSet mLogoAnimator;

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

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    void initPresenter() {

    }

    @Override
    void initInjector() {
        //No need to inject Views with dependencies
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotion_success);
        // The window background is set before the views are bound, so the blurred image sits
        // behind the whole layout.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because it writes to the bound views right away.
        getPromotion();
    }

    /**
     * Creating an Intent with the promotion from the Gson object, the QR code and its associated
     * logo
     *
     * @param context   Current app context
     * @param promotion Promotion approved by the user
     * @param code      QR string
     * @param logo      url of the commerce from the which the user approved the promotion
     * @return Intent with extras.
     */
    public static Intent newIntent(Context context,
                                   PromotionDTO promotion,
                                   String code,
                                   String logo) {
        Intent intent = new Intent(context, PromotionConfirmationActivity.class);
        // The promotion is passed as a JSON string, so getPromotion must parse it back with the
        // same Gson type.
        intent.putExtra(PROMOTION_EXTRA, new Gson().toJson(promotion));
        intent.putExtra(CODE_EXTRA, code);
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    /**
     * Retrieving everything from the Intent and divides into two new methods
     * depending on the content of the code
     */
    private void getPromotion() {
        // This assumes the extra was set by newIntent. If it is missing, mPromotion is null and
        // the getType call below throws.
        mPromotion = new Gson().fromJson(getIntent().getStringExtra(PROMOTION_EXTRA),
                PromotionDTO.class);
        // Only the exact type "REWARD" changes the action bar title. Every other type keeps the
        // default title.
        if (mPromotion.getType().equals("REWARD")) {
            getSupportActionBar().setTitle(R.string.rewards_title);
        }
        mCode = getIntent().getStringExtra(CODE_EXTRA);
        mLogo = getIntent().getStringExtra(LOGO_EXTRA);

        // A null code and an empty code are handled the same way: both get the no-QR screen with
        // the timer.
        if (mCode != null && !mCode.equals(""))
            setCodeUI();
        else
            setNonCodeUI();
    }

    /**
     * If the promotion has no code, the application only shows a screen with the promotion data
     * and displays a timer that indicates the user will only have ten minutes to display the screen
     */
    private void setNonCodeUI() {
        // The no-QR screen must show the promotion id and title, because there is no scannable
        // code for the commerce to check.
        mNoQrLayout.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.promotion_show_screen);
        mPromoIdTextView.setText(mPromotion.getId());
        mNameTextView.setText(mPromotion.getTitle());
        startTimer();
        mQrText.setVisibility(View.GONE);
        // The view grows to 1.5x while pressed and returns to 1x on release. Returning true
        // consumes the whole gesture, so the view gets no click events.
        mProgressView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mProgressView.setScaleX(1.5f);
                    mProgressView.setScaleY(1.5f);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mProgressView.setScaleX(1f);
                    mProgressView.setScaleY(1f);
                    break;
                }
            }
            return true;
        });

        // A null or empty logo URL shows the ProgressView instead of the logo image.
        if (mLogo != null && !mLogo.equals("")) {
            mImageLogo.setVisibility(View.VISIBLE);
            // The spin starts on mImageLogo before Picasso finishes loading, so the rotation runs
            // while the image arrives.
            animateProgress();
            mProgressView.setVisibility(View.GONE);
            Picasso.with(this).load(mLogo).into(mImageLogo);
            mImageLogo.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mImageLogo.setScaleX(1.5f);
                        mImageLogo.setScaleY(1.5f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        mImageLogo.setScaleX(1f);
                        mImageLogo.setScaleY(1f);
                        break;
                    }
                }
                return true;
            });
        } else {
            mImageLogo.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creating and starting the ten-minute CountDownTimer, which shows the remaining time
     * as minutes and seconds
     */
    private void startTimer() {
        // The timer runs for 600000 ms and ticks once per second.
        CountDownTimer timer = new CountDownTimer(10 * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is a long, so both divisions are integer divisions and
                // Math.round changes nothing. For example, 599000 ms gives 9 minutes and 599000 %
                // 60000 / 1000 = 59 seconds, shown as "9:59".
                int minutes = Math.round(millisUntilFinished / 60000);
                int seconds = Math.round(millisUntilFinished % 60000 / 1000);
                // Seconds from 0 to 9 are padded with a zero. For example, 65000 ms is shown as
                // "1:05".
                if (seconds > 9)
                    mTimer.setText(minutes + ":" + seconds);
                else
                    mTimer.setText(minutes + ":0" + seconds);
            }

            public void onFinish() {

            }
        };
        timer.start();
    }

    /**
     * Imitation Y rotation indicating that it is carrying out the progress of the promotion
     */
    private void animateProgress() {
        PropertyValuesHolder pvhRotationYRight = PropertyValuesHolder.
                ofFloat(View.ROTATION_Y, 360F);
        PropertyValuesHolder pvhRotationYLeft = PropertyValuesHolder.
                ofFloat(View.ROTATION_Y, -60F);

        final ObjectAnimator rotationAnimatorRight = ObjectAnimator
                .ofPropertyValuesHolder(mImageLogo, pvhRotationYRight);
        rotationAnimatorRight.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE mode and an infinite repeat count, the view swings from its current
        // rotationY to 360 and back, for as long as the view exists.
        rotationAnimatorRight.setRepeatMode(ValueAnimator.REVERSE);
        rotationAnimatorRight.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimatorRight.setDuration(1500);

        final ObjectAnimator rotationAnimatorLeft = ObjectAnimator
                .ofPropertyValuesHolder(mImageLogo, pvhRotationYLeft);
        rotationAnimatorLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimatorLeft.setRepeatMode(ValueAnimator.REVERSE);
        rotationAnimatorLeft.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimatorLeft.setDuration(500);

        final AnimatorSet set = new AnimatorSet();
        // Only the right-hand animator is added to the set. rotationAnimatorLeft is configured but
        // never started.
        set.playTogether(rotationAnimatorRight);
        set.start();
        mLogoAnimator = set;
    }

    /**
     * if the promotion requires it, this method displays the qr necessary for the commerce to
     * redeem the promotion
     */
    private void setCodeUI() {
        mNoQrLayout.setVisibility(View.GONE);
        mMessageTextView.setText(R.string.promotion_show_qr);
        mQrImageView.setVisibility(View.VISIBLE);
        // The bitmap is built from the raw code string, and the same string is shown as text below
        // it as a fallback.
        mQrImageView.setImageBitmap(QrUtils.encodeText(mCode));
        mQrText.setVisibility(View.VISIBLE);
        mQrText.setText(mCode);
    }

    @OnClick(R.id.close_button)
    void close() {
        // RESULT_OK tells the caller the promotion flow is finished. Leaving through the close
        // button is the only way to return this result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mLogoAnimator != null) {
            mLogoAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }
}
