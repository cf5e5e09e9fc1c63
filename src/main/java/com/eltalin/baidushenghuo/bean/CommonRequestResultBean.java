/*
 * info is typed Object because its shape differs from call to call; status is boxed, so an answer
 * without it gives null.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * The plain answer shape: {status, info, error}.
 */
public class CommonRequestResultBean {
    private Integer status;
    private Object info;
    private String error;

    public Integer getStatus() {
        return status;
    }

    public Object getInfo() {
        return info;
    }

    public String getError() {
        return error;
    }
}
