/*
 * Contract for a scanner screen. The presenter pauses and resumes scanning and opens commerce,
 * reward, promotion or payment screens. It can also start the order flow, or show the options,
 * age, name, registration-promotion and points dialogs.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface GenericScannerView extends View {
    void pauseScanner();
    void resumeScanner();
    void showCommerceDetailsScreen(CommerceDTO commerce);
    void showSingleCommerceDetailsScreen(CommerceDTO commerce);
    void showRewardDetailsScreen(CommerceDTO commerce, BalanceDTO userBalance, PromotionDTO promotion);
    void showPromotionDetailsScreen(CommerceDTO commerce, PromotionDTO promotion);
    void showOptionsDialog(String title,float price,String priceFormatted);
    void showAgeErrorDialog();
    void showPaymentScreen(PaymentDTO payment);
    void showNameDialog();
    /**
     * Takes the same argument list as OrderTypeView.startOrderFlow: the order, its configuration,
     * the promotions list and one promotion.
     */
    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> promotionsDTOs, PromotionDTO promotion);
    void showRegistrationPromotionDialog(String title,float price,String priceFormatted, int kliks);
    void showPointsConfirmationDialog(int points);
}
