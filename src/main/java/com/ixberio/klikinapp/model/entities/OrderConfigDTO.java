/*
 * Order settings for a commerce, parsed by Gson; the SerializedName annotations bind the JSON keys
 * delivery, takeAway and onSite to the three mode flags. Besides accessors, it resolves a delivery
 * area from a zip or area code. It also derives the delivery price and minimum order, preferring
 * the area's own values and otherwise using the commerce-wide ones. getDeliveryPrice(area) and
 * getMinAmountDelivery(area) accept the null that a failed getDeliveryArea lookup returns.
 */
package com.ixberio.klikinapp.model.entities;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.ixberio.klikinapp.model.constants.PaymentMethod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderConfigDTO {

    private String franchiseId;
    private String commerceId;
    private boolean active;
    /**
     * Gson matches the annotation, not the Java field name, against the JSON key.
     */
    @SerializedName("delivery")
    private boolean deliveryEnabled;
    @SerializedName("takeAway")
    private boolean takeAwayEnabled;
    @SerializedName("onSite")
    private boolean onSiteEnabled;
    private float deliveryPrice;
    private float deliveryTime;
    /**
     * Chooses the lookup strategy in getDeliveryArea. "ZIP" allows wildcard prefixes and "AREA"
     * needs an exact code. Any other value makes every lookup return null, and a null value
     * throws.
     */
    private String deliveryAreaType;
    private List<DeliveryAreaDTO> deliveryAreas;
    private List<String> allowedPaymentMethods;
    private int max;
    private List<Date> exceptionDays;
    private FranchiseDTO franchise;
    private List<SlotDTO> slots;
    private String currency;
    private boolean tableNumberAvailable;
    private String timezone;
    private int minAmountDelivery;
    private DurationDTO deliveryDuration;
    private DailyDiscountsDTO dailyDiscounts;
    private List<String> zipCodes;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public void setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public boolean isTakeAwayEnabled() {
        return takeAwayEnabled;
    }

    public void setTakeAwayEnabled(boolean takeAwayEnabled) {
        this.takeAwayEnabled = takeAwayEnabled;
    }

    public boolean isOnSiteEnabled() {
        return onSiteEnabled;
    }

    public void setOnSiteEnabled(boolean onSiteEnabled) {
        this.onSiteEnabled = onSiteEnabled;
    }

    public float getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(float deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public float getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(float deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryAreaType() {
        return deliveryAreaType;
    }

    public void setDeliveryAreaType(String deliveryAreaType) {
        this.deliveryAreaType = deliveryAreaType;
    }

    public List<DeliveryAreaDTO> getDeliveryAreas() {
        return deliveryAreas;
    }

    public void setDeliveryAreas(List<DeliveryAreaDTO> deliveryAreas) {
        this.deliveryAreas = deliveryAreas;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<String> getZipCodes() {
        return zipCodes;
    }

    public void setZipCodes(List<String> zipCodes) {
        this.zipCodes = zipCodes;
    }

    public List<Date> getExceptionDays() {
        return exceptionDays;
    }

    public void setExceptionDays(List<Date> exceptionDays) {
        this.exceptionDays = exceptionDays;
    }

    public FranchiseDTO getFranchise() {
        return franchise;
    }

    public void setFranchise(FranchiseDTO franchise) {
        this.franchise = franchise;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }

    public void setSlots(List<SlotDTO> slots) {
        this.slots = slots;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isTableNumberAvailable() {
        return tableNumberAvailable;
    }

    public void setTableNumberAvailable(boolean tableNumberAvailable) {
        this.tableNumberAvailable = tableNumberAvailable;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getMinAmountDelivery() {
        return minAmountDelivery;
    }

    public void setMinAmountDelivery(int minAmountDelivery) {
        this.minAmountDelivery = minAmountDelivery;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(DurationDTO deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public List<String> getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public void setAllowedPaymentMethods(List<String> allowedPaymentMethods) {
        this.allowedPaymentMethods = allowedPaymentMethods;
    }

    /**
     * Throws NullPointerException if the config has no allowedPaymentMethods list. The match is
     * exact, so "app" in lowercase does not count.
     */
    public boolean isAppPaymentAvailable() {
        return this.allowedPaymentMethods.contains(PaymentMethod.APP);
    }

    public DailyDiscountsDTO getDailyDiscounts() {
        return dailyDiscounts;
    }

    public void setDailyDiscounts(DailyDiscountsDTO dailyDiscounts) {
        this.dailyDiscounts = dailyDiscounts;
    }

    /**
     * Collects each area's raw code, with wildcards left as written (for example "28*"), but only
     * when the type is "ZIP"; otherwise the list is empty. A null area type or area list throws.
     */
    public List<String> getDeliveryAreaZips() {
        List<String> areaZips = new ArrayList<>();
        if (getDeliveryAreaType().equals("ZIP")) {
            Stream.of(getDeliveryAreas()).forEach(area -> areaZips.add(area.getCode()));
        }
        return areaZips;
    }

    /**
     * Resolves the area for a zip or area code according to deliveryAreaType and returns the first
     * match in list order, or null.
     */
    public DeliveryAreaDTO getDeliveryArea(String zip) {
        DeliveryAreaDTO deliveryArea;
        // An exact case-insensitive match is tried first, area by area. The wildcard prefix
        // comparison is case-sensitive. For example, code "28*" with zip "28015" compares "28"
        // with "28" and matches. Because areas are checked in order, an earlier wildcard can win
        // over a later exact code.
        if (deliveryAreaType.equals("ZIP")) {
            for (DeliveryAreaDTO area : deliveryAreas) {
                if (area.getCode().equalsIgnoreCase(zip)) {
                    return area;
                } else {
                    // A "*" in the code matches any zip sharing the prefix before it
                    int asteriskIndex = area.getCode().indexOf("*");
                    if (asteriskIndex != -1) {
                        // A zip shorter than the prefix, such as "2" against code "280*", makes
                        // substring throw StringIndexOutOfBoundsException.
                        if (area.getCode().substring(0, asteriskIndex).equals(zip.substring(0, asteriskIndex))) {
                            return area;
                        }
                    }
                }
            }
        } else if (deliveryAreaType.equals("AREA")) {
            // In AREA mode the code must equal the given value exactly, case included, and there
            // is no wildcard handling.
            deliveryArea = Stream.of(this.deliveryAreas)
                    .filter(p -> p.getCode().equals(zip))
                    .findFirst()
                    .orElse(null);
            return deliveryArea;
        }
        return null;
    }

    /**
     * An area price of 0 counts as unset. A null area or a 0 price falls back to the commerce
     * deliveryPrice: area price 2.5 gives 2.5, while area price 0 with base 3.0 gives 3.0. An area
     * therefore cannot lower a nonzero base price to zero.
     */
    public float getDeliveryPrice(DeliveryAreaDTO deliveryArea) {
        return deliveryArea != null && deliveryArea.getPrice() != 0 ? deliveryArea.getPrice() : getDeliveryPrice();
    }

    /**
     * Same rule as getDeliveryPrice(area): a null area or an area minimum of 0 yields the
     * commerce-wide minAmountDelivery.
     */
    public int getMinAmountDelivery(DeliveryAreaDTO deliveryArea) {
        return deliveryArea != null && deliveryArea.getMinAmount() != 0 ? deliveryArea.getMinAmount() : getMinAmountDelivery();
    }

}
