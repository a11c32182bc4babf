/*
 * Checks the email, phone, zip and name validators of ValidationUtils with inputs just inside and
 * just outside what each accepts, including null and blanks.
 */
package com.ixberio.klikinapp.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void emailNeedsAnAddressShape() {
        assertTrue(ValidationUtils.isValidEmail("ana@example.com"));
        assertFalse(ValidationUtils.isValidEmail("ana@"));
        assertFalse(ValidationUtils.isValidEmail(null));
    }

    @Test
    public void phoneAndZipCountUntrimmedLength() {
        assertTrue(ValidationUtils.isValidPhone("600123456"));
        // Nine digits pass while eight and sixteen fail, so both a lower and an upper length bound
        // apply.
        assertFalse(ValidationUtils.isValidPhone("60012345"));
        assertFalse(ValidationUtils.isValidPhone("6001234567890123"));
        assertTrue(ValidationUtils.isValidZip("280"));
        // Three spaces fail where three digits pass, so length alone does not decide.
        assertFalse(ValidationUtils.isValidZip("   "));
    }

    @Test
    public void nameNeedsMoreThanThreeCharacters() {
        assertTrue(ValidationUtils.isValidName("Anna"));
        // Four characters are accepted and three are not.
        assertFalse(ValidationUtils.isValidName("Ana"));
        assertFalse(ValidationUtils.isValidName(" "));
    }
}
