// Stand-in for the Answers analytics SDK (not served by any registry here): a completed purchase.
package com.crashlytics.android.answers;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent() {
        super("purchase");
    }

    public PurchaseEvent putItemId(String itemId) {
        return putAttribute("itemId", itemId);
    }
}
