/*
 * Shows promotions in a RecyclerView, each row giving its klik price and title, tinted to show
 * whether the user's balance covers it. onCreateViewHolder inflates one row per holder, and
 * onBindViewHolder hands the promotion at a position to bindPromotion. The holder keeps that
 * promotion so a row tap can pass it to the PromotionSelectedListener. The list and balance are
 * held by reference, and replacing the list does not refresh the view.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.RewardHolder> {

    private List<PromotionDTO> mPromotions;
    private PromotionSelectedListener mPromotionSelectedListener;
    private Context mContext;
    /**
     * May be null, in which case only free promotions are drawn as affordable.
     */
    private BalanceDTO mBalance;

    public RewardsListAdapter(Context context, List<PromotionDTO> promotions, BalanceDTO balance) {
        mContext = context;
        mPromotions = promotions;
        mBalance = balance;
    }

    public PromotionSelectedListener getPromotionSelectedListener() {
        return mPromotionSelectedListener;
    }

    public void setPromotionSelectedListener(
            PromotionSelectedListener promotionSelectedListener) {
        // The listener is read at tap time, so it can be set after rows exist, but it has to be
        // set before any row is tapped.
        mPromotionSelectedListener = promotionSelectedListener;
    }

    @Override
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.adapter_reward_list_item, parent, false);
        return new RewardHolder(view);

    }

    @Override
    public void onBindViewHolder(RewardHolder holder, int position) {
        PromotionDTO promotion = mPromotions.get(position);
        holder.bindPromotion(promotion);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return mPromotions ==  null ? 0 : mPromotions.size();
    }

    public void setPromotions(List<PromotionDTO> promotions) {
        // Does not call notifyDataSetChanged, so callers have to do that for the view to show the
        // new list.
        mPromotions = promotions;
    }

    // *******************************
    //      Callbacks interface
    // *******************************

    public interface PromotionSelectedListener {
        public void onPromotionSelected(PromotionDTO promotion);
    }

    // *******************************
    //   Recycler View Holder class
    // *******************************

    protected class RewardHolder extends RecyclerView.ViewHolder {

        // *******************************
        //         Binding views
        // *******************************

        @Bind(R.id.adapter_reward_kliks_number_text_view) TextView mKliksTextView;
        @Bind(R.id.adapter_reward_description) TextView mDescriptionTextView;

        @BindColor(R.color.colorAccent) int colorTitleActive;
        @BindColor(R.color.colorSemiTransparentDark) int inactive;
        @BindColor(R.color.colorPrimaryDark) int textActive;

        // *******************************
        //           Inner fields
        // *******************************

        private PromotionDTO mPromotion;

        public RewardHolder(View itemView) {
            super(itemView);

            // Binding views
            ButterKnife.bind(this, itemView);

            // mPromotion is read at tap time, so a recycled holder reports the promotion it
            // currently shows, not the one it first held.
            itemView.setOnClickListener(v -> {
                mPromotionSelectedListener.onPromotionSelected(mPromotion);
            });
        }

        public void bindPromotion(PromotionDTO promotion) {
            mPromotion = promotion;
            // The price string resource is used as a format pattern, with the klik count as its
            // only argument.
            String kliks = String.format(mContext.getString(R.string.promotions_kliks_price),
                    mPromotion.getKliks());
            mKliksTextView.setText(kliks);
            mDescriptionTextView.setText(mPromotion.getTitle());
            // A row counts as affordable when the balance is known and covers the price, or when
            // the promotion is free. For example, 50 points against 30 kliks is active, 20 points
            // against 30 kliks is greyed out, and 0 kliks is active even with no balance.
            if ((mBalance != null && mBalance.getPoints() >= mPromotion.getKliks())
                    || mPromotion.getKliks() == 0) {
                mKliksTextView.setTextColor(colorTitleActive);
                mDescriptionTextView.setTextColor(textActive);
            } else {
                // Both texts take the inactive colour here, so a recycled row never keeps the
                // active tint of an earlier promotion.
                mKliksTextView.setTextColor(inactive);
                mDescriptionTextView.setTextColor(inactive);
            }
        }
    }
}
