/*
 * Holds province, city and county names, all set together in its only constructor and not
 * changeable from outside.
 */
package com.eltalin.common.bean;

/**
 * The area of a picked address, posted on EventBus when the user picks one.
 */
public class AddressBean {
    private String province;
    private String city;
    private String county;

    public AddressBean(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }
}
