/*
 * Holds the customization state of one product on its detail screen and turns it into a cart
 * request. The caller attaches the view, runs onCreate, and sets the reference product before any
 * option, ingredient or quantity change, because every change recomputes the price from that
 * product and pushes it to the view. addProduct then asks the view to validate, copies the product
 * with the selected ids, names and per-unit surcharges, and posts one cart event per unit on the
 * default EventBus.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsPresenter extends BasePresenter {
    private ProductDetailsView mView;

    private ProductDTO mChoosenProduct;
    private ProductDTO mReferenceProduct;
    private List<OptionDTO> mSelectedOptions = new ArrayList<>();
    private List<IngredientDTO> mSelectedIngredients = new ArrayList<>();
    private List<ExtraDTO> mSelectedExtras;
    private String mComments;
    private String mDeliveryType;
    private int mQuantity;
    private float mTotal, mOptionsTotal, mExtrasTotal;

    @Inject
    public ProductDetailsPresenter() {

    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if a view of another type is attached.
        mView = (ProductDetailsView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The quantity starts at 1, and setPicker reads it as the picker minimum, so setPicker
        // must run after onCreate.
        mQuantity = 1;
    }

    public void setPicker(NumberPicker picker) {
        picker.setMinValue(mQuantity);
        // Each picker change stores the new quantity and reprices at once, so setReferenceProduct
        // must already have run.
        picker.setOnValueChangedListener((value, anotherValue) -> {
            mQuantity = value;
            updateTotalPrice();
        });
    }

    public void setDeliveryType(final String deliveryType) {
        mDeliveryType = deliveryType;
    }

    public void setReferenceProduct(ProductDTO referenceProduct) {
        mReferenceProduct = referenceProduct;
        mView.setProductBasePrice(referenceProduct.getPrice());
        // Selecting a new reference product resets the extras list but keeps the selected options
        // and ingredients.
        mSelectedExtras = new ArrayList<>();
    }

    public ProductDTO getReferenceProduct() {
        return mReferenceProduct;
    }

    public void setSelectedExtras(Context context, List<ExtraDTO> extras) {
        mSelectedExtras = extras;
        //Adjust price
        updateTotalPrice();
    }

    public void addExtra(IngredientDTO ingredient) {
        mSelectedIngredients.add(ingredient);
        updateTotalPrice();
    }

    public void removeExtra(IngredientDTO ingredient) {
        // List.remove drops only the first equal element, and does nothing if there is none, so an
        // ingredient added twice needs two removals.
        mSelectedIngredients.remove(ingredient);
        updateTotalPrice();
    }

    public void removeAllExtras(List<IngredientDTO> ingredients) {
        for (IngredientDTO ingredient : ingredients) {
            removeExtra(ingredient);
        }
    }

    public void addOption(OptionDTO option) {
        mSelectedOptions.add(option);
        updateTotalPrice();
    }

    public void removeOption(OptionDTO option) {
        mSelectedOptions.remove(option);
        updateTotalPrice();
    }

    public void removeAllOptions(List<OptionDTO> options) {
        for (OptionDTO ingredient : options) {
            removeOption(ingredient);
        }
    }

    public void setComments(Context context, String comments) {
        mComments = comments;
    }

    private void updateTotalPrice() {
        // The price is rebuilt from scratch on every call, so the running totals never drift.
        // Example: a base of 5.0, one option at 1.0, two ingredients at 0.5 and quantity 2 give
        // (5.0 + 1.0 + 0.5 + 0.5) × 2 = 14.0.
        mTotal = mReferenceProduct.getPrice();
        mOptionsTotal = 0;
        mExtrasTotal = 0;

        for (OptionDTO option : mSelectedOptions) {
            mTotal += option.getPrice();
            mOptionsTotal += option.getPrice();
        }

        for (IngredientDTO ingredient : mSelectedIngredients) {
            mTotal += ingredient.getPrice();
            mExtrasTotal += ingredient.getPrice();
        }

        // Only the grand total is multiplied by quantity; mOptionsTotal and mExtrasTotal stay per
        // unit, because addProduct sends them with each single-unit event.
        mTotal *= mQuantity;

        mView.updateTotalPrice(mTotal);
    }

    public void addProduct() {
        if (!mView.validateProduct()) {
            mView.showErrorDialog(R.string.error_order_add_product);
        } else {
            // The comments are read from the view at submit time, which replaces any value set
            // through setComments.
            mComments = mView.getComments();

            ProductRequestDTO product = new ProductRequestDTO();
            product.setCommerceId(mReferenceProduct.getCommerceId());
            product.setId(mReferenceProduct.getId());
            product.setCategoryId(mReferenceProduct.getCategoryId());
            product.setName(mReferenceProduct.getName());
            // The base price is sent apart from the option and extra surcharges, which come from
            // the last repricing. If nothing was ever selected, both surcharges keep their default
            // of 0.
            product.setPrice(mReferenceProduct.getPrice());
            product.setDescription(mReferenceProduct.getDescription());
            product.setExtras(getSelectedExtraIds());
            product.setExtrasDetails(getSelectedExtras());
            product.setOptions(getSelectedOptionIds());
            product.setOptionsDetails(getSelectedOptions());
            product.setExtrasPrices(mExtrasTotal);
            product.setOptionsPrices(mOptionsTotal);
            product.setComments(mComments);

            // The same request object is posted once per unit, so a quantity of 3 adds three cart
            // entries.
            for (int index = 0; index < mQuantity; index++) {
                EventBus.getDefault().post(new ProductAddedToCartEvent(product));
            }
            mView.addProduct();
        }
    }

    private List<String> getSelectedOptionIds() {
        // The id and name helpers walk the same lists in the same order, so the index positions of
        // ids and names match.
        List<String> result = new ArrayList<>();
        for (OptionDTO option : mSelectedOptions) {
            result.add(option.getId());
        }
        return result;
    }

    private List<String> getSelectedOptions() {
        List<String> result = new ArrayList<>();
        for (OptionDTO option : mSelectedOptions) {
            result.add(option.getName());
        }
        return result;
    }

    private List<String> getSelectedExtraIds() {
        List<String> result = new ArrayList<>();
        for (IngredientDTO ingredient : mSelectedIngredients) {
            result.add(ingredient.getId());
        }
        return result;
    }

    private List<String> getSelectedExtras() {
        List<String> result = new ArrayList<>();
        for (IngredientDTO ingredient : mSelectedIngredients) {
            result.add(ingredient.getName());
        }
        return result;
    }
}
