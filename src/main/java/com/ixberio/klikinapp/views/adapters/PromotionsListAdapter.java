/*
 * Shows promotions in a RecyclerView, one row per PromotionDTO, with a title, a description and
 * the first photo loaded by Picasso. Clicks go through a listener that each holder installs once,
 * when it is created. That listener reports whichever promotion the row shows at the moment of the
 * click. The inner holder uses the adapter's context and listener fields directly.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromotionsListAdapter extends RecyclerView.Adapter<PromotionsListAdapter.PromotionHolder> {

    private Context mContext;

    private List<PromotionDTO> mPromotions;

    private BalanceDTO mBalance;

    private PromotionSelectedListener mPromotionSelectedListener;

    public PromotionsListAdapter(Context context, List<PromotionDTO> promotions, BalanceDTO balance) {
        this.mContext = context;
        this.mPromotions = promotions;
        this.mBalance = balance;
    }

    public PromotionSelectedListener getPromotionSelectedListener() {
        return mPromotionSelectedListener;
    }

    public void setPromotionSelectedListener(PromotionSelectedListener promotionSelectedListener) {
        this.mPromotionSelectedListener = promotionSelectedListener;
    }

    @Override
    public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_promotion_list_item, parent, false);
        return new PromotionHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionHolder holder, int position) {
        PromotionDTO promotion = mPromotions.get(position);
        holder.bindPromotion(promotion);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is requested while the list is null.
        return mPromotions == null ? 0 : mPromotions.size();
    }

    /**
     * Swaps only the reference, and the RecyclerView updates after the caller notifies the
     * adapter. Null is accepted here because getItemCount treats it as empty.
     */
    public void setPromotions(List<PromotionDTO> promotions) {
        mPromotions = promotions;
    }

    protected class PromotionHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.colorAccent)
        int colorTitleActive;

        @BindColor(R.color.colorSemiTransparentDark)
        int inactive;

        @BindColor(R.color.colorPrimaryDark)
        int textActive;

        @Bind(R.id.adapter_promotion_title)
        TextView mTitleTextView;

        @Bind(R.id.adapter_promotion_description)
        TextView mDescriptionTextView;

        @Bind(R.id.adapter_promotion_image)
        ImageView mImageImageView;

        private PromotionDTO mPromotion;

        public PromotionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Installed once per holder rather than on each bind. It reads mPromotion and the
            // adapter's listener when clicked, so it follows later rebinds and also picks up a
            // listener set after the rows exist.
            itemView.setOnClickListener(v -> mPromotionSelectedListener.onPromotionSelected(mPromotion));
        }

        public void bindPromotion(PromotionDTO promotion) {
            // Must be stored here because the click handler reads this field to know which
            // promotion the row shows.
            this.mPromotion = promotion;

            this.mTitleTextView.setText(promotion.getTitle());
            this.mDescriptionTextView.setText(mPromotion.getDescription());

            // Without photos any pending load is cancelled and the image view is cleared, so a
            // recycled row does not show the previous promotion's picture.
            if (mPromotion.getPhotos() != null && !mPromotion.getPhotos().isEmpty()) {
                // Only the first photo's URL is loaded. Picasso cancels any earlier request on
                // this ImageView when a new one targets it.
                Picasso.with(mContext).load(mPromotion.getPhotos().get(0).getUrl()).into(mImageImageView);
            } else {
                Picasso.with(mContext).cancelRequest(mImageImageView);
                mImageImageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Receives the PromotionDTO last bound to the row that was clicked.
     */
    public interface PromotionSelectedListener {

        void onPromotionSelected(PromotionDTO promotion);

    }
}
