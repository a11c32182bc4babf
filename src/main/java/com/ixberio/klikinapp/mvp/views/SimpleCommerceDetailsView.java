/*
 * Declares the screen a presenter drives to show one commerce's details: the toolbar, the header
 * image, the address and category, and the opening hours. Each contact or social link has a show
 * and hide pair, so the presenter can set every link's visibility on its own. The catalogue button
 * leads to showCatalogueScreen, which receives the commerce and its order configuration.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;

public interface SimpleCommerceDetailsView extends View {
    void setToolbar(String commerceId, String title);

    void setHeaderImage(CommerceDTO commerce);

    void showBasicInfo(String address, String category);

    void showOpeningHours(String openingHours);

    void showCatalogueButton();
    void hideCatalogueButton();

    void showPhone(String phone);
    void hidePhone();

    void showEmail();
    void hideEmail();

    void showWeb();
    void hideWeb();

    void showFacebook();
    void hideFacebook();

    void showTwitter();
    void hideTwitter();

    void showInstagram();
    void hideInstagram();

    void showTripadvisor();
    void hideTripadvisor();

    void hideOpeningHours();

    void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig);
}
