package com.misara.entity;

/**
 * Favorite state of a product: is_collection 1 means collected.
 */
public class CollecIsFaEntity {
    private int is_collection;

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
