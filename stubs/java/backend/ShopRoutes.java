/* Part of the stand-in for the app's server, which can't be had (see Backend.java). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's answers for the shop screens' calls (see Backend): shop types, recommended shops, shop
 * lists (of a city, a type or a square, by keyword over shop and goods names, sorted by sales or distance), a
 * shop's details, its goods by category, its banner, its coupons and their claim, and one goods with its specs and
 * attributes.
 * <p>
 * With the request's lat/lng each shop gets its distance ("length", km, one decimal) and its delivery fee by its
 * own rule ("distancePrice": fixedCost within withinDistance km, plus oneKmCost for every started km beyond).
 * State, in backend.state: "shop.shops" (the seed's shops, a JsonArray, with their categories, goods and coupons
 * "redPackets"). A claimed coupon is added to OrderRoutes' "order.redpackets.USERNAME" with its own id as
 * "shopRedPacketId".
 */
final class ShopRoutes {

    static void register(Backend backend) {
        JsonObject seed = Backend.seed("shop").getAsJsonObject();
        JsonArray types = seed.getAsJsonArray("types");
        JsonArray shops = seed.getAsJsonArray("shops");
        backend.state.put("shop.shops", shops);

        backend.route("/action/shop/type/list/v2", request -> {
            Map<String, Object> answer = Backend.ok();
            answer.put("data", types);
            return answer;
        });

        backend.route("/action/home/recommend/shop/withGame/list", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : shops) {
                JsonObject shop = element.getAsJsonObject();
                if (shop.get("recommend").getAsInt() == 1 && inCity(shop, request.param("city", ""))) {
                    rows.add(row(shop, request));
                }
            }
            sort(rows, "distance");
            return list(rows);
        });

        backend.route("/action/shop/withGame/list", request -> {
            String typeId = request.param("typeId", "");
            String squareId = request.param("squareId", "0");
            String keyword = request.param("keyword", "");
            boolean withGoods = "goods".equals(request.param("searchType", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : shops) {
                JsonObject shop = element.getAsJsonObject();
                if (!inCity(shop, request.param("city", ""))
                        || !typeId.isEmpty() && !typeId.equals(shop.get("typeId").getAsString())
                        || !"0".equals(squareId) && !squareId.equals(shop.get("squareId").getAsString())) {
                    continue;
                }
                List<JsonObject> goods = goodsNamed(shop, keyword);
                if (!keyword.isEmpty() && !shop.get("shopName").getAsString().contains(keyword) && goods.isEmpty()) {
                    continue;
                }
                JsonObject row = row(shop, request);
                if (withGoods) {
                    JsonArray goodsInfo = new JsonArray();
                    for (JsonObject one : goods.isEmpty() ? goodsNamed(shop, "") : goods) {
                        JsonObject chip = new JsonObject();
                        for (String key : new String[]{"id", "shopId", "categoryId", "name", "price", "imageUrl"}) {
                            chip.add(key, one.get(key));
                        }
                        JsonObject shopInfo = new JsonObject();
                        shopInfo.add("cloudShopType", shop.get("cloudShopType"));
                        shopInfo.add("squareId", shop.get("squareId"));
                        chip.add("shopInfo", shopInfo);
                        goodsInfo.add(chip);
                    }
                    row.add("goodsInfoVOList", goodsInfo);
                }
                rows.add(row);
            }
            sort(rows, request.param("order", ""));
            int page = Integer.parseInt(request.param("page", "1"));
            int size = Integer.parseInt(request.param("size", "10"));
            return list(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        });

        backend.route("/action/shop/info", request -> {
            JsonObject shop = findShop(shops, request.param("shopId", ""));
            if (shop == null) {
                return Backend.fail("该商家不存在");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("info", row(shop, request));
            return answer;
        });

        backend.route("/action/shop/goods/list", request -> {
            JsonObject shop = findShop(shops, request.param("shopId", ""));
            if (shop == null) {
                return Backend.fail("该商家不存在");
            }
            JsonArray categories = new JsonArray();
            for (JsonElement element : shop.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                for (JsonElement goods : category.getAsJsonArray("goodsList")) {
                    fillGoods(goods.getAsJsonObject(), shop, category);
                }
                categories.add(category);
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("data", categories);
            return answer;
        });

        backend.route("/action/shop/banner/get/list", request -> {
            JsonObject shop = findShop(shops, request.param("shopId", ""));
            if (shop == null) {
                return Backend.fail("该商家不存在");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("data", shop.get("banners"));
            return answer;
        });

        backend.route("/action/shop/redpacket/list", request -> {
            JsonObject shop = findShop(shops, request.param("shopId", ""));
            if (shop == null) {
                return Backend.fail("该商家不存在");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("data", shop.has("redPackets") ? shop.get("redPackets") : new JsonArray());
            return answer;
        });

        // A claimed coupon joins the user's red packets (OrderRoutes' list); each user claims it once.
        backend.route("/action/user/shop/redpacket/get", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            JsonObject shop = findShop(shops, request.param("shopId", ""));
            JsonArray coupons = shop == null || !shop.has("redPackets") ? new JsonArray() : shop.getAsJsonArray("redPackets");
            for (JsonElement element : coupons) {
                if (!element.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) {
                    continue;
                }
                Map<String, Object> coupon = Backend.GSON.fromJson(element, Map.class);
                for (Map<String, Object> packet : OrderRoutes.redPackets(backend, username)) {
                    if (coupon.get("id").equals(packet.get("shopRedPacketId"))) {
                        return Backend.fail("已领取");
                    }
                }
                coupon.put("shopRedPacketId", coupon.remove("id"));
                coupon.put("shopId", shop.get("id").getAsLong());
                coupon.put("shopUsername", shop.get("username").getAsString());
                coupon.put("packetType", 1);
                OrderRoutes.addRedPacket(backend, username, coupon);
                return Backend.ok();
            }
            return Backend.fail("该优惠券不存在");
        });

        backend.route("/action/goods/detail/v2", request -> {
            String goodsId = request.param("goodsId", "");
            for (JsonElement element : shops) {
                JsonObject shop = element.getAsJsonObject();
                for (JsonElement category : shop.getAsJsonArray("categories")) {
                    for (JsonElement goods : category.getAsJsonObject().getAsJsonArray("goodsList")) {
                        if (goods.getAsJsonObject().get("id").getAsString().equals(goodsId)) {
                            JsonObject info = goods.getAsJsonObject().deepCopy();
                            fillGoods(info, shop, category.getAsJsonObject());
                            Map<String, Object> answer = Backend.ok();
                            answer.put("info", info);
                            return answer;
                        }
                    }
                }
            }
            return Backend.fail("该商品不存在");
        });
    }

    /** Whether the shop is in the city; an empty city matches all. */
    private static boolean inCity(JsonObject shop, String city) {
        return city.replace("市", "").isEmpty() || sameCity(shop.get("city").getAsString(), city);
    }

    /** Whether the two names are one city ("济南" and "济南市" are one city). */
    static boolean sameCity(String one, String other) {
        return one.replace("市", "").equals(other.replace("市", ""));
    }

    private static JsonObject findShop(JsonArray shops, String id) {
        for (JsonElement element : shops) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The shop's goods (filled as in its goods list) whose name holds the keyword. */
    private static List<JsonObject> goodsNamed(JsonObject shop, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement category : shop.getAsJsonArray("categories")) {
            for (JsonElement goods : category.getAsJsonObject().getAsJsonArray("goodsList")) {
                if (goods.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                    JsonObject one = goods.getAsJsonObject().deepCopy();
                    fillGoods(one, shop, category.getAsJsonObject());
                    found.add(one);
                }
            }
        }
        return found;
    }

    private static void fillGoods(JsonObject goods, JsonObject shop, JsonObject category) {
        goods.add("shopId", shop.get("id"));
        goods.add("categoryId", category.get("id"));
    }

    /** The shop as lists and details show it: without its goods and banner, with distance and fee when located. */
    private static JsonObject row(JsonObject shop, Backend.Request request) {
        JsonObject row = shop.deepCopy();
        row.remove("categories");
        row.remove("banners");
        String lat = request.param("lat", "");
        String lng = request.param("lng", "");
        if (!lat.isEmpty() && !lng.isEmpty()) {
            double length = BigDecimal.valueOf(devices.Places.distance(Double.parseDouble(lat), Double.parseDouble(lng),
                    shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble()) / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal fee = shop.get("fixedCost").getAsBigDecimal();
            double within = shop.get("withinDistance").getAsDouble();
            if (length > within) {
                fee = fee.add(BigDecimal.valueOf(Math.ceil(length - within)).multiply(shop.get("oneKmCost").getAsBigDecimal()));
            }
            row.addProperty("length", length);
            row.addProperty("distancePrice", fee.doubleValue());
        }
        return row;
    }

    private static void sort(List<JsonObject> rows, String order) {
        if ("sales".equals(order)) {
            rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("monthOrderCount").getAsInt()).reversed());
        } else if ("distance".equals(order)) {
            rows.sort(Comparator.comparingDouble((JsonObject row) -> row.has("length") ? row.get("length").getAsDouble() : 0));
        }
    }

    private static Map<String, Object> list(List<JsonObject> rows) {
        Map<String, Object> answer = Backend.ok();
        answer.put("size", rows.size());
        answer.put("data", rows);
        return answer;
    }
}
