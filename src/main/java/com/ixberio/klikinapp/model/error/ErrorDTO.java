/*
 * Read-only error payload with no setters; either field may be null, depending on which kind of
 * error the body held.
 */
package com.ixberio.klikinapp.model.error;

/**
 * An error body of the server. A sign-up with an email already in use tells the franchise the
 * account last logged in with; other errors carry the application error.
 */
public class ErrorDTO {

    private String lastLoginFranchiseName;
    private IxberioErrorDTO ixberio;

    public String getLastLoginFranchiseName() {
        return lastLoginFranchiseName;
    }

    public IxberioErrorDTO getIxberio() {
        return ixberio;
    }
}
