/*
 * Stand-in for xUtils 2's HttpUtils, which no registry serves: send() makes a real HTTP call with
 * HttpURLConnection on a background thread (POST: the RequestParams as an application/x-www-form-urlencoded UTF-8
 * body; GET: the same pairs as the query string), then calls the RequestCallBack on the main looper:
 * onSuccess with the body (UTF-8) for a 2xx answer, onFailure(HttpException, message) for any other answer or an
 * IO error.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

    private final int timeoutMs;

    /** timeoutMs bounds both the connect and each read. */
    public HttpUtils(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * Returns nothing, so a call can't be cancelled; xUtils 2's send hands back an HttpHandler for
     * that.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // A null params throws a NullPointerException here on the worker thread, where
                    // only IOException is caught; xUtils 2 accepts null params.
                    String form = params.toFormBody();
                    String target = url;
                    if (method == HttpRequest.HttpMethod.GET && form.length() > 0) {
                        target = url + (url.indexOf('?') < 0 ? "?" : "&") + form;
                    }
                    // Every GET goes to the network; xUtils 2 caches GET answers for a short time
                    // by default.
                    conn = (HttpURLConnection) new URL(target).openConnection();
                    conn.setConnectTimeout(timeoutMs);
                    conn.setReadTimeout(timeoutMs);
                    conn.setRequestMethod(method.name());
                    if (method == HttpRequest.HttpMethod.POST) {
                        byte[] body = form.getBytes(StandardCharsets.UTF_8);
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        conn.setFixedLengthStreamingMode(body.length);
                        OutputStream out = conn.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    if (code < 200 || code > 299) {
                        final String msg = code + " " + conn.getResponseMessage();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(new HttpException(msg, null), msg);
                            }
                        });
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    final ResponseInfo<T> info = new ResponseInfo<T>((T) readAll(conn.getInputStream()));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "HttpUtils " + url);
        worker.setDaemon(true);
        worker.start();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
