/*
 * Lists the products of one category in a RecyclerView, showing each product's name, price,
 * description, optional photo and how many times it was already chosen. onBindViewHolder hands the
 * product at a position to ProductHolder.bindProduct. That method counts matching ids in the
 * chosen-ids list, formats the price with the currency, and makes the image open a photo dialog.
 * Tapping the row or the add button reports the product through Callbacks. The product list and
 * the chosen ids are held by reference and replaced together by setProducts.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsByCategoryListAdapter extends RecyclerView.Adapter<ProductsByCategoryListAdapter.ProductHolder>{

    private Context mContext;
    private List<ProductDTO> mProducts;
    /**
     * The same id may appear several times; each occurrence counts as one more unit of that
     * product already chosen.
     */
    private List<String> mAlreadyChoosenIds;
    /**
     * Passed to Currency on every bind to get the localized value shown beside the price.
     */
    private String mCurrency;
    private Callbacks mCallbacks;

    public ProductsByCategoryListAdapter(Context context, List<ProductDTO> products, List<String> alreadyChoosenIds, String currency, Callbacks callbacks) {
        mContext = context;
        mProducts = products;
        mAlreadyChoosenIds = alreadyChoosenIds;
        mCurrency = currency;
        mCallbacks = callbacks;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.adapter_product_order_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductDTO product = mProducts.get(position);
        holder.bindProduct(product);
    }

    @Override
    public int getItemCount() {
        return mProducts == null ? 0:mProducts.size();
    }

    /**
     * Both lists are swapped without notifying the RecyclerView, so counts and rows change only
     * after the caller calls a notify method.
     */
    public void setProducts(List<ProductDTO> products, List<String> choosenIds) {
        mProducts = products;
        mAlreadyChoosenIds = choosenIds;
    }

    protected class ProductHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_item_number) TextView mNumberTextView;

        @Bind(R.id.product_item_name) TextView mNameTextView;
        @Bind(R.id.product_item_price) TextView mPriceTextView;
        @Bind(R.id.product_item_description) TextView mDescriptionTextView;
        @Bind(R.id.product_item_image) ImageView mProductItemImage;
        @Bind(R.id.product_item_add_button) Button mProductItemAddButton;

        private ProductDTO mProduct;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, the listener reads mProduct at tap time, so it reports the
            // product bound most recently.
            itemView.setOnClickListener(v -> mCallbacks.onProductSelected(mProduct));
        }

        public void bindProduct(final ProductDTO product) {
            mProduct = product;

            // Example: chosen ids ["a","b","a"] and product "a" give 2, so the badge shows "2";
            // with 0 the badge is GONE and takes no space.
            int alreadyChoosen = getAlreadyChoosen(product.getId());
            if(alreadyChoosen > 0) {
                mNumberTextView.setVisibility(View.VISIBLE);
                mNumberTextView.setText(String.valueOf(alreadyChoosen));
            } else {
                mNumberTextView.setVisibility(View.GONE);
            }

            mNameTextView.setText(product.getName());
            // The price is in hundredths: 1250 * 0.01f gives 12.5, which the set_price pattern
            // formats first, followed by the currency value.
            String priceString = String.format(mContext.getString(R.string.set_price),
                    product.getPrice() * 0.01f,
                    new Currency(mCurrency).getLocaleValue(mContext));
            mPriceTextView.setText(priceString);
            mDescriptionTextView.setText(product.getDescription());

            if(mProduct.getPhoto() != null) {
                mProductItemImage.setVisibility(View.VISIBLE);
                mProductItemImage.setOnClickListener(v -> openPhotoDialog());
            } else {
                // INVISIBLE, unlike GONE, keeps the image's space in the row.
                mProductItemImage.setVisibility(View.INVISIBLE);
            }

            mProductItemAddButton.setOnClickListener(v -> mCallbacks.onProductSelected(mProduct));
        }

        /**
         * A linear scan with equals; a null list yields 0.
         */
        private int getAlreadyChoosen(String productId) {
            int result = 0;
            if(mAlreadyChoosenIds != null) {
                for (String id: mAlreadyChoosenIds) {
                    if(id.equals(productId)) {
                        result++;
                    }
                }
            }
            return result;
        }

        private void openPhotoDialog() {
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setView(R.layout.dialog_image)
                    .setPositiveButton(R.string.close, null)
                    .create();
            // The dialog has to be shown before the lookups below, because the layout given to
            // setView is only inflated then; before that, findViewById returns null.
            dialog.show();

            ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
            // The progress indicator in the dialog layout is hidden straight away, and Picasso
            // fills the image on its own.
            dialog.findViewById(R.id.progress).setVisibility(View.GONE);
            // This is reached only through the image listener, which bindProduct sets only when
            // getPhoto() is non-null.
            Picasso.with(mContext).load(mProduct.getPhoto().getThumbnails().getLarge()).into(imageView);
        }
    }

    /**
     * Implemented by the host; it receives the product for both a row tap and an add-button tap.
     */
    public interface Callbacks {
        void onProductSelected(ProductDTO product);
    }
}
