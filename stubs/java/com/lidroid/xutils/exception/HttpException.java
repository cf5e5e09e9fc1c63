/*
 * Stand-in for xUtils 2's HttpException, which no registry serves: the error that HttpUtils hands to
 * RequestCallBack.onFailure when a call fails (an IO error, or an answer that is not 2xx).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
