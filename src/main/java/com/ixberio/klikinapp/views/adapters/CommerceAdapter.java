/*
 * Displays commerces in a RecyclerView, using one of two row layouts chosen by the direction value
 * given at construction. Each holder binds its views, then bindCommerce fills in the name, the
 * points, the promotion and reward counts, an address line and an image loaded through Picasso. In
 * the footbar layout it also sets a favorite marker. A tap on a row passes the commerce currently
 * bound to that holder to the selection listener, so the listener needs to be set before rows are
 * tapped.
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
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class CommerceAdapter extends RecyclerView.Adapter<CommerceAdapter.CommerceHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it on every call.
     */
    private List<CommerceDTO> mCommerces;

    // 0 uses the footbar item layout, any other value the list item layout
    private int mDirection;

    private CommerceSelectedListener mCommerceSelectedListener;

    public CommerceAdapter(Context context, List<CommerceDTO> commerces, int direction) {

        mCommerces = commerces;
        mContext = context;
        mDirection = direction;
    }

    /**
     * Sets the direction to 1, so rows use the list item layout.
     */
    public CommerceAdapter(Context context, List<CommerceDTO> commerces) {

        mCommerces = commerces;
        mContext = context;
        mDirection = 1;
    }

    public CommerceSelectedListener getCommerceSelectedListener() {

        return mCommerceSelectedListener;
    }

    public void setCommerceSelectedListener(CommerceSelectedListener commerceSelectedListener) {

        mCommerceSelectedListener = commerceSelectedListener;
    }

    /**
     * Reads only the first commerce's category. A null or empty list yields an empty string.
     */
    public String getCategory() {

        return mCommerces == null || mCommerces.isEmpty() ? "" : mCommerces.get(0).getCategory();
    }

    @Override
    public CommerceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view;
        if (mDirection == 0) {
            view = layoutInflater.inflate(R.layout.adapter_commerce_footbar_item, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.adapter_commerce_list_item, parent, false);
        }
        return new CommerceHolder(view);
    }

    @Override
    public void onBindViewHolder(CommerceHolder holder, int position) {

        CommerceDTO commerce = mCommerces.get(position);
        holder.bindCommerce(commerce);
    }

    @Override
    public int getItemCount() {

        return mCommerces.size();
    }

    /**
     * Swaps the list reference only; no change notification is sent here.
     */
    public void setCommerces(List<CommerceDTO> commerces) {

        this.mCommerces = commerces;
    }

    protected class CommerceHolder extends RecyclerView.ViewHolder {

        @Inject
        PointsRepository mPointsRepository;

        @Bind(R.id.commerce_title_text_view)
        TextView mCommerceTitleTextView;
        @Bind(R.id.commerce_description_text_view)
        TextView mCommerceDescriptionTextView;
        @Bind(R.id.image)
        ImageView mImage;
        /**
         * Not bound by ButterKnife. The constructor sets it only for direction 0, and it is used
         * only when the direction is 0.
         */
        ImageView mFavImageView;
        @Bind(R.id.kliks_text_view)
        TextView mKliksTextView;
        @Bind(R.id.rewards_text_view)
        TextView mRewardsTextView;
        @Bind(R.id.promotions_text_view)
        TextView mPromotionsTextView;

        private CommerceDTO mCommerce;

        public CommerceHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            // The lambda reads mCommerce at tap time, so a recycled holder reports the commerce it
            // currently shows.
            itemView.setOnClickListener(view -> mCommerceSelectedListener.onCommerceSelected(mCommerce));

            if (mDirection == 0) {
                mFavImageView = (ImageView) itemView.findViewById(R.id.fav_image_view);
            }
        }

        public void bindCommerce(CommerceDTO commerce) {

            mCommerce = commerce;
            mCommerceTitleTextView.setText(mCommerce.getName());

            // Zero or negative points hide the kliks line. With 40 points, for example, 40 is
            // formatted into the kliks string.
            if (mCommerce.getPoints() > 0) {
                mKliksTextView.setVisibility(View.VISIBLE);
                mKliksTextView.setText(String.format(mContext.getString(R.string.details_kliks), +
                        mCommerce.getPoints()));
            } else {
                mKliksTextView.setVisibility(View.GONE);
            }

            // Null and empty promotion or reward lists hide their lines. Otherwise only the list
            // size is shown, so three promotions give 3.
            if (mCommerce.getPromotions() != null && mCommerce.getPromotions().size() > 0) {
                mPromotionsTextView.setVisibility(View.VISIBLE);
                mPromotionsTextView.setText(String.format(mContext.getString(R.string
                                .details_promotions),
                        mCommerce.getPromotions().size()));
            } else {
                mPromotionsTextView.setVisibility(View.GONE);
            }

            if (mCommerce.getRewards() != null && mCommerce.getRewards().size() > 0) {
                mRewardsTextView.setVisibility(View.VISIBLE);
                mRewardsTextView.setText(String.format(mContext.getString(R.string
                                .details_rewards),
                        mCommerce.getRewards().size()));
            } else {
                mRewardsTextView.setVisibility(View.GONE);
            }

            // Joins the address as "S - Z C" for street S, zip Z and city C, so the commerce's
            // address object must be non-null.
            String address = mCommerce.getAddress().getStreet() + " - " + mCommerce
                    .getAddress().getZip() + " " + mCommerce.getAddress().getCity();

            mCommerceDescriptionTextView.setText(address);

            // The first photo's large thumbnail wins over the logo. With neither, the image view
            // is cleared and any pending load into it is cancelled.
            if (mCommerce.getPhotos() != null && mCommerce.getPhotos().size() > 0 && mCommerce.getPhotos()
                    .get(0).getThumbnails() != null) {
                Picasso.with(mContext).
                        load(mCommerce.getPhotos().get(0).getThumbnails().getLarge())
                        .into(mImage);
            } else if (mCommerce.getLogo() != null && mCommerce.getLogo().getThumbnails() != null) {
                Picasso.with(mContext).
                        load(mCommerce.getLogo().getThumbnails().getLarge())
                        .into(mImage);
            } else {
                Picasso.with(mContext).cancelRequest(mImage);
                mImage.setImageDrawable(null);
            }

            // Updated only in the footbar layout, where mFavImageView was looked up.
            if (mDirection == 0) mFavImageView.setVisibility(mCommerce.isFavorite() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the commerce of the tapped row; set through setCommerceSelectedListener.
     */
    public interface CommerceSelectedListener {

        void onCommerceSelected(CommerceDTO commerce);
    }
}
