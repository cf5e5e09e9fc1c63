/*
 * Stand-in for the app's server (ApiConstants.base_host), which can't be had: a small working HTTP server on
 * 127.0.0.1 (JDK's com.sun.net.httpserver). It answers each call that a job makes from its own state: the seed data
 * in stubs/seed/*.json, changed by the calls themselves. Each area registers its routes in its own *Routes class.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {

    /** Answers one call; the returned object is sent as JSON (a String is sent as it is). */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** One call: its form and query parameters. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String orElse) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? orElse : value;
        }
    }

    public static final Gson GSON = new Gson();
    private static final File SEED_DIR = new File(System.getProperty("backend.seed", "stubs/seed"));

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Mutable state that the routes share, by name; each area keeps its own entries. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Starts a server with every area's routes on a free port of 127.0.0.1. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        StartRoutes.register(backend);
        ShopRoutes.register(backend);
        OrderRoutes.register(backend);
        AddressRoutes.register(backend);
        MineRoutes.register(backend);
        GroupRoutes.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The value that the app's base_host takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    /** Registers a route by the path after the app's base, e.g. "/action/advert/list". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The parsed seed file stubs/seed/NAME.json. */
    public static JsonElement seed(String name) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(new File(SEED_DIR, name + ".json").toPath()),
                    StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The app's URLs are base_host + "/action/...", so the path may hold "//"
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.startsWith("/app/")) {
            path = path.substring(4);
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Route route = routes.get(path);
        int code = 200;
        String body;
        if (route == null) {
            code = 404;
            body = "{\"status\":0,\"error\":\"no such call: " + path + "\"}";
        } else {
            try {
                Object answer = route.answer(new Request(path, params));
                body = answer instanceof String ? (String) answer : GSON.toJson(answer);
            } catch (Exception e) {
                code = 500;
                body = "{\"status\":0,\"error\":\"" + e + "\"}";
            }
        }
        System.out.println("backend: " + path + " " + params + " -> " + code);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Small helper for answers: {"status":1,...} maps built in order. */
    public static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 1);
        return answer;
    }

    public static Map<String, Object> fail(String error) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("error", error);
        return answer;
    }

    /** The answer to a call that needs a signed-in user and has none. */
    static Map<String, Object> notLogin() {
        Map<String, Object> answer = fail("请先登录");
        answer.put("type", "notLogin");
        return answer;
    }
}
