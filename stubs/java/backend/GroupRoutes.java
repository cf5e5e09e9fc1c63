/* Part of the stand-in for the app's server, which can't be had (see Backend.java). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's answers for the group screens' calls (see Backend): the group-buy shops, a shop's page
 * (its group goods and vouchers with their stock, its comments, whether the user likes it), liking a shop, and the
 * group order, whose total is the goods' price times the count and which the goods' stock bounds.
 * <p>
 * State, in backend.state: "group.shops" (the seed's shops, a JsonArray; submits change the goods' stock and
 * sellCount), "shop.like.USERNAME" (the ids of the shops the user likes, a Set of String). A group order goes where
 * OrderRoutes keeps orders: "order.ORDERNO".
 */
final class GroupRoutes {

    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        JsonArray shops = Backend.seed("group").getAsJsonObject().getAsJsonArray("shops");
        backend.state.put("group.shops", shops);

        backend.route("/action/group/shop/list", request -> {
            String keyword = request.param("keyword", "");
            int page = Integer.parseInt(request.param("page", "1"));
            int size = Integer.parseInt(request.param("size", "10"));
            List<Object> found = new ArrayList<>();
            for (JsonElement element : shops) {
                JsonObject shop = element.getAsJsonObject();
                if (shop.get("shopName").getAsString().contains(keyword) || shop.get("category").getAsString().contains(keyword)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"id", "shopName", "score", "address", "region", "imageUrl", "telephone", "worktime"}) {
                        row.put(key, shop.get(key));
                    }
                    found.add(row);
                }
            }
            List<Object> data = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
            Map<String, Object> answer = Backend.ok();
            answer.put("size", data.size());
            answer.put("data", data);
            return answer;
        });

        backend.route("/action/group/shop/info", request -> {
            JsonObject shop = findShop(shops, request.param("shopId", ""));
            if (shop == null) {
                return Backend.fail("该团购商家不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"id", "shopName", "score", "averagePrice", "category", "region", "worktime",
                    "address", "telephone", "shopImages"}) {
                info.put(key, shop.get(key));
            }
            String username = MineRoutes.userOf(backend, request);
            info.put("isLike", username != null && likes(backend, username).contains(shop.get("id").getAsString()) ? 1 : 0);
            List<Object> goodsList = new ArrayList<>();
            List<Object> voucherList = new ArrayList<>();
            synchronized (shops) {
                for (JsonElement goods : shop.getAsJsonArray("goods")) {
                    (goods.getAsJsonObject().get("goodsType").getAsInt() == 1 ? voucherList : goodsList).add(goods.deepCopy());
                }
            }
            info.put("goodsList", goodsList);
            info.put("voucherList", voucherList);
            info.put("commentList", shop.get("comments"));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/user/shop/like/add", request -> like(backend, shops, request, true));
        backend.route("/action/user/shop/like/delete", request -> like(backend, shops, request, false));

        backend.route("/action/group/order/submit", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.fail("请先登录");
            }
            JsonObject shop = findShop(shops, request.param("shopId", ""));
            if (shop == null) {
                return Backend.fail("该团购商家不存在");
            }
            JsonArray lines = Backend.GSON.fromJson(request.param("goodsJson", "[]"), JsonArray.class);
            if (lines.size() != 1) {
                return Backend.fail("请选择一个团购商品");
            }
            JsonObject line = lines.get(0).getAsJsonObject();
            int count = line.get("totalCount").getAsInt();
            if (count < 1) {
                return Backend.fail("购买数量至少为 1");
            }
            BigDecimal total;
            Map<String, Object> goodsLine = new LinkedHashMap<>();
            synchronized (shops) {
                JsonObject goods = null;
                for (JsonElement element : shop.getAsJsonArray("goods")) {
                    if (element.getAsJsonObject().get("id").getAsString().equals(line.get("goodsId").getAsString())) {
                        goods = element.getAsJsonObject();
                    }
                }
                if (goods == null) {
                    return Backend.fail("该团购已下架");
                }
                int stock = goods.get("stock").getAsInt();
                if (goods.get("checkStock").getAsInt() == 1) {
                    if (count > stock) {
                        return Backend.fail("库存不足");
                    }
                    goods.addProperty("stock", stock - count);
                }
                goods.addProperty("sellCount", goods.get("sellCount").getAsInt() + count);
                total = goods.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count));
                goodsLine.put("goodsId", goods.get("id").getAsLong());
                goodsLine.put("goodsName", goods.get("name").getAsString());
                goodsLine.put("goodsPrice", goods.get("price").getAsDouble());
                goodsLine.put("totalCount", count);
                goodsLine.put("totalPrice", total.doubleValue());
            }
            Map<String, Object> order = storeOrder(backend, username, shop, total.doubleValue(), goodsLine);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNo", order.get("orderNo"));
            info.put("mustPayMoney", total.doubleValue());
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });
    }

    /**
     * Keeps the order where OrderRoutes keeps orders ("order.ORDERNO", numbers starting with "O", in the shape of the
     * app's OrderListBean.DataBean plus username and goods), so the orders list shows it and the wallet pays it.
     */
    private static Map<String, Object> storeOrder(Backend backend, String username, JsonObject shop, double total,
                                                  Map<String, Object> goodsLine) {
        String orderNo = "O" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        Map<String, Object> order = new ConcurrentHashMap<>();
        order.put("orderNo", orderNo);
        order.put("username", username);
        order.put("shopId", shop.get("id").getAsLong());
        order.put("shopName", shop.get("shopName").getAsString());
        order.put("orderType", "group");
        order.put("goods", Collections.singletonList(goodsLine));
        order.put("totalPrice", total);
        order.put("isPaid", 0);
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        backend.state.put("order." + orderNo, order);
        return order;
    }

    private static Object like(Backend backend, JsonArray shops, Backend.Request request, boolean add) {
        String username = MineRoutes.userOf(backend, request);
        if (username == null) {
            return Backend.fail("请先登录");
        }
        String shopId = request.param("shopId", "");
        if (findShop(shops, shopId) == null) {
            return Backend.fail("该团购商家不存在");
        }
        if (add) {
            likes(backend, username).add(shopId);
        } else {
            likes(backend, username).remove(shopId);
        }
        return Backend.ok();
    }

    private static JsonObject findShop(JsonArray shops, String shopId) {
        for (JsonElement element : shops) {
            if (element.getAsJsonObject().get("id").getAsString().equals(shopId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likes(Backend backend, String username) {
        return (Set<String>) backend.state.computeIfAbsent("shop.like." + username, key -> ConcurrentHashMap.newKeySet());
    }
}
