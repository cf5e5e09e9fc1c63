/*
 * Stand-in for xUtils 2's ResponseInfo, which no registry serves: what a successful call answered. The callers read
 * only the field result (the answer's body).
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
