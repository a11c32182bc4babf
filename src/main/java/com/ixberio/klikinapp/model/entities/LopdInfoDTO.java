/*
 * Read-only holder of a single contract id string.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A privacy (LOPD) contract the user has accepted.
 */
public class LopdInfoDTO {

    private String contractId;

    public String getContractId() {
        return contractId;
    }
}
