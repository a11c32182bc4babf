/*
 * Lists ProductRequestDTO items in a RecyclerView, inflating one adapter_product_list_item row per
 * product. Each row is filled with a fixed count of 1, the name, a count of extras and options,
 * and the unit price in the adapter's currency. The inner holder reads the adapter's context and
 * currency directly.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ProductHolder> {

    private Context mContext;

    private List<ProductRequestDTO> mProducts;

    private String mCurrency;

    public ProductsListAdapter(Context context, List<ProductRequestDTO> products, String currency) {
        this.mContext = context;
        this.mProducts = products;
        this.mCurrency = currency;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_product_list_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        // The position indexes mProducts directly, so the list must not shrink before the adapter
        // is notified.
        ProductRequestDTO product = mProducts.get(position);
        holder.bindProduct(product);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Replaces only the list reference, and the view changes after the caller notifies the
     * adapter.
     */
    public void setProducts(List<ProductRequestDTO> products) {
        mProducts = products;
    }

    protected class ProductHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_item_number)
        TextView mNumberTextView;

        @Bind(R.id.product_item_name)
        TextView mNameTextView;

        @Bind(R.id.product_item_price)
        TextView mPriceTextView;

        @Bind(R.id.product_item_extras)
        TextView mExtrasTextView;

        private ProductRequestDTO mProduct;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(ProductRequestDTO product) {
            this.mProduct = product;

            // The count column reads 1 for every row, whatever the product.
            this.mNumberTextView.setText("1");

            this.mNameTextView.setText(product.getName());

            // The extras text is only set when there are extras or options, and is cleared
            // otherwise.
            if (product.getExtras().size() > 0 || product.getOptions().size() > 0) {
                // my_orders_adapter_extras receives the extras count and then the options count,
                // so 2 extras and 1 option pass 2 and 1.
                String extrasCount = String.format(mContext.getString(R.string.my_orders_adapter_extras), product.getExtras().size(), product.getOptions().size());
                this.mExtrasTextView.setText(extrasCount);
            } else {
                this.mExtrasTextView.setText("");
            }

            // The price is scaled by 0.01 and is not multiplied by any quantity, so 1250 passes
            // 12.5 to the set_price format together with the currency text.
            String priceString = String.format(mContext.getString(R.string.set_price), product.getPrice() * 0.01f, new Currency(mCurrency).getLocaleValue(mContext));
            this.mPriceTextView.setText(priceString);
        }
    }

}
