/*
 * Stand-in for xUtils 2's HttpRequest, which no registry serves: only its HttpMethod enum, which picks how
 * HttpUtils.send sends the parameters.
 */
package com.lidroid.xutils.http.client;

/**
 * Only GET and POST, unlike xUtils' fuller list of methods.
 */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
