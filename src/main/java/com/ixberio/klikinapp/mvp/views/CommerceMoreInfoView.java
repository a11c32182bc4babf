/*
 * Contract used by CommerceMoreInfoPresenter. Of the contact show methods, only showPhone carries
 * a value; web, Twitter and Facebook carry none.
 */
package com.ixberio.klikinapp.mvp.views;

import java.util.List;

/**
 * Extra information of a commerce: description, contact links and features.
 */
public interface CommerceMoreInfoView extends View {
    void setToolbar(String name, String address);
    void showDescription(String description);
    void showWeb();
    void hideWeb();
    void showPhone(String phone);
    void hidePhone();
    void showTwitter();
    void hideTwitter();
    void showFacebook();
    void hideFacebook();
    void showFeatures(List<String> features);
}
