/*
 * Turns a scanned QR string into payment data and decides whether to open the payment screen.
 * setPayment() must run before handleResult(), because the parsed amount, QR text and ticket
 * reference are written into the stored PaymentDTO, and its commerce id is the one the scan must
 * match. A 24-character id is compared directly. A 32-character id is first resolved
 * asynchronously through the commerce use case, and the resolved commerce's id is compared
 * instead. Every failure path ends in showError(), which hides progress, shows the QR error and
 * resumes scanning.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentScannerPresenter extends BasePresenter {

    private final GetCommerceUsecase mGetCommerceUsecase;
    private PaymentScannerView mView;

    private float mQrPrice;
    private String mQrText;
    private String mTicketReference;

    private PaymentDTO mPaymentDTO;

    @Inject
    public PaymentScannerPresenter (GetCommerceUsecase getCommerceUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentScannerView) view;
    }

    public void setPayment(PaymentDTO paymentDTO) {
        mPaymentDTO = paymentDTO;
    }

    public void handleResult(String result) {
        mView.showProgress();
        mQrText = result;
        try{
            if (result == null || result.trim().equals("")) {
                throw new Exception("Empty result");
            }

            // A valid code has exactly five colon-separated parts: part 0 is the commerce id, part
            // 1 the ticket reference and part 3 the price; parts 2 and 4 are not read here.
            String[] resultParts = result.split(":");

            if (resultParts.length != 5) {
                throw new Exception("Wrong number of segments");
            }

            // A comma decimal separator is accepted, so "12,50" becomes 12.5f; a non-numeric price
            // throws NumberFormatException and ends in showError().
            mQrPrice = Float.valueOf(resultParts[3].replace(',', '.'));
            mTicketReference = resultParts[1];
            // Converts to cents: 12.5 / 0.01 gives about 1250, and rounding removes the float
            // error so the amount is exactly 1250. The DTO is updated here, before the commerce id
            // is checked.
            mPaymentDTO.setAmount(Math.round(mQrPrice/0.01f));
            mPaymentDTO.setQrCode(mQrText);
            mPaymentDTO.setTicketReference(mTicketReference);
            String commerceId = resultParts[0];

            if (commerceId.length() == 32) {
                getOldCommerce(commerceId);
            }
            else if (commerceId.length() == 24) {
                if (commerceId.equals(mPaymentDTO.getCommerceId())) {
                    mView.showPaymentScreen(mPaymentDTO);
                }
                else {
                    throw new Exception("Wrong commerceId");
                }
            }
            else {
                throw new Exception("Wrong commerceId");
            }

        } catch (Exception ex) {
            showError();
        }
    }

    private void getOldCommerce(String oldId) {
        // A null commerce, a commerce whose id differs from the payment's, or an error from the
        // lookup all lead to showError().
        mSubscription = mGetCommerceUsecase.executeByOldId(oldId)
                .subscribe(
                        commerce -> {
                            if (commerce == null || !commerce.getId().equals(mPaymentDTO.getCommerceId())) {
                                showError();
                            }
                            else {
                                mView.showPaymentScreen(mPaymentDTO);
                            }
                        },
                        error -> showError()
                );
    }

    private void showError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr);
        mView.resumeScanner();
    }
}
