/*
 * Holds the list of cities served, each with a name and a centre point. lat and lng are boxed
 * Doubles, so a city without coordinates gives null, not 0.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * The cities the service covers, each with its centre point.
 */
public class CityListBean {
    private int status;
    private String error;
    private List<DataBean> data;

    /**
     * Read by callers as the success code of the answer.
     */
    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private Double lat;
        private Double lng;

        public String getName() {
            return name;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }
    }
}
