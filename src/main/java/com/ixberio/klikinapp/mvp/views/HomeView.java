/*
 * Contract for the home screen: the drawer email, coupon and unread-message counters, an
 * exclamation-mark toggle, device registration, TripAdvisor and survey dialogs, and navigation to
 * details, account or login.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

/**
 * Home screen listing every commerce, with the navigation drawer of the user's sections.
 */
public interface HomeView extends View {
    void setNavigationEmail(String email);
    void hideExclamationMark();
    void showExclamationMark();
    void updateCurrentCoupons(int currentCoupons);
    void updateUnreadMessages(int unreadMessages);
    void registerDevice();
    /**
     * Takes the web address together with two int values, points and score.
     */
    void showTripadvisorDialog(String web, int points, int score);
    void showSurveyDialog(String commerceName);
    // EVENTS
    void showCommerceDetails(CommerceDTO commerce);
    void showMyAccountScreen(CustomerDTO customer);
    void showLoginScreen();
}
