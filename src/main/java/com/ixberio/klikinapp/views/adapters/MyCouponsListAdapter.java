/*
 * Shows the user's coupons as rows with the commerce name, the promotion title and description, an
 * optional end date and the promotion's first photo, and it reports taps to a listener.
 * onBindViewHolder passes each coupon to a holder, which fills its views from the coupon and
 * remembers it. A click on the row sends that remembered coupon to whatever listener is set on the
 * adapter at that moment.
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
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.ImagesDTO;
import com.ixberio.klikinapp.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCouponsListAdapter extends RecyclerView.Adapter<MyCouponsListAdapter.CouponHolder> {
    private Context mContext;
    private List<CouponDTO> mCoupons;
    private CouponSelectedListener mCouponSelectedListener;
    /**
     * One date formatter built from the adapter's context and shared by every holder for the end
     * date text.
     */
    public DateUtils dateUtils;

    public MyCouponsListAdapter(Context mContext, List<CouponDTO> mCoupons) {
        this.mContext = mContext;
        this.mCoupons = mCoupons;
        this.dateUtils = new DateUtils(mContext);
    }

    public CouponSelectedListener getCouponSelectedListener() {
        return mCouponSelectedListener;
    }

    /**
     * The listener is read at click time rather than when holders are built, so it can be set
     * after the list shows. It must be set before any row is tapped.
     */
    public void setCouponSelectedListener(CouponSelectedListener mCouponSelectedListener) {
        this.mCouponSelectedListener = mCouponSelectedListener;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_coupons_list_item, parent, false);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        CouponDTO message = mCoupons.get(position);
        holder.bindCoupon(message);
    }

    @Override
    public int getItemCount() {
        return mCoupons.size();
    }

    /**
     * Replaces the coupon list without notifying the RecyclerView, so the caller must refresh the
     * adapter afterwards.
     */
    public void setMessages(List<CouponDTO> mCoupons) {
        this.mCoupons = mCoupons;
    }

    protected class CouponHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.coupon_commerce_text_view)
        TextView mCommerceTextView;

        @Bind(R.id.coupon_title_text_view)
        TextView mTitleTextView;

        @Bind(R.id.coupon_description_text_view)
        TextView mDescriptionTextView;

        @Bind(R.id.coupon_date_end_text_view)
        TextView mDateEndTextView;

        @Bind(R.id.coupon_image_view)
        ImageView mImageImageView;

        private CouponDTO mCoupon;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> mCouponSelectedListener.onPromotionSelected(mCoupon));
        }

        public void bindCoupon(CouponDTO coupon) {
            mCoupon = coupon;
            // getPromotion must not return null here, because the title, the description and the
            // photo are all read from it.
            mTitleTextView.setText(coupon.getPromotion().getTitle());
            mDescriptionTextView.setText(coupon.getPromotion().getDescription());
            if (coupon.getCommerce() != null && coupon.getCommerce().getName() != null) {
                mCommerceTextView.setText(coupon.getCommerce().getName());
            }

            // The end date view is hidden when either the period or its end is missing. Otherwise
            // it is made visible again, because a reused holder may have hidden it for an earlier
            // coupon.
            if (coupon.getPeriod() == null || coupon.getPeriod().getEnd() == null) {
                mDateEndTextView.setVisibility(View.GONE);
            } else {
                String validDate = String.format(mContext.getString(R.string.my_coupons_valid_until),
                    dateUtils.getFormattedDate(coupon.getPeriod().getEnd()));
                mDateEndTextView.setText(validDate);
                mDateEndTextView.setVisibility(View.VISIBLE);
            }

            ImagesDTO image = coupon.getPromotion().getFirstPhoto();
            if (image != null && image.getUrl() != null && !image.getUrl().isEmpty()) {
                Picasso.with(mContext).load(image.getUrl()).into(mImageImageView);
            }
        }
    }

    public interface CouponSelectedListener {
        void onPromotionSelected(CouponDTO coupon);
    }
}
