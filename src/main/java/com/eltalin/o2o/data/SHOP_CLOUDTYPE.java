/*
 * Holds shop-type codes as boxed Integer constants; the ordinary type is 0.
 */
package com.eltalin.o2o.data;

/**
 * Kinds of shop (cloudShopType).
 */
public class SHOP_CLOUDTYPE {
    public static final Integer CLOUD_SHOP_TYPE_ORDINARY = 0;
}
