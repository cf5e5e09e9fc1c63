/* Part of the stand-in for the app's server, which can't be had (see Backend.java). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's answers for the mine screens' calls (see Backend): users (register with a text-message
 * code, log in, user info), the wallet, recharge orders, withdrawals and the notices.
 * <p>
 * State, in backend.state: "mine.user.USERNAME" (the user, a map), "mine.token.TOKEN" (its username),
 * "sms.TEL" (the last text-message code sent to TEL), "wallet.USERNAME" (the balance, a Double; other areas'
 * wallet payments read and write the same entry), "recharge.ORDERNO" (a recharge order, a map: username, money,
 * createTime, paid).
 */
public final class MineRoutes {

    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        JsonObject seed = Backend.seed("mine").getAsJsonObject();
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            String username = user.get("username").getAsString();
            addUser(backend, username, user.get("password").getAsString(), user.get("name").getAsString());
            backend.state.put("wallet." + username, user.get("money").getAsDouble());
        }
        final List<Object> notices = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("notices")) {
            notices.add(Backend.GSON.fromJson(element, Map.class));
        }

        backend.route("/action/user/register/getTelCode", request -> {
            String tel = request.param("tel", "");
            if (tel.isEmpty()) {
                return Backend.fail("请输入手机号");
            }
            if (backend.state.containsKey("mine.user." + tel)) {
                return Backend.fail("该手机号已注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            backend.state.put("sms." + tel, code);
            // In this stub the code is only printed to standard output and is never sent to the
            // phone as a text message, so registering means reading it from the console. It stays
            // valid until a registration with it succeeds or a new request for the same number
            // replaces it.
            System.out.println("backend: SMS to " + tel + ": your code is " + code);
            return Backend.ok();
        });

        backend.route("/action/user/register/byTelCode", request -> {
            String tel = request.param("tel", "");
            String password = request.param("password", "");
            if (backend.state.containsKey("mine.user." + tel)) {
                return Backend.fail("该手机号已注册");
            }
            Object code = backend.state.get("sms." + tel);
            if (code == null || !code.equals(request.param("code"))) {
                return Backend.fail("验证码错误");
            }
            if (password.length() < 6) {
                return Backend.fail("密码至少需要6位");
            }
            backend.state.remove("sms." + tel);
            addUser(backend, tel, password, tel);
            backend.state.put("wallet." + tel, 0d);
            return Backend.ok();
        });

        backend.route("/action/user/login/byPassword", request -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> user = (Map<String, Object>) backend.state.get("mine.user." + request.param("tel", ""));
            if (user == null || !user.get("password").equals(request.param("password"))) {
                return Backend.fail("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            backend.state.put("mine.token." + token, user.get("username"));
            Map<String, Object> answer = Backend.ok();
            Map<String, Object> info = info(backend, user);
            info.put("token", token);
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/user/info/get", request -> {
            String username = userOf(backend, request);
            if (username == null) {
                return Backend.fail("请先登录");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info(backend, user(backend, username)));
            return answer;
        });

        backend.route("/action/user/wallet", request -> {
            String username = userOf(backend, request);
            if (username == null) {
                return Backend.fail("请先登录");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("money", balance(backend, username));
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/user/wallet/in/submit", request -> {
            String username = userOf(backend, request);
            if (username == null) {
                return Backend.fail("请先登录");
            }
            double money = amount(request.param("money"));
            if (money <= 0) {
                return Backend.fail("请输入正确的金额");
            }
            String orderNo = "R" + System.currentTimeMillis() + RANDOM.nextInt(1000);
            Map<String, Object> recharge = new ConcurrentHashMap<>();
            recharge.put("orderNo", orderNo);
            recharge.put("username", username);
            recharge.put("money", money);
            recharge.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            recharge.put("paid", false);
            backend.state.put("recharge." + orderNo, recharge);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNo", orderNo);
            info.put("mustPayMoney", money);
            Map<String, Object> answer = Backend.ok();
            answer.put("info", info);
            return answer;
        });

        backend.route("/action/user/wallet/in/history", request -> {
            String username = userOf(backend, request);
            if (username == null) {
                return Backend.fail("请先登录");
            }
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map.Entry<String, Object> entry : backend.state.entrySet()) {
                if (entry.getKey().startsWith("recharge.")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> recharge = (Map<String, Object>) entry.getValue();
                    if (username.equals(recharge.get("username")) && Boolean.TRUE.equals(recharge.get("paid"))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("orderNo", recharge.get("orderNo"));
                        row.put("money", recharge.get("money"));
                        row.put("createTime", recharge.get("createTime"));
                        paid.add(row);
                    }
                }
            }
            Collections.sort(paid, Comparator.comparing((Map<String, Object> row) -> (String) row.get("createTime"))
                    .reversed());
            Map<String, Object> answer = Backend.ok();
            // Like the real server, which leaves out a list that has no rows
            if (!paid.isEmpty()) {
                answer.put("data", paid);
            }
            return answer;
        });

        backend.route("/action/user/wallet/pop", request -> {
            String username = userOf(backend, request);
            if (username == null) {
                return Backend.fail("请先登录");
            }
            double money = amount(request.param("money"));
            if (money <= 0) {
                return Backend.fail("请输入正确的金额");
            }
            synchronized (backend.state) {
                double balance = balance(backend, username);
                if (money > balance) {
                    return Backend.fail("余额不足");
                }
                backend.state.put("wallet." + username, balance - money);
            }
            return Backend.ok();
        });

        backend.route("/action/notice/list", request -> {
            Map<String, Object> answer = Backend.ok();
            answer.put("data", notices);
            return answer;
        });
    }

    /**
     * Confirms the payment of a recharge order: marks it paid and adds its money to its user's wallet, once.
     * Returns false if orderNo is no unpaid recharge. The payment routes call this when a payment of a recharge
     * order is confirmed; nothing else does.
     */
    public static boolean confirmRecharge(Backend backend, String orderNo) {
        @SuppressWarnings("unchecked")
        Map<String, Object> recharge = (Map<String, Object>) backend.state.get("recharge." + orderNo);
        if (recharge == null) {
            return false;
        }
        synchronized (backend.state) {
            if (Boolean.TRUE.equals(recharge.get("paid"))) {
                return false;
            }
            recharge.put("paid", true);
            String username = (String) recharge.get("username");
            backend.state.put("wallet." + username, balance(backend, username) + (Double) recharge.get("money"));
        }
        return true;
    }

    /** The username that the call's "token" belongs to, or null if it is no live token. */
    static String userOf(Backend backend, Backend.Request request) {
        return (String) backend.state.get("mine.token." + request.param("token", ""));
    }

    /** The user's wallet balance ("wallet.USERNAME"; 0 if none). */
    static double balance(Backend backend, String username) {
        Object balance = backend.state.get("wallet." + username);
        return balance == null ? 0 : (Double) balance;
    }

    private static void addUser(Backend backend, String username, String password, String name) {
        Map<String, Object> user = new ConcurrentHashMap<>();
        user.put("username", username);
        user.put("password", password);
        user.put("name", name);
        backend.state.put("mine.user." + username, user);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user(Backend backend, String username) {
        return (Map<String, Object>) backend.state.get("mine.user." + username);
    }

    /** What the app's LoginBean.info reads of a user. */
    private static Map<String, Object> info(Backend backend, Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("username", user.get("username"));
        info.put("name", user.get("name"));
        info.put("tel", user.get("username"));
        info.put("money", balance(backend, (String) user.get("username")));
        int redPacketNum = 0;
        for (Map<String, Object> packet : OrderRoutes.redPackets(backend, (String) user.get("username"))) {
            redPacketNum += OrderRoutes.usable(packet) ? 1 : 0;
        }
        info.put("redPacketNum", redPacketNum);
        return info;
    }

    /** A money amount as sent, or -1 if it is none. */
    private static double amount(String text) {
        try {
            double money = Double.parseDouble(text == null ? "" : text.trim());
            return Double.isNaN(money) || Double.isInfinite(money) ? -1 : money;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
