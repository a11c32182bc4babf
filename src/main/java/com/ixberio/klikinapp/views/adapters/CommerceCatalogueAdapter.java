/*
 * Shows a list of catalogue categories, one row per category, each holding a header and a stack of
 * product lines built on the fly. The adapter hands each category from the shared list to a
 * recycled holder. The holder sets the header and refills its product layout with one inflated
 * view per product, formatting each price with the adapter's currency code.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;

import java.util.List;

public class CommerceCatalogueAdapter extends RecyclerView.Adapter<CommerceCatalogueAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<CatalogueCategoryDTO> mCategoryList;
    private Context                    mContext;
    /**
     * Currency code applied to every product price in every category.
     */
    private String                     mCurrency;

    public CommerceCatalogueAdapter(Context context, List<CatalogueCategoryDTO> mCategoryList, String currency) {
        this.mCategoryList = mCategoryList;
        this.mContext = context;
        this.mCurrency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commerce_catalogue_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CatalogueCategoryDTO catalogueCategory = mCategoryList.get(position);
        holder.bindCategory(catalogueCategory);
    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.headerText)
        TextView     headerText;
        @Bind(R.id.productsLayout)
        LinearLayout productsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategory(CatalogueCategoryDTO catalogueCategory) {
            headerText.setText(catalogueCategory.getName());

            // Holders are reused for other categories, so the old product views are cleared first;
            // otherwise new products would be added below the previous category's ones.
            productsLayout.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            Stream.of(catalogueCategory.getProducts()).forEach(product -> {
                View itemView = layoutInflater.inflate(R.layout.adapter_comerce_catalogue_item_product, null, false);

                // Each product gets its own view inflated without a parent, and it joins the
                // layout only through addView below. A stored price of 1250 reaches the format
                // string as 12.5f.
                TextView productNameText = (TextView) itemView.findViewById(R.id.productNameText);
                TextView productPriceText = (TextView) itemView.findViewById(R.id.productPriceText);
                productNameText.setText(product.getName());
                // the price is given in hundredths of the currency unit
                productPriceText.setText(String.format(mContext.getString(R.string.catalogue_product_price), product.getPrice() * 0.01f, new Currency(mCurrency).getLocaleValue(mContext)));
                productsLayout.addView(itemView);
            });
        }
    }
}
