package com.eltalin.o2o.bean;

/**
 * A goods category of a shop, as the category dialog lists it.
 */
public class ShopCategoryBean {
    private Long id;
    private String name;

    public String getName() {
        return name;
    }
}
