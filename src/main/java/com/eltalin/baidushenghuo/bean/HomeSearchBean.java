/*
 * A mutable holder for one hot search word, read and set through name.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * One hot word of the search screen.
 */
public class HomeSearchBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
