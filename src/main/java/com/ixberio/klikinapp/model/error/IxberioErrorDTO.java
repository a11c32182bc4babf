/*
 * Read-only holder of one code string; the mock ixberioError builds bodies of exactly this
 * nesting.
 */
package com.ixberio.klikinapp.model.error;

/**
 * The application error inside an error response; the code tells what failed (e.g.
 * "BEFORE_START", "MAX_USER_LIMIT").
 */
public class IxberioErrorDTO {

    private String code;

    public String getCode() {
        return code;
    }
}
