/*
 * Declares what the commerce details presenter can ask of its screen: setters and show/hide pairs
 * for the header, contact and social links, counters and action buttons, dialogs for the
 * birth-date and age checks, and navigation methods that carry the data the next screen needs.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Full details of a commerce; show/hide pairs let the presenter show only what the commerce offers.
 */
public interface CommerceDetailsView extends View {
    void setToolbar(String name, String address);
    /**
     * Takes the whole commerce rather than a URL, so the view chooses which image field to load.
     */
    void setHeaderImage(CommerceDTO commerce);
    void showBasicInfo(String name, String shortDescription);
    void showPhone(String phone);
    void hidePhone();
    void showOpeningHours(String times);
    void hideOpeningHours();
    void showWeb();
    void hideWeb();
    void showEmail();
    void hideEmail();
    void showFacebook();
    void hideFacebook();
    void showTwitter();
    void hideTwitter();
    void showInstagram();
    void hideInstagram();
    void showTripadvisor();
    void hideTripadvisor();
    void showFeatures(List<String> features);
    void setFavIcon(boolean active);
    void showAlertBirthDateDialog();
    void showBirthDateDialog();
    void showAgeRestrictionDialog();
    void showUnavailableDialog();
    /**
     * The three counters take plain int counts.
     */
    void setKliksCounter(int kliks);
    void setRewardsCounter(int rewards);
    void setPromotionsCounter(int promotions);
    void showBookingButton();
    void hideBookingButton();
    void showOrderButton();
    void hideOrderButton();
    void showPayButton();
    void hidePayButton();
    void showCatalogueButton();
    void hideCatalogueButton();
    void setCheckinPromotion(PromotionDTO promotion);
    /**
     * The flag chooses between an animated change and an immediate one; hideCheckinPromotion works
     * the same way.
     */
    void showCheckinPromotion(boolean animated);
    void hideCheckinPromotion(boolean animated);
    // EVENTS
    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);
    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);
    /**
     * Receives a CommerceRequestDTO rather than the CommerceDTO used by the other navigation
     * methods.
     */
    void showOrderScreen(CommerceRequestDTO commerce, OrderConfigDTO config);
    void showPayScreen(PaymentDTO payment);
    /**
     * Only rewards carry the balance; the promotions screen receives none, as on its list.
     */
    void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String currency, String logoUrl);
    void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency, String logoUrl);
    void showPromotionScreen(CommerceDTO commerce, PromotionDTO checkinPromotion);
    void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig);
}
