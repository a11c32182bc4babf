/*
 * Holds one shared float constant, DEFAULT, set to 0.01f; this class performs no conversion
 * itself.
 */
package com.ixberio.klikinapp.model.constants;

public class CurrencyConverter {

    public static final float DEFAULT = 0.01f;

}
