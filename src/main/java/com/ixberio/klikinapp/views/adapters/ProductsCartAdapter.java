/*
 * Shows the cart as a RecyclerView list, one row per CartProductDTO, with the name, total price,
 * options, extras, comments and a quantity picker. The adapter holds the list, the currency code
 * and an amount listener, and its inner holder reads them from the enclosing instance. Each bind
 * draws the row and installs a picker callback, which writes the new amount into the product,
 * calls the amount listener, redraws the row's price and posts an add or remove event on the
 * default EventBus. The callback calls the listener directly, so setOnProductAmountChangedListener
 * belongs before any picker is touched.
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
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProductsCartAdapter extends RecyclerView.Adapter<ProductsCartAdapter.CartProductHolder> {

    private Context mContext;

    private List<CartProductDTO> mProducts;

    private String mCurrency;

    private ProductAmountChangedListener mOnProductAmountChangedListener;

    public ProductsCartAdapter(Context context, List<CartProductDTO> products, String currency) {
        this.mContext = context;
        this.mProducts = products;
        this.mCurrency = currency;
    }

    @Override
    public CartProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_cart_list_item, parent, false);
        return new CartProductHolder(view);
    }

    @Override
    public void onBindViewHolder(CartProductHolder holder, int position) {
        CartProductDTO product = mProducts.get(position);
        holder.bindProduct(product);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public void setOnProductAmountChangedListener(ProductAmountChangedListener listener) {
        mOnProductAmountChangedListener = listener;
    }

    /**
     * Swaps only the list reference, and the rows change after the caller notifies the adapter.
     */
    public void setProducts(List<CartProductDTO> products) {
        mProducts = products;
    }

    protected class CartProductHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cart_item_name)
        TextView mNameTextView;

        @Bind(R.id.cart_item_price)
        TextView mPriceTextView;

        @Bind(R.id.cart_item_comments)
        TextView mCommentsTextView;

        @Bind((R.id.cart_item_options))
        TextView mOptionsTextView;

        @Bind((R.id.cart_item_extras))
        TextView mExtrasTextView;

        @Bind(R.id.cart_item_counter)
        NumberPicker mPicker;

        private CartProductDTO mProduct;

        public CartProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(CartProductDTO cartProduct) {
            // Kept in a field because the picker callback and updateTotalPrice read the product
            // after this method returns.
            mProduct = cartProduct;

            this.mNameTextView.setText(cartProduct.getProduct().getName());

            updateTotalPrice();

            setOptions(cartProduct.getProduct().getOptionsString());

            setExtras(cartProduct.getProduct().getExtrasString());

            setComments(cartProduct.getProduct().getComments());

            this.mPicker.setCurrentValue(cartProduct.getAmount());
            // The amount is stored first, so the listener and updateTotalPrice already see the new
            // value.
            this.mPicker.setOnValueChangedListener((newValue, lastValue) -> {
                mProduct.setAmount(newValue);
                mOnProductAmountChangedListener.onProductAmountChanged();

                updateTotalPrice();

                // A rise posts ProductAddedToCartEvent, while a fall or no change posts
                // ProductRemovedFromCartEvent: going from 2 to 3 adds, and going from 3 to 2
                // removes.
                if (newValue - lastValue > 0) {
                    EventBus.getDefault().post(new ProductAddedToCartEvent(mProduct.getProduct()));
                } else {
                    EventBus.getDefault().post(new ProductRemovedFromCartEvent(mProduct.getProduct()));
                }
            });
        }

        /**
         * Adds the unit price to the extras and options prices, scales the sum by 0.01 and
         * multiplies by the amount. For example, 250 + 100 + 50 with amount 3 gives 400 * 0.01 * 3
         * = 12.0, which set_price then formats with the currency text. The arithmetic is done in
         * float, so large totals can drop small digits.
         */
        private void updateTotalPrice() {
            float price = (mProduct.getProduct().getPrice() + mProduct.getProduct().getExtrasPrices() + mProduct.getProduct().getOptionsPrices()) * 0.01f * mProduct.getAmount();
            String priceString = String.format(mContext.getString(R.string.set_price), price, new Currency(mCurrency).getLocaleValue(mContext));
            this.mPriceTextView.setText(priceString);
        }

        private void setOptions(String options) {
            // Empty options hide the view with GONE so it takes no space. The else branch makes
            // the view visible again because a recycled row may have hidden it.
            if (ValidationUtils.isEmpty(options)) {
                mOptionsTextView.setVisibility(View.GONE);
            } else {
                mOptionsTextView.setVisibility(View.VISIBLE);
                mOptionsTextView.setText(options);
            }
        }

        private void setExtras(String extras) {
            if (ValidationUtils.isEmpty(extras)) {
                mExtrasTextView.setVisibility(View.GONE);
            } else {
                mExtrasTextView.setVisibility(View.VISIBLE);
                // Extras and comments are lowercased for display, while options are shown as
                // given.
                mExtrasTextView.setText(extras.toLowerCase());
            }
        }

        private void setComments(String comments) {
            if (ValidationUtils.isEmpty(comments)) {
                mCommentsTextView.setVisibility(View.GONE);
            } else {
                mCommentsTextView.setVisibility(View.VISIBLE);
                mCommentsTextView.setText(comments.toLowerCase());
            }
        }
    }

    /**
     * Called with no arguments after each picker change, once the product's amount has been
     * updated, so the receiver reads the amounts from the products.
     */
    public interface ProductAmountChangedListener {

        void onProductAmountChanged();

    }

}
