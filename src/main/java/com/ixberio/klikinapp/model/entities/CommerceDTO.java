/*
 * Mostly a read-only snapshot of a commerce: only id, type and favorite have setters, so these
 * three are the only values that can change after creation. Each service configuration may be null
 * when absent. getLatitude and getLongitude flatten the nested location into plain doubles, and
 * isValidWhiteLabelGroupId checks group membership by list lookup.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A commerce with its public information, promotions and rewards, and the configurations of the
 * services it offers (orders, bookings, payments and kliks).
 */
public class CommerceDTO {

    private String id;
    private String name;
    /**
     * Held as a raw string; CommerceType defines the EXTERNAL code.
     */
    private String type;
    private boolean active;
    /**
     * Raw code; wrap it in Category to get a localized label.
     */
    private String category;
    private String description;
    private String openingHours;
    private AddressDTO address;
    private LocationDTO location;
    private ContactDTO contact;
    private SocialDTO social;
    private ImagesDTO logo;
    private List<ImagesDTO> photos;
    /**
     * Raw feature keys; each can be wrapped in CommerceFeature for its label, and unknown keys
     * show the unknown_value text.
     */
    private List<String> features;
    private int points;
    private int minLegalAge;
    /**
     * The only flag with a setter, so it can be toggled locally without building a new object.
     */
    private boolean favorite;
    private List<PromotionDTO> promotions;
    private List<PromotionDTO> rewards;
    private PointsConfigDTO config;
    private OrderConfigDTO ordersConfig;
    private BookingConfigDTO bookingConfig;
    private PaymentConfigDTO paymentsConfig;
    /**
     * Read by isValidWhiteLabelGroupId with no null guard.
     */
    private List<String> whiteLabelGroupId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isActive() {
        return active;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public SocialDTO getSocial() {
        return social;
    }

    public ImagesDTO getLogo() {
        return logo;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    public List<String> getFeatures() {
        return features;
    }

    public int getPoints() {
        return points;
    }

    public int getMinLegalAge() {
        return minLegalAge;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<PromotionDTO> getPromotions() {
        return promotions;
    }

    public List<PromotionDTO> getRewards() {
        return rewards;
    }

    public PointsConfigDTO getConfig() {
        return config;
    }

    public OrderConfigDTO getOrdersConfig() {
        return ordersConfig;
    }

    public BookingConfigDTO getBookingConfig() {
        return bookingConfig;
    }

    public PaymentConfigDTO getPaymentsConfig() {
        return paymentsConfig;
    }

    public List<String> getWhiteLabelGroupId() {
        return whiteLabelGroupId;
    }

    /**
     * 0 when the commerce has no location.
     */
    public double getLatitude() {
        // Because 0 is also a real coordinate (the equator), this method alone cannot tell a
        // missing location from one at latitude 0.
        return location != null ? location.getLatitude() : 0;
    }

    /**
     * Same fallback as getLatitude: a missing location gives 0, the prime meridian,
     * indistinguishable from a real one.
     */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * True when the commerce belongs to the given white label group. A commerce with no groups
     * throws NullPointerException.
     */
    public boolean isValidWhiteLabelGroupId(String groupId) {
        // Matching uses List.contains, so it is exact String equality; a null groupId matches only
        // a null entry in the list.
        return whiteLabelGroupId.contains(groupId);
    }
}
