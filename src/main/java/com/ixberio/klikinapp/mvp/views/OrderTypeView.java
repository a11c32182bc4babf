/*
 * Contract for choosing how an order is served. The presenter shows or hides the delivery, on-site
 * and take-away buttons and opens area, table, zip or name dialogs. It then starts the order flow,
 * returns a type-and-table result, or cancels.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface OrderTypeView extends View {

    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> promotionsDTOs, PromotionDTO promotionDTO);
    void showDeliveryAreasDialog();
    void showTableDialog();
    void showZipDialog();
    void showDeliveryButton();
    void showOnSiteButton();
    void showTakeAwayButton();
    void hideDeliveryButton();
    void hideOnSiteButton();
    void hideTakeAwayButton();
    void cancelFlow();
    void setToolbar(String urlImage, String title);
    void showNameDialog();
    /**
     * The discount quantity here is an int, unlike the double taken by
     * CartPaymentView.showDiscount.
     */
    void showDiscount(int typeDiscount, int quantityDiscount);
    void hideDiscount();
    void returnResult(String typeText, String tableText, String tableIdText);
}
