/* Part of the stand-in for the app's server, which can't be had (see Backend.java). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's answers for the start-up calls (see Backend): the adverts of a place, the system
 * settings, the mobile settings, the API version and the other hosts, the phone sign-in key, the newest app
 * version, the page styles, and the usage records the app sends (taken, kept nowhere).
 * <p>
 * State, in backend.state (from stubs/seed/start.json; a test may change it): "start.adverts" (list of maps with
 * type and city), "start.settings" (map), "start.mobileSettings" (list), "start.apiVersion" (String),
 * "start.sysUrl" (map of paths under this server), "start.aliAuthKey" (String), "start.version" (map),
 * "start.styles" (list).
 */
public final class StartRoutes {

    static void register(Backend backend) {
        JsonObject seed = Backend.seed("start").getAsJsonObject();
        backend.state.put("start.adverts", list(seed, "adverts"));
        backend.state.put("start.settings", Backend.GSON.fromJson(seed.get("settings"), Map.class));
        backend.state.put("start.mobileSettings", list(seed, "mobileSettings"));
        backend.state.put("start.apiVersion", seed.get("apiVersion").getAsString());
        backend.state.put("start.sysUrl", Backend.GSON.fromJson(seed.get("sysUrl"), Map.class));
        backend.state.put("start.aliAuthKey", seed.get("aliAuthKey").getAsString());
        backend.state.put("start.version", Backend.GSON.fromJson(seed.get("version"), Map.class));
        backend.state.put("start.styles", list(seed, "styles"));

        // The adverts of one type in one city (all cities when none is given), in seed order.
        backend.route("/action/advert/list", request -> {
            String type = request.param("type", "");
            String city = request.param("city", "");
            List<Object> found = new ArrayList<>();
            for (Object item : (List<?>) backend.state.get("start.adverts")) {
                Map<?, ?> advert = (Map<?, ?>) item;
                boolean typeFits = type.isEmpty() || type.equals(number(advert.get("type")));
                boolean cityFits = city.isEmpty() || city.equals(advert.get("city"));
                if (typeFits && cityFits) {
                    found.add(advert);
                }
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("data", found);
            return answer;
        });

        backend.route("/action/sys/settings", request -> {
            Map<String, Object> answer = Backend.ok();
            answer.put("info", backend.state.get("start.settings"));
            return answer;
        });

        backend.route("/action/sys/mobile/settings", request -> {
            Map<String, Object> answer = Backend.ok();
            answer.put("data", backend.state.get("start.mobileSettings"));
            return answer;
        });

        backend.route("/action/sys/api/version", request -> {
            Map<String, Object> answer = Backend.ok();
            answer.put("info", backend.state.get("start.apiVersion"));
            return answer;
        });

        // The points-mall and distribution hosts: paths under this server.
        backend.route("/action/sys/url", request -> {
            Map<?, ?> paths = (Map<?, ?>) backend.state.get("start.sysUrl");
            String root = backend.baseUrl().replaceFirst("app/$", "");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("jifenUrl", root + paths.get("jifenPath"));
            info.put("fenXiaoUrl", root + paths.get("fenXiaoPath"));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/sys/aliauth/key", request -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("androidSdkKey", backend.state.get("start.aliAuthKey"));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        // The newest version for the asking platform (only Android is served).
        backend.route("/action/version/get", request -> {
            if (!"android".equals(request.param("platform"))) {
                return Backend.fail("没有该平台的版本：" + request.param("platform"));
            }
            Map<?, ?> version = (Map<?, ?>) backend.state.get("start.version");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("versionCode", Integer.valueOf(number(version.get("versionCode"))));
            info.put("versionName", version.get("versionName"));
            info.put("downloadUrl", backend.baseUrl().replaceFirst("app/$", "") + version.get("downloadPath"));
            info.put("note", version.get("note"));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/sys/style/settings", request -> {
            Map<String, Object> answer = Backend.ok();
            answer.put("data", backend.state.get("start.styles"));
            return answer;
        });

        backend.route("/action/operating/submit", request -> Backend.ok());
    }

    private static List<Object> list(JsonObject seed, String name) {
        List<Object> items = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(name)) {
            items.add(Backend.GSON.fromJson(element, Map.class));
        }
        return items;
    }

    /** A JSON number as gson reads it (a Double) in its integer text: 100.0 gives "100". */
    private static String number(Object value) {
        return value instanceof Number ? String.valueOf(((Number) value).longValue()) : String.valueOf(value);
    }
}
