/*
 * Gson reads status and info. The four timing values in InfoBean are boxed, so any the answer
 * leaves out come back as null and must be checked before arithmetic. withPsKmInRang is the one
 * Double, because it is a distance. The others are whole Integers.
 */
package com.eltalin.baidushenghuo.bean.order;

/**
 * The city agent's delivery timing: minutes a courier needs, the fixed delivery time and the extra
 * minutes per kilometre beyond a distance.
 */
public class CityAgentBean {
    private int status;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private Integer postmanOverTime;
        private Integer fixedOrderPsTime;
        private Double withPsKmInRang;
        private Integer outOneKmTime;

        public Integer getPostmanOverTime() {
            return postmanOverTime;
        }

        public Integer getFixedOrderPsTime() {
            return fixedOrderPsTime;
        }

        public Double getWithPsKmInRang() {
            return withPsKmInRang;
        }

        public Integer getOutOneKmTime() {
            return outOneKmTime;
        }
    }
}
