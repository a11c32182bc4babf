/*
 * Presents one coupon. setCoupon pushes the commerce name, promotion title, description and first
 * photo URL into the attached view. redeem either fetches a QR code or redeems the coupon, showing
 * progress until the asynchronous result arrives. attachView must run before setCoupon, and
 * setCoupon before redeem, because both dereference mView and mCoupon. The QR request is held in
 * its own subscription so onPause can cancel it, while the redeem call goes into the inherited
 * mSubscription.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class CouponDetailsPresenter extends BasePresenter {

    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;
    private CouponDetailsView mView;
    private CouponDTO mCoupon;
    private Subscription mCodeSubscription;

    @Inject
    public CouponDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCodeSubscription != null) {
            mCodeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast is unchecked, so attaching a view that is not a CouponDetailsView throws
        // ClassCastException.
        mView = (CouponDetailsView) view;
    }

    public void setCoupon(CouponDTO coupon) {
        mCoupon = coupon;

        // The commerce name is optional and the view keeps its previous value when commerce or its
        // name is null; the promotion itself is dereferenced below without a null check.
        if (coupon.getCommerce() != null && coupon.getCommerce().getName() != null) {
            mView.setCommerce(coupon.getCommerce().getName());
        }

        mView.setTitle(coupon.getPromotion().getTitle());
        mView.setDescription(coupon.getPromotion().getDescription());
        mView.setImage(coupon.getPromotion().getFirstPhoto() != null ? coupon.getPromotion().getFirstPhoto().getUrl() : null);
    }

    public void redeem() {
        mView.showProgress();

        // Promotions with a QR code skip the redeem use case and reach the confirmation screen
        // with the fetched code instead.
        if (mCoupon.getPromotion().hasQrCode()) {
            getQR();
        } else {
            redeemCoupon();
        }
    }

    private void redeemCoupon() {
        mSubscription = mRedeemPromotionUsecase
                .execute(mCoupon)
                .subscribe(couponDTO -> {
                    mView.hideProgress();
                    // An empty string stands in for the code because this path produces no QR
                    // code.
                    mView.showConfirmationScreen(mCoupon, "");
                }, error -> {
                    // On failure only the progress indicator is hidden; no error dialog is shown,
                    // unlike the QR path.
                    mView.hideProgress();
                });
    }

    private void getQR() {
        mCodeSubscription = mGetQrCodeUsecase.execute(mCoupon.getPromotionId())
                .subscribe(qrCodeDTO -> {
                    mView.hideProgress();
                    mView.showConfirmationScreen(mCoupon, qrCodeDTO.getQrCode());
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
