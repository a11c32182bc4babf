/*
 * Declares the home screen for a single commerce. A presenter calls the set, show and hide methods
 * to build the toolbar, the badges, the action buttons and the dialogs. It then calls the
 * navigation methods to open other screens, passing each one the data it needs. Because it extends
 * View, the same object also shows progress and error dialogs.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface SingleHomeView extends View {
    void setToolbar(String title, String subtitle);

    void setNavigationEmail(String email);

    void setSmallGrid();

    void hideExclamationMark();

    void showExclamationMark();

    void showPromotionsButton();
    void hidePromotionsButton();

    void showRewardsButton();
    void hideRewardsButton();

    void showInfoButton();

    /**
     * Both counters arrive as plain ints that the implementation displays; nothing here limits
     * their range.
     */
    void updateCurrentCoupons(int currentCoupons);
    void updateUnreadMessages(int unreadMessages);

    /**
     * The boolean is passed through unchanged, so the booking and order buttons can show
     * differently depending on it.
     */
    void showBookingButton(boolean mine);
    void hideBookingButton();

    void showOrderButton(boolean mine);
    void hideOrderButton();

    void showPayButton();
    void hidePayButton();

    void showUnavailableDialog();

    void showAgeRestrictionDialog();

    void setKliks(int kliks);

    void showTripadvisorDialog(String web, int puntuacion, int numero_reviews);

    void showSurveyDialog(String web);

    /**
     * The order flow receives both the commerce request and its order configuration, so the
     * implementation needs nothing else to begin it.
     */
    void startOrderFlow(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);

    /**
     * The promotion is handed over once here, while the show and hide calls below carry only the
     * highlight flag.
     */
    void setCheckinPromotion(PromotionDTO promotion);
    void showCheckinPromotion(boolean highlight);
    void hideCheckinPromotion(boolean highlight);

    void registerDevice();

    // EVENTS
    void showCommerceDetails(String commerceId);

    void showPromotionsScreen(List<PromotionDTO> promotionList, String title, String subtitle, String backgroundImage);

    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);

    void showPayScreen(PaymentDTO payment);

    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);

    void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion);

    void showScanScreen();

    /**
     * Unlike showPromotionsScreen, this call also passes the customer's balance along with the
     * promotion list and the header texts.
     */
    void showRewardsScreen(List<PromotionDTO> promotionList, BalanceDTO balance, String title, String subtitle, String backgroundImage);

    void showMyAccountScreen(CustomerDTO customer);

    void showMyCodeScreen();
    
    void showLoginScreen();
}
