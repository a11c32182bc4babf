/*
 * Drives the promotion detail screen. It fills the view from a PromotionDTO, asks the redeem
 * usecase for a coupon, and then finishes redemption in one of two ways: it fetches a QR code, or
 * it redeems the coupon directly. attachView must run before setPromotion, and setPromotion must
 * run before requestCoupon or redeem, because each of these dereferences mView and mPromotion.
 * Results come back through Rx subscriptions whose callbacks update the view. The QR fetch is kept
 * in its own subscription so that onPause can cancel it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class PromotionDetailsPresenter extends BasePresenter {

    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;

    private PromotionDetailsView mView;
    private PromotionDTO mPromotion;
    /**
     * Kept apart from mSubscription so that onPause can cancel a pending QR fetch on its own.
     */
    private Subscription mCodeSubscription;

    @Inject
    public PromotionDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is null until getQR has run once. Unsubscribing stops the QR callbacks from
        // reaching the view after the screen pauses.
        if (mCodeSubscription != null) mCodeSubscription.unsubscribe();
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the attached view is not a PromotionDetailsView.
        mView = (PromotionDetailsView) view;
    }

    public void setPromotion(PromotionDTO promotion) {
        mPromotion = promotion;
        // A promotion with no first photo passes null to the view as its image URL.
        mView.setImage(mPromotion.getFirstPhoto() != null ? mPromotion.getFirstPhoto().getUrl() : null);
        mView.setDescription(mPromotion.getDescription());
        mView.setName(mPromotion.getTitle());
        mView.showRedeemButton();
        // Conditions are shown only when they are non-null and non-empty. Otherwise nothing is
        // done, so the view keeps whatever it already showed for conditions.
        if (mPromotion.getConditions() != null && !mPromotion.getConditions().equals("")) {
            mView.showConditions(mPromotion.getConditions());
        }
    }

    /**
     * Needs a customer in IxberioSession and a promotion already set, or this throws
     * NullPointerException.
     */
    public void requestCoupon() {
        CouponRequestDTO couponRequestDTO = new CouponRequestDTO();
        couponRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        couponRequestDTO.setPromotionId(mPromotion.getId());
        // The same redeem usecase also takes a CouponDTO in redeemCoupon. Either assignment
        // replaces the subscription held in mSubscription.
        mSubscription = mRedeemPromotionUsecase.execute(couponRequestDTO)
                .subscribe(
                        (couponDTO) -> {
                            mView.hideProgress();
                            mView.showUseNowDialog(couponDTO);
                        }, (error) -> {
                            // An HTTP 409 response maps to the already-redeemed message. Every
                            // other failure, including errors that are not HttpException, shows
                            // the generic error dialog with an empty string.
                            if (error instanceof HttpException && ((HttpException) error).code() == 409) {
                                mView.showErrorDialog(R.string.promotions_already_redeemed);
                            } else {
                                mView.showErrorDialog("");
                            }
                        }
                );
    }

    public void redeem(CouponDTO coupon) {
        mView.showProgress();
        // The branch depends on the promotion, not on the coupon. A QR-code promotion fetches a
        // code by the coupon's promotion id; any other promotion redeems the coupon itself. Both
        // paths end in showConfirmationScreen or showErrorDialog, and both hide the progress shown
        // here.
        if (mPromotion.hasQrCode()) getQR(coupon);
        else redeemCoupon(coupon);
    }

    public void storeCoupon() {
        mView.showStoredCouponDialog();
    }

    private void redeemCoupon(CouponDTO coupon) {
        mSubscription = mRedeemPromotionUsecase.execute(coupon)
                .subscribe(
                        (couponDTO) -> {
                            mView.hideProgress();
                            // The confirmation uses the coupon passed in, not the one the server
                            // returned, with an empty QR string.
                            mView.showConfirmationScreen(coupon, "");
                        }, (error) -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        }
                );
    }

    private void getQR(CouponDTO coupon) {
        mCodeSubscription = mGetQrCodeUsecase.execute(coupon.getPromotionId())
                .subscribe(
                        (qrCodeDTO -> {
                            mView.hideProgress();
                            // The QR text from the response is passed along with the original
                            // coupon.
                            mView.showConfirmationScreen(coupon, qrCodeDTO.getQrCode());
                        }), (error) -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        });
    }
}
