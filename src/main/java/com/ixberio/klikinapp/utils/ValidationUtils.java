/*
 * Static checks for form text input; each returns false for null except isEmpty, which returns
 * true.
 */
package com.ixberio.klikinapp.utils;

import android.util.Patterns;

public class ValidationUtils {
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isEmpty(CharSequence target) {
        return target == null || target.toString().trim().equals("");
    }

    public static boolean isValidZip(CharSequence target) {
        // Length is measured before trimming, so "  1" passes: trimmed it is not empty, and it has
        // three characters.
        return target != null && !target.toString().trim().equals("") && target.toString().length()>=3;
    }

    public static boolean isValidPhone(CharSequence target) {
        // Counts every character on the untrimmed text, spaces and symbols included, and requires
        // 9 to 15.
        return target != null && !target.toString().trim().equals("") && target.toString().length()>=9 && target.toString().length() <= 15;
    }

    public static boolean isValidName(CharSequence target) {
        // Needs at least four characters, counted on the untrimmed text.
        return !isEmpty(target) && target.length() > 3;
    }
}
