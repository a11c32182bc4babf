/*
 * Holds only the code constant; there is no wrapper or label lookup here.
 */
package com.ixberio.klikinapp.model.constants;

/**
 * Commerce type codes. EXTERNAL marks commerces found by the search, which are not managed in the
 * app.
 */
public class CommerceType {

    public static final String EXTERNAL = "EXTERNAL";

}
