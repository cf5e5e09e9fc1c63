/*
 * One shape serves both points answers through public fields; Info fields an answer does not
 * contain keep their defaults, null or 0.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * Answer of the points calls: the city's points settings, or the user's points.
 */
public class IntegralData {
    public int status;
    public Info info;

    public static class Info {
        public Integer isOpenIntegral;
        public Integer isOpenOffset;
        public double eachOffsetCash;
        public long integral;
    }
}
