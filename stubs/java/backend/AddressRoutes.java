/* Part of the stand-in for the app's server, which can't be had (see Backend.java). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in's answers for the address screens' calls (see Backend): the user's shipping addresses
 * (list, add, modify, delete, set default), the cities served (region list, each with its centre) and the
 * reverse geocode of a point (answered from the map places of the device stand-ins, devices.Places).
 * <p>
 * State, in backend.state: "address.list.USERNAME" (the user's addresses, a list of maps in the JSON shape of
 * the app's AddressListBean.DataBean). The cities come from the seed.
 * The user of a call is the one its "token" belongs to (MineRoutes.userOf).
 */
final class AddressRoutes {

    static void register(Backend backend) {
        JsonObject seed = Backend.seed("address").getAsJsonObject();
        List<Map<String, Object>> regions = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("regions")) {
            regions.add(map(element));
        }
        AtomicLong nextId = new AtomicLong(1);
        for (JsonElement element : seed.getAsJsonArray("addresses")) {
            Map<String, Object> address = map(element);
            String username = (String) address.remove("username");
            address.put("id", nextId.getAndIncrement());
            address.put("agentId", agentOf(regions, (String) address.get("city")));
            list(backend, username).add(address);
        }

        backend.route("/action/user/address/list", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("data", list(backend, username));
            return answer;
        });

        backend.route("/action/user/address/add", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            String error = check(request);
            if (error != null) {
                return Backend.fail(error);
            }
            List<Map<String, Object>> list = list(backend, username);
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", nextId.getAndIncrement());
            address.put("country", "中国");
            fill(address, request, regions);
            address.put("address3", "");
            address.put("isDefault", list.isEmpty() ? 1 : 0);
            list.add(address);
            return Backend.ok();
        });

        backend.route("/action/user/address/modify", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            Map<String, Object> address = find(list(backend, username), request.param("id"));
            if (address == null) {
                return Backend.fail("该地址不存在");
            }
            String error = check(request);
            if (error != null) {
                return Backend.fail(error);
            }
            fill(address, request, regions);
            return Backend.ok();
        });

        backend.route("/action/user/address/delete", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            List<Map<String, Object>> list = list(backend, username);
            Map<String, Object> address = find(list, request.param("id"));
            if (address == null) {
                return Backend.fail("该地址不存在");
            }
            list.remove(address);
            // The default passes to the first address left.
            if (Integer.valueOf(1).equals(address.get("isDefault")) && !list.isEmpty()) {
                list.get(0).put("isDefault", 1);
            }
            return Backend.ok();
        });

        backend.route("/action/user/address/setDefault", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            List<Map<String, Object>> list = list(backend, username);
            Map<String, Object> address = find(list, request.param("id"));
            if (address == null) {
                return Backend.fail("该地址不存在");
            }
            for (Map<String, Object> each : list) {
                each.put("isDefault", each == address ? 1 : 0);
            }
            return Backend.ok();
        });

        backend.route("/action/region/list", request -> {
            Map<String, Object> answer = Backend.ok();
            answer.put("data", regions);
            return answer;
        });

        // The geocoding service's answer for "lat,lng": the nearest known place within 50 km.
        backend.route("/action/map/geocode", request -> {
            // The request's key parameter is never read, so a call with no key or a wrong key
            // still gets "OK" here, while the geocoding web service this answer imitates refuses
            // such a call with "REQUEST_DENIED".
            String[] point = request.param("latlng", "").split(",");
            Map<String, Object> answer = new LinkedHashMap<>();
            List<Object> results = new ArrayList<>();
            answer.put("results", results);
            if (point.length != 2) {
                answer.put("status", "INVALID_REQUEST");
                return answer;
            }
            // This gives at most one result, built from the devices' fixed list of places. The
            // real service answers a point it can place with several results, running from the
            // most precise address to the broader areas.
            devices.Places.Place place = devices.Places.nearest(Double.parseDouble(point[0].trim()),
                    Double.parseDouble(point[1].trim()), 50000);
            answer.put("status", place == null ? "ZERO_RESULTS" : "OK");
            if (place != null) {
                List<Object> components = new ArrayList<>();
                components.add(component(place.name, "point_of_interest"));
                components.add(component(place.district, "sublocality"));
                components.add(component(place.city, "locality"));
                components.add(component(place.province, "administrative_area_level_1"));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("formatted_address", place.province + place.city + place.district + place.address + place.name);
                result.put("address_components", components);
                results.add(result);
            }
            return answer;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Backend backend, String username) {
        return (List<Map<String, Object>>) backend.state.computeIfAbsent("address.list." + username,
                key -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> address : list) {
            if (String.valueOf(address.get("id")).equals(id)) {
                return address;
            }
        }
        return null;
    }

    /** What the server refuses in an address, or null. */
    private static String check(Backend.Request request) {
        if (request.param("buyer", "").trim().isEmpty()) {
            return "请输入收货人姓名";
        }
        if (!request.param("telephone", "").matches("\\+?[0-9]{6,15}")) {
            return "请输入正确的手机号";
        }
        if (request.param("address", "").trim().isEmpty()) {
            return "请选择收货地址";
        }
        try {
            Double.parseDouble(request.param("lat", ""));
            Double.parseDouble(request.param("lng", ""));
        } catch (NumberFormatException e) {
            return "该地址没有定位";
        }
        return null;
    }

    private static void fill(Map<String, Object> address, Backend.Request request, List<Map<String, Object>> regions) {
        address.put("buyer", request.param("buyer"));
        address.put("telephone", request.param("telephone"));
        address.put("province", request.param("province", ""));
        address.put("city", request.param("city", ""));
        address.put("county", request.param("county", ""));
        address.put("address", request.param("address"));
        address.put("address2", request.param("address2", ""));
        address.put("lat", Double.parseDouble(request.param("lat")));
        address.put("lng", Double.parseDouble(request.param("lng")));
        address.put("agentId", agentOf(regions, request.param("city", "")));
    }

    /** The id of the served city the address lies in (its name with or without 市), or 0. */
    private static Object agentOf(List<Map<String, Object>> regions, String city) {
        for (Map<String, Object> region : regions) {
            if (city != null && city.startsWith((String) region.get("name"))) {
                return region.get("id");
            }
        }
        return 0;
    }

    private static Map<String, Object> component(String name, String type) {
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("long_name", name);
        List<String> types = new ArrayList<>();
        types.add(type);
        component.put("types", types);
        return component;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(JsonElement element) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                double number = value.getAsDouble();
                map.put(entry.getKey(), number == Math.rint(number) && !entry.getKey().matches("lat|lng")
                        ? (Object) (int) number : (Object) number);
            } else {
                map.put(entry.getKey(), value.getAsString());
            }
        }
        return map;
    }
}
