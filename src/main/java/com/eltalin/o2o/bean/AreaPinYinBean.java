/*
 * Holds the answer to the area pinyin call; status and info are null when the answer does not
 * include them.
 */
package com.eltalin.o2o.bean;

/**
 * Answer of the area pinyin call: the city name the points settings are kept under.
 */
public class AreaPinYinBean {
    private Integer status;
    private InfoBean info;

    public Integer getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String city;

        public String getCity() {
            return city;
        }
    }
}
