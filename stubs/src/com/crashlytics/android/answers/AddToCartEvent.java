// Stand-in for the Answers analytics SDK (not served by any registry here): a product added to the cart.
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {

    public AddToCartEvent() {
        super("addToCart");
    }

    public AddToCartEvent putItemName(String itemName) {
        return putAttribute("itemName", itemName);
    }

    public AddToCartEvent putItemId(String itemId) {
        return putAttribute("itemId", itemId);
    }

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        return putAttribute("itemPrice", itemPrice);
    }

    public AddToCartEvent putItemType(String itemType) {
        return putAttribute("itemType", itemType);
    }
}
