/* Part of the stand-in for the app's server, which can't be had (see Backend.java). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's answers for the order screens' calls (see Backend): submit an order, pay it from the wallet
 * or confirm a gateway payment, the user's order list, the city agent's delivery timing, the agreements (rich text),
 * the tax-refund passport data, a shop's promotions, the delivery-range check, the user's red packets (coupons), the
 * VIP offer, the exchange codes that give a red packet, a city's points rule (by its name or pinyin, and the pinyin of
 * its name), the user's points and the weight fee (the delivery fee of each shop sent to the address, plus the seed's
 * weightCost: oneKgCost for each started kg of totalWeight beyond freeWeight).
 * <p>
 * A submitted order is stored with its goods, address, times, whether it asks for the tax refund, and total; the total
 * is computed by the rules the order screen shows: the goods (price x count), the delivery fee (delivery only: the
 * shop's fee, or with the settings' shopDeliveryPriceType 3 the shop's fixedCost plus oneKmCost for each started km
 * beyond withinDistance, the distance between the address and the shop scaled by runningDistanceRate percent, less the
 * free-delivery reduction; while the mobile setting hasWeightCost is "1", the fee quoted for the weight of the goods'
 * seed weights, with no free-delivery reduction), the packing fee, less the red packet (the user's own, unused,
 * unexpired, of this shop or of any (shopId 0), for goods of at least its priceRang) or one of the VIP offer's packets,
 * less the points used (useIntegral, each worth the shop's city's eachOffsetCash), plus the VIP price when the order
 * opens VIP, at least 0.01, and then the tip. The red packet and the points are used up by the order; opening VIP gives
 * the user the offer's packets.
 * <p>
 * State, in backend.state: "order.ORDERNO" (an order, a map in the JSON shape of the app's OrderListBean.DataBean plus
 * username, goods, address, times; an order its shop sent back holds the reason, reBackReason, which only the shop's
 * side sets: it has no stand-in, a test sets it), "order.passport.USERNAME" (the tax-refund data),
 * "order.redpackets.USERNAME" (the user's red packets, maps in the JSON shape of RedEnvelopesBean.DataBean, seeded from
 * the seed's redPackets), "order.vip" (the VIP offer, VipRedPackInfoBean.InfoBean's shape, from the seed's vip),
 * "order.integral.USERNAME" (the user's points, from the seed's integrals), "order.codes" (the exchange codes not
 * yet used, each to the packet it gives and its canUseDays, from the seed's exchangeCodes). The cities' points rules
 * are the seed's integralCities. The wallet is MineRoutes' "wallet.USERNAME"; the shop is ShopRoutes' "shop.shops";
 * the address AddressRoutes' "address.list.USERNAME".
 */
