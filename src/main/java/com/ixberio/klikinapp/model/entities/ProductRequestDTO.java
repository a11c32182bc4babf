/*
 * Describes one cart line: the product's ids, name, description and unit price, the chosen options
 * and extras as id lists plus display-name lists, one price for the options and one for the
 * extras, and the customer's comments. Identity rests on the id lists. isEquals, equals and
 * hashCode use only the product id, option ids, extra ids and comments, so two lines that differ
 * only in price or names count as the same line. The detail lists only feed the comma-joined
 * display strings.
 */
package com.ixberio.klikinapp.model.entities;

import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

/**
 * A product put in the cart with the options and extras chosen (ids, and names in the same
 * order), their prices per unit and the customer's comments. Prices are in hundredths of the
 * currency unit.
 */
public class ProductRequestDTO {

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    private float price;
    /**
     * Option ids, where order matters: List.equals compares element by element, so [a, b] and [b,
     * a] make different lines.
     */
    private List<String> options;
    /**
     * Display names kept in the same order as options; isEquals does not compare them.
     */
    private List<String> optionsDetails;
    private float optionsPrices;
    private List<String> extras;
    /**
     * Display names for the extras, in the same order as extras; like optionsDetails, they play no
     * part in equality.
     */
    private List<String> extrasDetails;
    private float extrasPrices;
    private String comments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOptionsDetails(List<String> optionsDetails) {
        this.optionsDetails = optionsDetails;
    }

    public float getOptionsPrices() {
        return optionsPrices;
    }

    public void setOptionsPrices(float optionsPrices) {
        this.optionsPrices = optionsPrices;
    }

    public List<String> getExtras() {
        return extras;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public void setExtrasDetails(List<String> extrasDetails) {
        this.extrasDetails = extrasDetails;
    }

    public float getExtrasPrices() {
        return extrasPrices;
    }

    public void setExtrasPrices(float extrasPrices) {
        this.extrasPrices = extrasPrices;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * The chosen option names separated by commas, or an empty string when there are none.
     */
    public String getOptionsString() {
        // Example: a detail list of Large and Spicy gives "Large, Spicy", and a null list gives
        // "".
        return optionsDetails != null ? TextUtils.join(", ", optionsDetails) : "";
    }

    /**
     * The chosen extra names separated by commas, or an empty string when there are none.
     */
    public String getExtrasString() {
        return extrasDetails != null ? TextUtils.join(", ", extrasDetails) : "";
    }

    /**
     * Two requests are the same cart line when product, options, extras and comments match.
     */
    public boolean isEquals(ProductRequestDTO other) {
        // Objects.equals lets two nulls match, so two lines that both have no extras are equal. A
        // null list and an empty list do not match. Name, description, commerce, category and all
        // prices are ignored.
        return other != null
                && Objects.equals(id, other.id)
                && Objects.equals(options, other.options)
                && Objects.equals(extras, other.extras)
                && Objects.equals(comments, other.comments);
    }

    @Override
    public boolean equals(Object o) {
        // Delegates to isEquals, so equals and isEquals cannot disagree.
        return this == o || (o instanceof ProductRequestDTO && isEquals((ProductRequestDTO) o));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that isEquals compares, so equal lines give equal hash
        // codes, as HashMap and HashSet require.
        return Objects.hash(id, options, extras, comments);
    }
}
