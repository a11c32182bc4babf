/*
 * Read-only holder of a franchise's name, contract id and doubleLopd flag. A boolean field never
 * assigned reads as false, so the double consent is off unless it is set.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Public information of a franchise: its name, the privacy contract users must accept, and
 * whether it asks for the double privacy consent.
 */
public class FranchisePublicInfoDTO {

    private String name;
    private String contractId;
    private boolean doubleLopd;

    public String getName() {
        return name;
    }

    public String getContractId() {
        return contractId;
    }

    public boolean isDoubleLopd() {
        return doubleLopd;
    }
}
