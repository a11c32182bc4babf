/*
 * Lists the promotions that can apply to an order as cards with a radio button, and lets the user
 * pick at most one. The order object is shared state: its amount decides which promotions are
 * enabled, and its list of promotion ids records the choice, which each bind reads back to check
 * the matching button. Clicks on the card or the button go through selectOneItem, which unchecks
 * every button recorded so far, clears the order's ids and then adds the clicked one if its button
 * is enabled.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.ArrayList;
import java.util.List;

public class OrderPromotionsListAdapter extends RecyclerView.Adapter<OrderPromotionsListAdapter.ViewHolder> {

    private Context mContext;
    private OrderDTO mOrder;
    private List<PromotionDTO> mPromotionList;
    /**
     * Collects the radio button of each holder, one entry per bind, so that a new selection can
     * uncheck the buttons of all rows.
     */
    private List<RadioButton> mRadioButtonList = new ArrayList<>();

    public OrderPromotionsListAdapter(Context context, OrderDTO order, List<PromotionDTO> promotionList) {
        mContext = context;
        mPromotionList = promotionList;
        mOrder = order;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_promotion_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PromotionDTO promotion = mPromotionList.get(position);
        holder.bindPromotion(promotion);
    }

    @Override
    public int getItemCount() {
        // A null promotion list counts as empty.
        return mPromotionList == null ? 0 : mPromotionList.size();
    }

    // Keeps at most one promotion selected; clicking the selected one deselects it.
    private void selectOneItem(RadioButton radioButton, PromotionDTO promotion) {
        // Read before clearing, since clearing below would otherwise hide whether this promotion
        // was already selected.
        boolean isChecked = mOrder.getPromotionIds() != null
                && mOrder.getPromotionIds().contains(promotion.getId());

        // The buttons sit in separate rows and are not grouped, so without this several could stay
        // checked together.
        Stream.of(mRadioButtonList).forEach(r -> r.setChecked(false));
        if (mOrder.getPromotionIds() != null) {
            mOrder.getPromotionIds().clear();
        }

        // Clicking the promotion that is already selected leaves the order with no promotion,
        // since its id was just cleared.
        if (isChecked) {
            radioButton.setChecked(false);
        } else {
            // The id is added only when the button is enabled, that is when the minimum amount is
            // reached.
            if (radioButton.isEnabled()) {
                mOrder.addPromotionId(promotion.getId());
                radioButton.setChecked(true);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cardView)
        CardView cardView;

        @Bind(R.id.radioButton)
        RadioButton radioButton;

        @Bind(R.id.titleText)
        TextView titleText;

        @Bind(R.id.descriptionText)
        TextView descriptionText;

        @Bind(R.id.minAmountText)
        TextView minAmountText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPromotion(PromotionDTO promotion) {

            // A promotion is selectable only once the order amount reaches its minimum, so an
            // amount of 1000 against a minimum of 1500 leaves the button disabled.
            radioButton.setEnabled(mOrder.getAmount() >= promotion.getMinOrderGiftAmount());

            if (mOrder.getPromotionIds() != null) {
                String selectedPromotionId = Stream.of(mOrder.getPromotionIds())
                        .filter(p -> p.equals(promotion.getId())).findFirst().orElse(null);

                // Checked exactly when this promotion is selected, so a recycled holder drops its
                // previous checked state.
                radioButton.setChecked(selectedPromotionId != null);
            }

            mRadioButtonList.add(radioButton);
            titleText.setText(promotion.getTitle());
            descriptionText.setText(promotion.getDescription());
            // The minimum is kept in hundredths, so 1500 is passed to the string resource as 15.0,
            // together with the order's currency as Currency renders it for this context.
            minAmountText.setText(String.format(mContext.getString(R.string.cart_promotion_min_amount),
                    promotion.getMinOrderGiftAmount() * .01f,
                    new Currency(mOrder.getCurrency()).getLocaleValue(mContext)));

            // Setting both listeners on every bind replaces those for whatever promotion this
            // holder showed before.
            radioButton.setOnClickListener(v -> selectOneItem(radioButton, promotion));
            cardView.setOnClickListener(v -> selectOneItem(radioButton, promotion));
        }

    }
}
