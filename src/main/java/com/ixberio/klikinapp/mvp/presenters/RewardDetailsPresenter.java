/*
 * Drives the reward detail screen. attachView must run first, because every other method writes to
 * the view. setPromotion fills the screen and decides whether the redeem button shows, using
 * whatever balance setBalance stored earlier. setBalance does not recheck the button, so the
 * balance should arrive before the promotion. redeem shows progress, then either fetches a QR code
 * or posts a redemption request; each path hides progress and then opens the confirmation screen
 * or an error dialog.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.error.ErrorResponseDTO;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.Date;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class RewardDetailsPresenter extends BasePresenter {

    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;

    /**
     * Stays null until setBalance receives a non-null balance; setPromotion treats null as an
     * unknown balance.
     */
    private BalanceDTO mBalance;
    private PromotionDTO mPromotion;

    private RewardDetailsView mView;

    /**
     * Kept apart from the inherited mSubscription so onPause can cancel a pending QR request.
     */
    private Subscription mCodeSubscription;

    @Inject
    public RewardDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCodeSubscription != null)
            mCodeSubscription.unsubscribe();
    }

    @Override
    public void attachView(View view) {
        mView = (RewardDetailsView) view;
    }

    public void setPromotion(PromotionDTO promotion) {

        this.mPromotion = promotion;

        // A promotion without photos passes a null URL rather than failing.
        mView.setImage(mPromotion.getFirstPhoto() != null ? mPromotion.getFirstPhoto().getUrl() : null);
        mView.setDescription(mPromotion.getDescription());
        mView.setName(mPromotion.getTitle());
        mView.setPrice(mPromotion.getKliks());

        // With no balance, only free promotions can be redeemed: cost 0 shows the button and cost
        // 10 hides it. With a balance, cost must not exceed points: cost 50 against 40 points
        // hides it, and against 50 points shows it.
        if ((mBalance == null && mPromotion.getKliks() == 0) || (mBalance != null && mPromotion.getKliks() <= mBalance.getPoints())) {
            mView.showRedeemButton();
        } else {
            mView.hideRedeemButton();
        }

        // Conditions appear only when non-null and non-empty; nothing here hides conditions shown
        // for an earlier promotion.
        if (mPromotion.getConditions() != null && !mPromotion.getConditions().equals("")) {
            mView.showConditions(mPromotion.getConditions());
        }

    }

    public void setBalance(BalanceDTO balance) {
        this.mBalance = balance;
        // A null balance displays as 0 kliks but leaves mBalance null, so the button rule still
        // treats the balance as unknown.
        mView.setCurrentKliks(mBalance != null ? mBalance.getPoints() : 0);
    }

    public void redeem() {
        mView.showProgress();

        // Promotions carrying a QR code skip the redemption request entirely and only fetch the
        // code.
        if (mPromotion.hasQrCode()) {
            getQR();
        } else {
            redeemPromo();
        }
    }

    private void redeemPromo() {
        PromotionRequestDTO promotionRequestDTO = new PromotionRequestDTO();
        promotionRequestDTO.setPromotionId(mPromotion.getId());
        promotionRequestDTO.setCommerceId(mPromotion.getCommerceId());
        // Requires a logged-in customer in IxberioSession; a missing customer throws here before
        // any request.
        promotionRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        // The redemption time is the device clock at the moment of the request.
        promotionRequestDTO.setUsed(new Date());

        mSubscription = mRedeemPromotionUsecase.execute(promotionRequestDTO)
                .subscribe(promotionDTO -> {
                    mView.hideProgress();
                    // The id returned by the server replaces the promotion's id before the same
                    // object goes to the confirmation screen, with an empty code string.
                    mPromotion.setId(promotionDTO.getId());
                    mView.showConfirmationScreen(mPromotion, "");
                }, error -> {
                    mView.hideProgress();
                    if (error instanceof HttpException) {
                        try {
                            // Reading the body, parsing it with Gson, or walking error, ixberio
                            // and code may throw or hit a null. Any of these, including a switch
                            // on a null code, lands in the catch below and shows the generic
                            // empty-message dialog.
                            String response = ((HttpException) error).response().errorBody().string();
                            ErrorResponseDTO errorDTO = new Gson().fromJson(response, ErrorResponseDTO.class);
                            switch (errorDTO.getError().getIxberio().getCode()){
                                case "BEFORE_START":
                                    mView.showErrorDialog(R.string.error_promotions_before_start);
                                    break;
                                case "AFTER_END":
                                    mView.showErrorDialog(R.string.error_promotions_after_limit);
                                    break;
                                case "MAX_TOTAL_LIMIT":
                                    mView.showErrorDialog(R.string.error_promotions_max_total_limit);
                                    break;
                                case "MAX_USER_LIMIT":
                                    mView.showErrorDialog(R.string.error_promotions_max_user_limit);
                                    break;
                                // Codes not listed above fall back to the generic empty-message
                                // dialog.
                                default:
                                    mView.showErrorDialog("");
                                    break;
                            }
                        } catch (Exception e) {
                            mView.showErrorDialog("");
                        }
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    private void getQR() {
        // On success, the confirmation screen receives the promotion together with the code string
        // from the response.
        mCodeSubscription = mGetQrCodeUsecase.execute(mPromotion.getId())
                .subscribe(qrCodeDTO -> {
                    mView.hideProgress();
                    mView.showConfirmationScreen(mPromotion, qrCodeDTO.getQrCode());
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
