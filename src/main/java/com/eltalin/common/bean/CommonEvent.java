/*
 * An EventBus payload whose key tells subscribers which case they are handling. Each constructor
 * fills a different set of fields and leaves the rest at null or 0, so a subscriber reads only the
 * fields that match the key.
 */
package com.eltalin.common.bean;

/**
 * The app's EventBus event: an int key telling what happened, plus the data that goes with it
 * (an object, or up to four texts).
 */
public class CommonEvent {
    private int key;
    private Object obj;
    /**
     * Set only by the three-argument constructor; every other constructor leaves it at 0.
     */
    private int type;
    private String value;
    private String otherValue;
    private String value1;
    /**
     * No constructor takes value2, so it is set only through setValue2.
     */
    private String value2;

    public CommonEvent(int key) {
        this.key = key;
    }

    public CommonEvent(int key, Object obj) {
        this.key = key;
        this.obj = obj;
    }

    public CommonEvent(int key, int type, Object obj) {
        this.key = key;
        this.type = type;
        this.obj = obj;
    }

    /**
     * The texts go in as value, otherValue and value1, in that order; obj stays null, so getObj
     * returns null for these events.
     */
    public CommonEvent(int key, String value, String otherValue, String value1) {
        this.key = key;
        this.value = value;
        this.otherValue = otherValue;
        this.value1 = value1;
    }

    public int getKey() {
        return key;
    }

    public Object getObj() {
        return obj;
    }

    public String getValue() {
        return value;
    }

    /**
     * The setters let texts change after construction, while key and obj stay fixed.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }
}