final class OrderRoutes {

    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        JsonObject seed = Backend.seed("order").getAsJsonObject();
        final Map<String, Object> cityAgents = new LinkedHashMap<>();
        for (JsonElement element : seed.getAsJsonArray("cityAgents")) {
            cityAgents.put(element.getAsJsonObject().get("agentId").getAsString(), Backend.GSON.fromJson(element, Map.class));
        }
        final JsonArray richTexts = seed.getAsJsonArray("richTexts");
        for (JsonElement element : seed.getAsJsonArray("redPackets")) {
            Map<String, Object> packet = Backend.GSON.fromJson(element, Map.class);
            redPackets(backend, (String) packet.remove("username")).add(packet);
        }
        backend.state.put("order.vip", Backend.GSON.fromJson(seed.get("vip"), Map.class));
        Map<String, Object> codes = new ConcurrentHashMap<>();
        for (JsonElement element : seed.getAsJsonArray("exchangeCodes")) {
            Map<String, Object> packet = Backend.GSON.fromJson(element, Map.class);
            codes.put((String) packet.remove("code"), packet);
        }
        backend.state.put("order.codes", codes);
        final JsonArray integralCities = seed.getAsJsonArray("integralCities");
        final Map<?, ?> weightCost = Backend.GSON.fromJson(seed.get("weightCost"), Map.class);
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("integrals").entrySet()) {
            backend.state.put("order.integral." + entry.getKey(), entry.getValue().getAsLong());
        }

        backend.route("/action/order/submit/v2", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            Map<String, Object> shop = shop(backend, request.param("shopId", "0"));
            if (shop == null) {
                return Backend.fail("该商家不存在");
            }
            List<Map<String, Object>> goods = goods(request.param("goodsJson", "[]"));
            if (goods.isEmpty()) {
                return Backend.fail("没有商品");
            }
            String isZiQu = request.param("isZiQu", "0");
            Map<String, Object> address = null;
            if ("0".equals(isZiQu)) {
                address = address(backend, username, request.param("deliveryId", ""));
                if (address == null) {
                    return Backend.fail("请选择收货地址");
                }
            }
            double goodsTotal = 0;
            for (Map<String, Object> line : goods) {
                goodsTotal = add(goodsTotal, number(line.get("goodsPrice")) * number(line.get("totalCount")));
            }
            boolean byWeight = address != null && weightCostOn(backend);
            // By weight, the fee is the one /action/order/delivery/cost quotes: no goods total, no free-delivery reduction.
            double fee = address == null ? 0 : deliveryFee(backend, shop, address, byWeight ? 0 : goodsTotal);
            if (byWeight) {
                fee = add(fee, weightFee(weightCost, weight(backend, goods)));
            }
            Map<?, ?> vip = null;
            if (!request.param("isOpenVip", "").isEmpty()) {
                vip = (Map<?, ?>) backend.state.get("order.vip");
                if (number(request.param("isOpenVip")) != number(vip.get("id"))) {
                    return Backend.fail("该会员优惠不存在");
                }
            }
            Map<String, Object> redPacket = null;
            double packetOff = 0;
            JsonArray chosen = Backend.GSON.fromJson(request.param("redpacketJson", "[]"), JsonArray.class);
            if ("1".equals(request.param("useVipPacket"))) {
                if (vip == null || goodsTotal < number(vip.get("priceRang"))) {
                    return Backend.fail("该红包不能用于本订单");
                }
                packetOff = number(vip.get("price"));
            } else if (chosen.size() > 0) {
                String id = chosen.get(0).getAsJsonObject().get("gameId").getAsString();
                for (Map<String, Object> packet : redPackets(backend, username)) {
                    if (number(packet.get("id")) == number(id)) {
                        redPacket = packet;
                    }
                }
                if (redPacket == null || !usable(redPacket)
                        || goodsTotal < number(redPacket.get("priceRang"))
                        || number(redPacket.get("shopId")) != 0 && number(redPacket.get("shopId")) != number(request.param("shopId"))) {
                    return Backend.fail("该红包不能用于本订单");
                }
                packetOff = number(redPacket.get("price"));
            }
            long points = (long) number(request.param("useIntegral", "0"));
            double pointsOff = 0;
            if (points > 0) {
                Map<?, ?> rule = integralCity(integralCities, String.valueOf(shop.get("city")));
                if (rule == null || number(rule.get("isOpenOffset")) != 1 || points > integral(backend, username)) {
                    return Backend.fail("该积分不能用于本订单");
                }
                pointsOff = round(points * number(rule.get("eachOffsetCash")), 2);
            }
            double total = sub(sub(add(add(goodsTotal, fee), number(request.param("packetPrice", "0"))), packetOff), pointsOff);
            if (vip != null) {
                total = add(total, number(vip.get("vipOpenPrice")));
            }
            if (total < 0) {
                total = 0.01;
            }
            total = add(total, number(request.param("tipPrice", "0")));
            if (redPacket != null) {
                redPacket.put("isUsed", 1);
            }
            backend.state.put("order.integral." + username, integral(backend, username) - points);
            if (vip != null) {
                giveVipPackets(backend, username, vip, "1".equals(request.param("useVipPacket")));
            }
            String orderNo = "O" + System.currentTimeMillis() + RANDOM.nextInt(1000);
            Map<String, Object> order = new ConcurrentHashMap<>();
            order.put("orderNo", orderNo);
            order.put("username", username);
            order.put("shopId", number(request.param("shopId")));
            order.put("shopName", shop.get("shopName"));
            order.put("goods", goods);
            if (address != null) {
                order.put("address", address);
            }
            order.put("isZiQu", isZiQu);
            order.put("ziQuTime", request.param("ziQuTime", ""));
            order.put("expectTime", request.param("expectTime", ""));
            order.put("note", request.param("note", ""));
            order.put("deliveryPrice", fee);
            order.put("isTaxRefund", request.param("isTaxRefund", "0"));
            order.put("totalPrice", total);
            order.put("isPaid", 0);
            order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.state.put("order." + orderNo, order);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNo", orderNo);
            info.put("mustPayMoney", total);
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/order/pay/byWallet", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            Map<String, Object> order = order(backend, request.param("orderNo", ""));
            if (order == null || !username.equals(order.get("username"))) {
                return Backend.fail("该订单不存在");
            }
            synchronized (backend.state) {
                if (number(order.get("isPaid")) == 1) {
                    return Backend.fail("该订单已支付");
                }
                double total = number(order.get("totalPrice"));
                double balance = MineRoutes.balance(backend, username);
                if (balance < total) {
                    return Backend.fail("钱包余额不足");
                }
                backend.state.put("wallet." + username, sub(balance, total));
                order.put("isPaid", 1);
            }
            return Backend.ok();
        });

        backend.route("/action/order/pay/callback", request -> {
            String orderNo = request.param("orderNo", "");
            if (!gateway.CardGateway.isPaid(orderNo)) {
                return Backend.fail("支付未完成");
            }
            Map<String, Object> order = order(backend, orderNo);
            if (order != null) {
                order.put("isPaid", 1);
                return Backend.ok();
            }
            return MineRoutes.confirmRecharge(backend, orderNo) ? Backend.ok() : Backend.fail("该订单不存在");
        });

        backend.route("/action/order/list", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map.Entry<String, Object> entry : backend.state.entrySet()) {
                if (entry.getKey().startsWith("order.O") && username.equals(((Map<?, ?>) entry.getValue()).get("username"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> order = (Map<String, Object>) entry.getValue();
                    orders.add(order);
                }
            }
            Collections.sort(orders, (a, b) -> ((String) b.get("orderNo")).compareTo((String) a.get("orderNo")));
            Map<String, Object> answer = Backend.ok();
            answer.put("data", orders);
            return answer;
        });

        backend.route("/action/city/agent/info", request -> {
            Object agent = cityAgents.get(request.param("agentId", "0"));
            if (agent == null) {
                return Backend.fail("该城市不存在");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("info", agent);
            return answer;
        });

        backend.route("/action/sys/richtext/list", request -> {
            List<Object> data = new ArrayList<>();
            for (JsonElement element : richTexts) {
                if (element.getAsJsonObject().get("typeId").getAsString().equals(request.param("typeId"))) {
                    data.add(Backend.GSON.fromJson(element, Map.class));
                }
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("data", data);
            return answer;
        });

        backend.route("/action/user/info/modify", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            if (request.param("passportNo", "").isEmpty()) {
                return Backend.fail("请输入护照号码");
            }
            Map<String, Object> passport = new LinkedHashMap<>();
            for (String name : new String[]{"passportNo", "passportLastName", "passportFirstName", "passportCountry"}) {
                passport.put(name, request.param(name, ""));
            }
            backend.state.put("order.passport." + username, passport);
            return Backend.ok();
        });

        backend.route("/action/shop/game/list", request -> {
            Map<String, Object> shop = shop(backend, request.param("shopId", "0"));
            if (shop == null) {
                return Backend.fail("该商家不存在");
            }
            // The shop's promotions with their rules, as the seed's shop holds them under "games" (none: no list).
            Map<String, Object> answer = Backend.ok();
            answer.put("data", shop.containsKey("games") ? shop.get("games") : new ArrayList<>());
            return answer;
        });

        backend.route("/action/user/redpacket/all/list", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            List<Map<String, Object>> packets = redPackets(backend, username);
            int size = (int) number(request.param("size", "20"));
            int from = Math.min(packets.size(), Math.max(0, (int) number(request.param("page", "1")) - 1) * size);
            Map<String, Object> answer = Backend.ok();
            answer.put("data", new ArrayList<>(packets.subList(from, Math.min(packets.size(), from + size))));
            return answer;
        });

        // A code gives its packet once, usable canUseDays days, to the first user who sends it.
        backend.route("/action/user/redpacket/code/exchange", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> offer = (Map<String, Object>) ((Map<?, ?>) backend.state.get("order.codes"))
                    .remove(request.param("code", "").trim());
            if (offer == null) {
                return Backend.fail("兑换码无效");
            }
            Map<String, Object> packet = new ConcurrentHashMap<>(offer);
            packet.put("endTime", System.currentTimeMillis() + (long) number(packet.remove("canUseDays")) * 24 * 3600 * 1000);
            addRedPacket(backend, username, packet);
            Map<String, Object> answer = Backend.ok();
            answer.put("data", Collections.singletonList(packet));
            return answer;
        });

        backend.route("/action/user/vip/info", request -> {
            if (MineRoutes.userOf(backend, request) == null) {
                return Backend.notLogin();
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("info", backend.state.get("order.vip"));
            return answer;
        });

        backend.route("/action/order/delivery/cost", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            Map<String, Object> address = address(backend, username, request.param("deliveryId", ""));
            if (address == null) {
                return Backend.fail("请选择收货地址");
            }
            double fee = 0;
            for (String shopId : new LinkedHashSet<>(Arrays.asList(request.param("shopIds", "").split(",")))) {
                Map<String, Object> shop = shopId.isEmpty() ? null : shop(backend, shopId);
                if (shop == null) {
                    return Backend.fail("该商家不存在");
                }
                fee = add(fee, deliveryFee(backend, shop, address, 0));
            }
            fee = add(fee, weightFee(weightCost, number(request.param("totalWeight", "0"))));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", fee);
            return answer;
        });

        backend.route("/action/integral/city", request -> {
            Map<?, ?> rule = integralCity(integralCities, request.param("city", ""));
            if (rule == null) {
                return Backend.fail("该城市未开通积分");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("info", rule);
            return answer;
        });

        backend.route("/action/region/pinyin", request -> {
            Map<?, ?> rule = integralCity(integralCities, request.param("name", ""));
            if (rule == null) {
                return Backend.fail("该地区不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("city", rule.get("pinyin"));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/integral/user", request -> {
            String username = MineRoutes.userOf(backend, request);
            if (username == null) {
                return Backend.notLogin();
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("integral", integral(backend, username));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/shop/delivery/inRange", request -> {
            Map<String, Object> shop = shop(backend, request.param("shopId", "0"));
            if (shop == null) {
                return Backend.fail("该商家不存在");
            }
            double km = km(number(request.param("lat")), number(request.param("lng")), number(shop.get("lat")), number(shop.get("lng")));
            Object range = settings(backend).get("deliveryRange");
            Map<String, Object> answer = Backend.ok();
            answer.put("info", range == null || km <= number(range) ? "1" : "0");
            return answer;
        });
    }

    /** The delivery fee of a shop to an address, by the order screen's rules (calcPsMoney). */
    private static double deliveryFee(Backend backend, Map<String, Object> shop, Map<String, Object> address, double goodsTotal) {
        Map<?, ?> settings = settings(backend);
        if (!"3".equals(String.valueOf(settings.get("shopDeliveryPriceType")))) {
            return number(shop.get("yunfei"));
        }
        double km = round(km(number(address.get("lat")), number(address.get("lng")), number(shop.get("lat")), number(shop.get("lng"))), 1);
        double rate = number(settings.get("runningDistanceRate"));
        if (rate > 0) {
            km = round(rate * 0.01 * km, 1);
        }
        double fee = number(shop.get("fixedCost"));
        if (km > number(shop.get("withinDistance"))) {
            fee = add(fee, Math.ceil(km - number(shop.get("withinDistance"))) * number(shop.get("oneKmCost")));
        }
        double freeYunFei = number(shop.get("freeYunFei"));
        double freeYunFeiMoney = number(shop.get("freeYunFeiMoney"));
        if (freeYunFei > 0 && goodsTotal >= freeYunFei) {
            if (freeYunFeiMoney == -1) {
                fee = 0;
            } else if (freeYunFeiMoney > 0) {
                fee = fee >= freeYunFeiMoney ? sub(fee, freeYunFeiMoney) : 0;
            }
        }
        return fee;
    }

    /** The weight part of the fee: oneKgCost for each started kg beyond freeWeight. */
    private static double weightFee(Map<?, ?> weightCost, double kg) {
        double overWeight = kg - number(weightCost.get("freeWeight"));
        return overWeight > 0 ? Math.ceil(overWeight) * number(weightCost.get("oneKgCost")) : 0;
    }

    /** Whether the mobile setting hasWeightCost is "1" (StartRoutes' "start.mobileSettings"). */
    private static boolean weightCostOn(Backend backend) {
        for (Object setting : (List<?>) backend.state.get("start.mobileSettings")) {
            if ("hasWeightCost".equals(((Map<?, ?>) setting).get("code")) && "1".equals(((Map<?, ?>) setting).get("val"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The kg of the goods lines, unrounded as the app sums it: each goods' seed weight (ShopRoutes' "shop.shops", a
     * number or a string) times its count.
     */
    private static double weight(Backend backend, List<Map<String, Object>> lines) {
        double kg = 0;
        for (JsonElement shop : (JsonArray) backend.state.get("shop.shops")) {
            for (JsonElement category : shop.getAsJsonObject().getAsJsonArray("categories")) {
                for (JsonElement goods : category.getAsJsonObject().getAsJsonArray("goodsList")) {
                    for (Map<String, Object> line : lines) {
                        if (number(line.get("goodsId")) == goods.getAsJsonObject().get("id").getAsDouble()) {
                            JsonElement weight = goods.getAsJsonObject().get("weight");
                            kg = BigDecimal.valueOf(kg).add(BigDecimal.valueOf(weight == null ? 0 : number(weight.getAsString()))
                                    .multiply(BigDecimal.valueOf(number(line.get("totalCount"))))).doubleValue();
                        }
                    }
                }
            }
        }
        return kg;
    }

    /** The points rule of a city, by its name (with or without 市) or its pinyin, or null. */
    private static Map<?, ?> integralCity(JsonArray integralCities, String city) {
        for (JsonElement element : integralCities) {
            JsonObject rule = element.getAsJsonObject();
            if (ShopRoutes.sameCity(rule.get("city").getAsString(), city)
                    || rule.get("pinyin").getAsString().equals(city)) {
                return Backend.GSON.fromJson(rule, Map.class);
            }
        }
        return null;
    }

    /** The user's points ("order.integral.USERNAME", none if unset). */
    private static long integral(Backend backend, String username) {
        return (long) number(backend.state.getOrDefault("order.integral." + username, 0L));
    }

    /** The user's red packets ("order.redpackets.USERNAME", made empty on first use). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> redPackets(Backend backend, String username) {
        return (List<Map<String, Object>>) backend.state.computeIfAbsent("order.redpackets." + username,
                key -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** Opening VIP gives the user the offer's packets (totalCounts, usable canUseDays days); one is used if the order did. */
    private static void giveVipPackets(Backend backend, String username, Map<?, ?> vip, boolean oneUsed) {
        long endTime = System.currentTimeMillis() + (long) number(vip.get("canUseDays")) * 24 * 3600 * 1000;
        for (int i = 1; i <= number(vip.get("totalCounts")); i++) {
            Map<String, Object> packet = new ConcurrentHashMap<>();
            packet.put("price", vip.get("price"));
            packet.put("priceRang", vip.get("priceRang"));
            packet.put("shopId", 0);
            packet.put("packetType", 2);
            packet.put("shopUsername", "");
            packet.put("endTime", endTime);
            packet.put("isUsed", oneUsed && i == 1 ? 1 : 0);
            addRedPacket(backend, username, packet);
        }
    }

    /** Whether a red packet is neither used nor expired. */
    static boolean usable(Map<String, Object> packet) {
        return number(packet.get("isUsed")) != 1 && number(packet.get("endTime")) >= System.currentTimeMillis();
    }

    /** Gives the user a red packet under the next id, unused unless it says otherwise. */
    static void addRedPacket(Backend backend, String username, Map<String, Object> packet) {
        List<Map<String, Object>> packets = redPackets(backend, username);
        synchronized (packets) {
            double lastId = 0;
            for (Map<String, Object> owned : packets) {
                lastId = Math.max(lastId, number(owned.get("id")));
            }
            packet.put("id", (long) lastId + 1);
            packet.putIfAbsent("isUsed", 0);
            packets.add(packet);
        }
    }

    /** The great-circle distance in km (as the app's DistributionUtils). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1);
        double b = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((b - a) / 2), 2)
                + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(h));
    }

    /** The shop as ShopRoutes keeps it ("shop.shops", the seed's shops), as a map, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> shop(Backend backend, String shopId) {
        for (JsonElement element : (JsonArray) backend.state.get("shop.shops")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(shopId)) {
                return Backend.GSON.fromJson(element, Map.class);
            }
        }
        return null;
    }

    private static Map<?, ?> settings(Backend backend) {
        Object settings = backend.state.get("start.settings");
        return settings == null ? Collections.emptyMap() : (Map<?, ?>) settings;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> address(Backend backend, String username, String id) {
        Object list = backend.state.get("address.list." + username);
        if (list == null) {
            return null;
        }
        for (Map<String, Object> address : (List<Map<String, Object>>) list) {
            if (String.valueOf(address.get("id")).equals(id)) {
                return address;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(Backend backend, String orderNo) {
        return (Map<String, Object>) backend.state.get("order." + orderNo);
    }

    /** The goods lines: a list of lines, or (several shops) a list of {shopId, goods: lines}. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> goods(String json) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (JsonElement element : Backend.GSON.fromJson(json, JsonArray.class)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("goods")) {
                for (JsonElement line : item.getAsJsonArray("goods")) {
                    lines.add(Backend.GSON.fromJson(line, Map.class));
                }
            } else {
                lines.add(Backend.GSON.fromJson(item, Map.class));
            }
        }
        return lines;
    }

    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
