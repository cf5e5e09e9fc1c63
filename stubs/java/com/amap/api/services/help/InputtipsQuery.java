/*
 * Stand-in for AMap's search SDK (com.amap.api.services.help.InputtipsQuery): the typed text, the city, and
 * whether the tips must lie in that city.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
