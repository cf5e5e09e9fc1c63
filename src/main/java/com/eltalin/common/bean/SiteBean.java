/*
 * A plain holder for one place. MapAddressActivity fills one per map search result, then either
 * returns it as JSON in the result intent or posts it in CommonEvent 14.
 */
package com.eltalin.common.bean;

/**
 * A place chosen from search tips: its name, address, area and point.
 */
public class SiteBean {
    private String name;
    /**
     * MapAddressActivity fills this with the city name followed directly by the district name,
     * with no separator between them.
     */
    private String adress;
    private String province;
    private String city;
    private String county;
    /**
     * lat and lng are boxed Double, so an unset place returns null from getLat() and getLng(), and
     * unboxing that into a double throws.
     */
    private Double lat;
    private Double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
