/*
 * Holds a status and a plain text info; both are null when they are missing from the answer.
 */
package com.eltalin.o2o.bean;

/**
 * A plain answer whose info is text (e.g. "1" when an address is inside the delivery range).
 */
public class CommonResponseBean {
    private Integer status;
    private String info;

    public Integer getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
