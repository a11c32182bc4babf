/*
 * Mutable pair of a ServiceDTO and a ResourceDTO with plain getters and setters; nothing links the
 * two, so either one can be null or be changed on its own.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * What a treatment booking is for: the service and the resource giving it.
 */
public class TreatmentDTO {

    private ServiceDTO service;
    private ResourceDTO resource;

    public ServiceDTO getService() {
        return service;
    }

    public void setService(ServiceDTO service) {
        this.service = service;
    }

    public ResourceDTO getResource() {
        return resource;
    }

    public void setResource(ResourceDTO resource) {
        this.resource = resource;
    }
}
