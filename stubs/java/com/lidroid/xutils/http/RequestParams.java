/*
 * Stand-in for xUtils 2's RequestParams, which no registry serves: the name/value pairs of one call, which
 * HttpUtils sends as an application/x-www-form-urlencoded UTF-8 form.
 */
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> bodyParams = new ArrayList<String[]>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    /** The pairs as a form body: name=value&... , each part URL-encoded in UTF-8 (a null value is sent empty). */
    public String toFormBody() {
        StringBuilder form = new StringBuilder();
        try {
            for (String[] pair : bodyParams) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair[0], "UTF-8")).append('=')
                        .append(pair[1] == null ? "" : URLEncoder.encode(pair[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return form.toString();
    }
}
