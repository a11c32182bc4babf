/*
 * Holds the logged in user's profile and derives display values from it. getAge turns the birth
 * date into whole years using the device's default Calendar, and getStringBirthDate formats the
 * same date for display. getMissingFields is the single check behind both isProfileCompleted and
 * the localized text from getFieldsToComplete, so the two always agree on which fields count. The
 * ids, code, marketing flag and address list are plain storage.
 */
package com.ixberio.klikinapp.model.entities;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The customer profile of the logged in user. Gender holds a Gender code; the birth date gives the
 * age used for the commerces' legal age checks.
 */
public class CustomerDTO {

    private String id;
    private String userId;
    private String commerceId;
    private String email;
    private String name;
    private String lastName;
    private String phone;
    /**
     * Has a getter but no setter, so it only holds a value when the object is filled from outside.
     */
    private String code;
    private Date birthDate;
    private String gender;
    /**
     * Write-only here: there is a setter but no getter.
     */
    private boolean marketingEnabled;
    /**
     * A list, although the name is singular; getAddress returns the stored list itself, so changes
     * made through it alter this profile.
     */
    private List<AddressDTO> address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMarketingEnabled(boolean marketingEnabled) {
        this.marketingEnabled = marketingEnabled;
    }

    public List<AddressDTO> getAddress() {
        return address;
    }

    public void setAddress(List<AddressDTO> address) {
        this.address = address;
    }

    /**
     * Whole years since the birth date, or 0 when no birth date is set.
     */
    public int getAge() {
        if (birthDate == null) {
            return 0;
        }
        // Both calendars use the device's default time zone and locale, so the age follows the
        // device's clock.
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        // Months are compared as Calendar's zero-based values, which works because only their
        // order matters. Example: someone born on 20 June, with the birth year 24 years back, gets
        // 24 - 1 = 23 until 20 June arrives, and 24 from then on.
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year less while this year's birthday is still to come.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * The birth date as "dd/MM/yyyy", or an empty string when it is not set.
     */
    public String getStringBirthDate() {
        // android.text.format.DateFormat.format returns a CharSequence, hence the toString call;
        // the day comes first, so the 5th of March prints as 05/03/ followed by the four-digit
        // year.
        return this.birthDate != null ? DateFormat.format("dd/MM/yyyy", this.birthDate).toString() : "";
    }

    /**
     * The profile is complete when name, last name, phone, birth date and gender are all set.
     */
    public boolean isProfileCompleted() {
        return getMissingFields().isEmpty();
    }

    /**
     * The localized names of the profile fields still empty, separated by commas, for example
     * "Phone, Birth date".
     */
    public String getFieldsToComplete(Context context) {
        // The length check skips the separator before the first name, so commas appear only
        // between entries and an empty list gives an empty string.
        StringBuilder result = new StringBuilder();
        // Each entry is a string resource id, resolved through context in the current locale.
        for (int fieldName : getMissingFields()) {
            if (result.length() > 0) {
                result.append(", ");
            }
            result.append(context.getString(fieldName));
        }
        return result.toString();
    }

    /**
     * Returns string resource ids in a fixed order: name, last name, phone, birth date, gender.
     * The text fields go through ValidationUtils.isEmpty, while the birth date is only checked for
     * null. A new list is built on every call. Adding a required field here updates both
     * isProfileCompleted and getFieldsToComplete at once.
     */
    private List<Integer> getMissingFields() {
        List<Integer> fields = new ArrayList<>();
        if (ValidationUtils.isEmpty(name)) {
            fields.add(R.string.customer_field_name);
        }
        if (ValidationUtils.isEmpty(lastName)) {
            fields.add(R.string.customer_field_last_name);
        }
        if (ValidationUtils.isEmpty(phone)) {
            fields.add(R.string.customer_field_phone);
        }
        if (birthDate == null) {
            fields.add(R.string.customer_field_birth_date);
        }
        if (ValidationUtils.isEmpty(gender)) {
            fields.add(R.string.customer_field_gender);
        }
        return fields;
    }
}
