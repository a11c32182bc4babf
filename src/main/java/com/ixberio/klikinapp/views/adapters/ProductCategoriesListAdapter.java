/*
 * Shows product categories in a RecyclerView, one item per category with its name on a button and
 * its large thumbnail behind it. onCreateViewHolder inflates the item layout and binds its views,
 * onBindViewHolder hands the category at that position to the holder, and a button tap reports the
 * category through Callbacks. The category list is held by reference, not copied.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCategoriesListAdapter extends RecyclerView.Adapter<ProductCategoriesListAdapter.ProductCategoryHolder>{

    private Context mContext;
    private List<ProductCategoryDTO> mCategories;
    private Callbacks mCallbacks;

    public ProductCategoriesListAdapter(Context context, List<ProductCategoryDTO> categories, Callbacks callbacks) {
        mContext = context;
        mCategories = categories;
        mCallbacks = callbacks;
    }

    @Override
    public ProductCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.adapter_order_category_item, parent, false);
        return new ProductCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductCategoryHolder holder, int position) {
        ProductCategoryDTO category = mCategories.get(position);
        holder.bindCategory(category);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until categories are set.
        return mCategories == null ? 0:mCategories.size();
    }

    /**
     * Only the reference is swapped and the RecyclerView is not notified, so rows refresh only
     * after the caller calls a notify method.
     */
    public void setProductCategories(List<ProductCategoryDTO> categories) {
        mCategories = categories;
    }

    protected class ProductCategoryHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.order_category_background) ImageView mImage;
        @Bind(R.id.order_category_button) Button mButton;

        private ProductCategoryDTO mCategory;

        public ProductCategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategory(final ProductCategoryDTO category) {
            mCategory = category;

            mButton.setText(mCategory.getName());
            // The listener captures the category passed in and is replaced on each bind, so a
            // recycled holder reports the category it currently shows.
            mButton.setOnClickListener(v -> mCallbacks.onCategorySelected(category));

            // Without thumbnails no image is loaded, and the image view is cleared.
            if(mCategory.getPhoto() != null && mCategory.getPhoto().getThumbnails() != null) {
                Picasso.with(mContext).load(mCategory.getPhoto().getThumbnails().getLarge()).into(mImage);
            } else {
                // Cancelling stops a load still running from an earlier bind of this recycled
                // view, which would otherwise draw the previous category's picture over the
                // cleared image.
                Picasso.with(mContext).cancelRequest(mImage);
                mImage.setImageDrawable(null);
            }
        }
    }

    /**
     * Implemented by the host to react when a category button is tapped.
     */
    public interface Callbacks {
        void onCategorySelected(ProductCategoryDTO category);
    }
}
