/*
 * Two private fields with no accessors, holding a franchise's id and name.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The franchise an order, payment or ordering setting belongs to. Nothing reads its fields; they
 * are kept so the object survives a round trip through JSON unchanged.
 */
public class FranchiseDTO {

    private String id;
    private String name;
}
