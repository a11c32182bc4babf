/*
 * Shows one product in a RecyclerView. Position 0 is a header with name, description and price,
 * the last position is a footer for comments, and each position between them is one option or
 * extra group. ItemViewHolder records each group's picks in mProductItemsMap and forwards every
 * add or remove to the presenter. validateProduct later checks those picks against each group's
 * min and max. Comments reach mComments on every text change, and reach the presenter only on an
 * editor action.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductItemGroup;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;


    private Context mContext;
    private ProductDTO mProduct;
    /**
     * Option groups come first, then extras; the group at index i is shown at adapter position i +
     * 1.
     */
    private List<ProductItemGroup> mProductItemGroupList;
    private String mCurrency;

    /**
     * Each group's list holds one entry per pick. A group gets a key only once bindGroup has run
     * for it, so validateProduct does not see groups that were never bound.
     */
    private Map<ProductItemGroup, List<ProductItem>> mProductItemsMap = new HashMap<>();

    private ProductDetailsPresenter mPresenter;
    /**
     * Null until the footer's text first changes.
     */
    private String mComments;

    public ProductDetailsAdapter(Context context,
                                 ProductDTO product,
                                 String currency,
                                 ProductDetailsPresenter presenter) {
        this.mContext = context;
        this.mProduct = product;
        this.mCurrency = currency;
        this.mPresenter = presenter;

        // The groups are copied into a new list here, so lists added to the product later are not
        // shown.
        mProductItemGroupList = new ArrayList<>();
        mProductItemGroupList.addAll(product.getOptionGroups());
        mProductItemGroupList.addAll(product.getExtras());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.nameText.setText(mProduct.getName());
            headerViewHolder.descriptionText.setText(mProduct.getDescription());
            // Prices are held in hundredths, so a price of 1250 is passed to the format as 12.5.
            headerViewHolder.priceText.setText(String.format(mContext.getString(R.string.set_price),
                    mProduct.getPrice() * 0.01F,
                    new Currency(mCurrency).getLocaleValue(mContext)));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The listener is set again on every bind. Returning false leaves the action
            // unconsumed, so the editor's default handling still runs.
            footerViewHolder.commentsText.setOnEditorActionListener((v, actionId, event) -> {
                mPresenter.setComments(mContext, v.getText().toString());
                return false;
            });
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Shifted by one for the header, so position 1 shows group 0.
            itemViewHolder.bindGroup(mProductItemGroupList.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Stays null for any viewType other than the three constants, which are the only values
        // getItemViewType returns.
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_header, parent, false);
                vh = new HeaderViewHolder(v);
                break;
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_group, parent, false);
                vh = new ItemViewHolder(v);
                break;
            case TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_footer, parent, false);
                vh = new FooterViewHolder(v);
                break;
        }

        return vh;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header and one for the footer; with 3 groups the count is 5 and the
        // footer sits at position 4.
        return mProductItemGroupList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        else if(isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Returns false at the first bound group whose pick count is below its min, or above its max
     * when that max is positive; a max of 0 sets no upper limit. For example, min 1 and max 2 with
     * 3 picks gives false, and an empty map gives true.
     */
    public boolean validateProduct() {
        boolean res = true;

        for(ProductItemGroup productItemGroup : mProductItemsMap.keySet()) {
            List<ProductItem> productItemList = mProductItemsMap.get(productItemGroup);
            int size = productItemList.size();

            if (size < productItemGroup.getMin() ||
                    (size > productItemGroup.getMax() && productItemGroup.getMax() > 0)) {

                res = false;
                break;
            }
        }

        return res;
    }

    public String getComments() {
        return mComments;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        // The last position, one past the final group.
        return position == mProductItemGroupList.size() + 1;
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind((R.id.product_details_price))
        TextView priceText;

        @Bind(R.id.product_details_name)
        TextView nameText;

        @Bind(R.id.product_details_description)
        TextView descriptionText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_details_comments)
        EditText commentsText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The watcher is added once, when the holder is created, so a reused footer holder
            // does not gather more watchers on each bind.
            commentsText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the whole current text, not just the changed part.
                    mComments = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.group_name)
        TextView groupName;

        @Bind(R.id.group_min)
        TextView groupMin;

        @Bind(R.id.group_max)
        TextView groupMax;

        @Bind(R.id.group_free_text)
        TextView groupFreeText;

        @Bind(R.id.group_items_layout)
        LinearLayout groupItemsList;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binding resets this group's picks to an empty list and takes back each item's earlier
         * pick through the updateItem call below, so the stored picks reflect only this bind.
         */
        public void bindGroup(ProductItemGroup productItemGroup) {
            // These values are local to one bind. The radio list collects this group's radio
            // buttons so that selectOneItem can uncheck the others, and selectedCount is shared by
            // the group's picker listeners to enforce the max.
            final List<RadioButton> radioButtonList = new ArrayList<>();
            // A group whose min and max are both 1 counts as pick-exactly-one.
            final boolean selectOnlyOne = productItemGroup.getMin() == 1 && productItemGroup.getMax() == 1;
            final AtomicInteger selectedCount = new AtomicInteger(0);

            groupName.setText(productItemGroup.getName());

            mProductItemsMap.put(productItemGroup, new ArrayList<>());

            // A reused holder may still hold the item rows of the group it showed before.
            groupItemsList.removeAllViews();

            for(ProductItem productItem : productItemGroup.getItems()) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_product_details_group_item, null, false);

                TextView itemName = (TextView) itemView.findViewById(R.id.group_item_name);
                TextView itemPrice = (TextView) itemView.findViewById(R.id.group_item_price);
                RadioButton itemRadio = (RadioButton) itemView.findViewById(R.id.group_item_radio);
                NumberPicker itemQty = (NumberPicker) itemView.findViewById(R.id.quantity_picker);

                itemName.setText(productItem.getName());
                itemPrice.setText(String.format(mContext.getString(R.string.set_price),
                        productItem.getPrice() * 0.01F,
                        new Currency(mCurrency).getLocaleValue(mContext)));

                // A pick-one group shows the select-one text in place of the limits. Otherwise
                // each limit shows only when it is positive, so min 0 with max 3 shows only the
                // max line.
                if (selectOnlyOne) {
                    groupFreeText.setText(R.string.group_select_one);
                    groupFreeText.setVisibility(View.VISIBLE);
                    groupMin.setVisibility(View.GONE);
                    groupMax.setVisibility(View.GONE);
                } else {
                    groupFreeText.setVisibility(View.GONE);

                    if (productItemGroup.getMin() > 0) {
                        groupMin.setVisibility(View.VISIBLE);
                        groupMin.setText(String.format(mContext.getString(R.string.group_min),
                                String.valueOf(productItemGroup.getMin())));
                    } else {
                        groupMin.setVisibility(View.GONE);
                    }

                    if (productItemGroup.getMax() > 0) {
                        groupMax.setVisibility(View.VISIBLE);
                        groupMax.setText(String.format(mContext.getString(R.string.group_max),
                                String.valueOf(productItemGroup.getMax())));
                    } else {
                        groupMax.setVisibility(View.GONE);
                    }
                }

                // Only options in a pick-one group get a radio button. An extra in such a group,
                // and every item in any other group, gets a quantity picker.
                if (selectOnlyOne && (productItem instanceof OptionDTO)) {
                    itemRadio.setVisibility(View.VISIBLE);
                    itemQty.setVisibility(View.GONE);
                    radioButtonList.add(itemRadio);

                    itemRadio.setOnClickListener(v ->
                            selectOneItem(productItemGroup, productItem, itemRadio, radioButtonList));

                } else {
                    itemRadio.setVisibility(View.GONE);
                    itemQty.setVisibility(View.VISIBLE);

                    // Each picker change passes its new and previous values, so each step becomes
                    // one updateItem call.
                    itemQty.setOnValueChangedListener((int newValue, int lastValue) ->
                            updateItem(itemQty, productItemGroup, productItem, selectedCount, newValue, lastValue));
                }

                // Takes back an earlier pick of every item when it is bound (1 over 1 goes to the
                // remove branch), as its new picker starts at 0. The count these removals take
                // below zero is set back to 0 after the loop.
                updateItem(itemQty, productItemGroup, productItem, selectedCount, 1, 1);

                groupItemsList.addView(itemView);
            }
            selectedCount.set(0);
        }

        /**
         * The clicked radio becomes the only one checked. The presenter drops every item of the
         * group and adds back the chosen one, and the group's stored picks become just that item.
         */
        private void selectOneItem(ProductItemGroup productItemGroup,
                                   ProductItem productItem,
                                   RadioButton radioButton,
                                   List<RadioButton> radioButtonList) {

            Stream.of(radioButtonList)
                    .forEach(radio -> radio.setChecked(radio.equals(radioButton)));

            if (productItem instanceof OptionDTO) {
                mPresenter.removeAllOptions(Stream.of(productItemGroup.getItems())
                        .map(item -> (OptionDTO) item)
                        .collect(Collectors.toList()));
                mPresenter.addOption((OptionDTO) productItem);
            } else if (productItem instanceof IngredientDTO) {
                mPresenter.removeAllExtras(Stream.of(productItemGroup.getItems())
                        .map(item -> (IngredientDTO) item)
                        .collect(Collectors.toList()));
                mPresenter.addExtra((IngredientDTO) productItem);
            }

            mProductItemsMap.get(productItemGroup).clear();
            mProductItemsMap.get(productItemGroup).add(productItem);
        }

        /**
         * Only the direction of the change matters, so each call adds or removes one pick whatever
         * the size of the step. A rise is refused while the count is already at a positive max:
         * with max 2 and 2 picks, a picker moving from 1 to 2 is set back to 1 and nothing is
         * recorded. A fall is never refused. List.remove drops one matching entry, and an item
         * that is neither an option nor an extra changes nothing.
         */
        private void updateItem(NumberPicker numberPicker,
                                ProductItemGroup productItemGroup,
                                ProductItem productItem,
                                AtomicInteger selectedCount,
                                int newValue,
                                int lastValue) {

            if (newValue > lastValue && selectedCount.get() >= productItemGroup.getMax() && productItemGroup.getMax() > 0) {
                numberPicker.setCurrentValue(lastValue);
            } else if (productItem instanceof IngredientDTO) {
                if (newValue > lastValue) {
                    mPresenter.addExtra((IngredientDTO) productItem);
                    mProductItemsMap.get(productItemGroup).add(productItem);
                    selectedCount.incrementAndGet();
                } else {
                    mPresenter.removeExtra((IngredientDTO) productItem);
                    mProductItemsMap.get(productItemGroup).remove(productItem);
                    selectedCount.decrementAndGet();
                }
            } else if (productItem instanceof OptionDTO) {
                if (newValue > lastValue) {
                    mPresenter.addOption((OptionDTO) productItem);
                    selectedCount.incrementAndGet();
                    mProductItemsMap.get(productItemGroup).add(productItem);
                } else {
                    mPresenter.removeOption((OptionDTO) productItem);
                    selectedCount.decrementAndGet();
                    mProductItemsMap.get(productItemGroup).remove(productItem);
                }
            }
        }
    }
}
