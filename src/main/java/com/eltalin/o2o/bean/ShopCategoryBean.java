/*
 * Holds one category's id and name, read only through getters; nothing in the class sets them, so
 * a value never filled in is null.
 */
package com.eltalin.o2o.bean;

/**
 * A goods category of a shop, as the category dialog lists it.
 */
public class ShopCategoryBean {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
