/*
 * Read-only category with an id, a name and a photo; the photo is an ImagesDTO and may be null
 * when none is set.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A category of the products a commerce sells.
 */
public class ProductCategoryDTO {

    private String id;
    private String name;
    private ImagesDTO photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImagesDTO getPhoto() {
        return photo;
    }
}
