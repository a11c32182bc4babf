/*
 * Mutable order record carrying identifiers, status, timing, products, totals, delivery details,
 * payment method and applied promotions. Status and paymentMethod are plain strings that
 * OrderStatus and PaymentMethod can wrap for display. Beyond accessors, it creates the promotion
 * id list on demand and formats the creation and pickup dates as text.
 */
package com.ixberio.klikinapp.model.entities;

import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDTO {

    private String id;
    private String commerceId;
    private String customerId;
    private String franchiseId;
    private Date created;
    /**
     * Raw status string; nothing here checks that it matches an OrderStatus constant.
     */
    private String status;
    private String delivery;
    private Date pickupTime;
    private String observations;
    private List<ProductRequestDTO> products;
    private float amount;
    private int kliks;
    private String currency;
    private CommerceRequestDTO commerce;
    private FranchiseDTO franchise;
    private CustomerRequestDTO customer;
    private String tableNumber;
    private String reference;
    private float deliveryPrice;
    /**
     * Whole-number delivery time, whereas OrderConfigDTO stores deliveryTime as a float. Copying
     * between them needs a cast that drops any fraction, so 22.5 becomes 22.
     */
    private int deliveryTime;
    private DurationDTO deliveryDuration;
    private DeliveryAreaDTO deliveryArea;
    /**
     * Set independently of deliveryArea; nothing in this class keeps the two consistent.
     */
    private String selectedZip;
    private String paymentMethod;
    private int dailyDiscount;
    /**
     * May be null until first used. getPromotionIds and addPromotionId create an empty list when
     * needed, while removePromotionId leaves a null list untouched.
     */
    private List<String> promotionIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public void setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public List<ProductRequestDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductRequestDTO> products) {
        this.products = products;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getKliks() {
        return kliks;
    }

    public void setKliks(int kliks) {
        this.kliks = kliks;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public FranchiseDTO getFranchise() {
        return franchise;
    }

    public void setFranchise(FranchiseDTO franchise) {
        this.franchise = franchise;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public float getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(float deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(DurationDTO deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getDailyDiscount() {
        return dailyDiscount;
    }

    public void setDailyDiscount(int dailyDiscount) {
        this.dailyDiscount = dailyDiscount;
    }

    /**
     * Never returns null. A missing list is replaced by a new empty one and stored, so changes to
     * the returned list change this order.
     */
    public List<String> getPromotionIds() {
        if (promotionIds == null) {
            promotionIds = new ArrayList<>();
        }
        return promotionIds;
    }

    public void setPromotionIds(List<String> promotionIds) {
        this.promotionIds = promotionIds;
    }

    /**
     * Duplicates are not filtered, so adding "P1" twice stores it twice.
     */
    public void addPromotionId(String promotionId) {
        if (promotionIds == null) {
            promotionIds = new ArrayList<>();
        }
        promotionIds.add(promotionId);
    }

    /**
     * List.remove drops only the first occurrence, so after "P1" was added twice one call leaves
     * one "P1". A null list stays null.
     */
    public void removePromotionId(String promotionId) {
        if (promotionIds != null) {
            promotionIds.remove(promotionId);
        }
    }

    /**
     * The pattern gives day-month-year, a 24-hour time and a trailing literal h, because the quote
     * marks the text after it as literal. A null date yields an empty string instead of throwing.
     */
    public String getCreatedString() {
        return this.created != null ? DateFormat.format("dd-MM-yyyy - HH:mm 'h", this.created).toString() : "";
    }

    /**
     * Uses the same pattern and null handling as getCreatedString, applied to pickupTime.
     */
    public String getPickupTimeString() {
        return this.pickupTime != null ? DateFormat.format("dd-MM-yyyy - HH:mm 'h", this.pickupTime).toString() : "";
    }

    public DeliveryAreaDTO getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(DeliveryAreaDTO deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getSelectedZip() {
        return selectedZip;
    }

    public void setSelectedZip(String selectedZip) {
        this.selectedZip = selectedZip;
    }

}
