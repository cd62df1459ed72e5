/*
 * Serves the wallet screens of a stub server from its in-memory JSON tables, reading or creating
 * each user's wallet row on first use and counting the JTB balance as that row's own JTB plus the
 * user's home-part jtbRecords. The exchange and withdrawal pages each store a fresh random token
 * in the wallet row, and the matching convert or withdraw call must send back the token from the
 * most recent page load, since every new load replaces it. Each conversion, withdrawal and WeChat
 * binding changes the shared tables inside synchronized(backend) and logs userTrades rows; the
 * records route merges these with jtbRecords, sorts them newest first and inserts day headings. A
 * membership order is added to studyOrders as unpaid, and the three pay-result routes find it by
 * merchantId for its owner only.
 */
package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The user part's wallet: the balance (JTB and money, in yuan), its records, converting JTB into
 * money, withdrawing to WeChat or Alipay and the withdrawals' records, sharing one's income, and
 * the membership paid through WeChat Pay. Tables (seed user.json): userWallets, userTrades,
 * userExchangeOptions, userWithdrawOptions, userWithdrawals, userWechatBindings. JTB earned elsewhere
 * counts too: the home part's jtbRecords (sign-in, invitations, reading and watching). A
 * membership order is a row of the study part's studyOrders and stays unpaid unless a test pays it.
 */
public class UserWalletRoutes implements Routes {

    /** JTB per yuan. */
    static final int RATE = 100;

    @Override
    public void register(StubBackend backend) {
        backend.route(API + "/jtb/myWallet/getCurrentMoney", call -> {
            JsonObject wallet = wallet(backend, call.userId());
            JsonObject user = backend.find("users", "userId", call.userId());
            int withdrawn = 0;
            for (JsonObject row : backend.filter("userWithdrawals", "userId", call.userId())) {
                withdrawn += row.get("money").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("jtb", jtbOf(backend, call.userId()));
            data.addProperty("money", wallet.get("money").getAsInt());
            data.addProperty("totalMoney", wallet.get("money").getAsInt() + withdrawn);
            data.addProperty("exchangeRate", RATE + "JTB=1元");
            data.addProperty("prohibitCodes", user == null ? "" : user.get("prohibitCodes").getAsString());
            return ok(data);
        });

        // One's JTB (queryType JTB) or money (RMB) records, newest first, with a heading row
        // (isDate 1, orderType = the day) before each day.
        backend.route(API + "/jtb/myWallet/findTradingRecords", call -> {
            List<JsonObject> rows = new ArrayList<>();
            String day = null;
            for (JsonObject trade : newestFirst(tradesOf(backend, call.userId()), "orderTime")) {
                if (!trade.get("queryType").getAsString().equals(call.str("queryType", "JTB"))) {
                    continue;
                }
                String tradeDay = trade.get("orderTime").getAsString().substring(0, 10);
                if (!tradeDay.equals(day)) {
                    JsonObject heading = new JsonObject();
                    heading.addProperty("isDate", 1);
                    heading.addProperty("orderType", tradeDay);
                    rows.add(heading);
                    day = tradeDay;
                }
                JsonObject item = trade.deepCopy();
                item.addProperty("isDate", 0);
                rows.add(item);
            }
            JsonObject data = pageOf(rows, call, "tradingList");
            data.addProperty("totalCount", rows.size());
            return ok(data);
        });

        // The balance and what it converts into; the token must come back with the conversion.
        backend.route(API + "/jtb/exchangeJtb/getExchangeData", call -> {
            JsonObject wallet = wallet(backend, call.userId());
            JsonObject data = new JsonObject();
            data.addProperty("jtb", jtbOf(backend, call.userId()));
            data.addProperty("exchangeMoney", String.valueOf(jtbOf(backend, call.userId()) / RATE));
            data.addProperty("exchangeRate", RATE + ":1");
            data.addProperty("token", newToken(backend, wallet));
            JsonArray options = new JsonArray();
            backend.table("userExchangeOptions").forEach(options::add);
            data.add("exchangeMoneyList", options);
            return ok(data);
        });

        // Converts the JTB of the chosen option (code) into money.
        backend.route(API + "/jtb/exchangeJtb/exchange", call -> {
            JsonObject wallet = wallet(backend, call.userId());
            JsonObject option = backend.find("userExchangeOptions", "code", call.str("code", ""));
            if (!tokenMatches(wallet, call)) {
                return fail("1003", "页面已过期，请重新进入");
            }
            if (option == null) {
                return fail("1001", "请选择兑换金额");
            }
            int jtb = option.get("jtb").getAsInt();
            int money = option.get("money").getAsInt();
            if (jtbOf(backend, call.userId()) < jtb) {
                return fail("1002", "JTB不足");
            }
            synchronized (backend) {
                wallet.addProperty("jtb", wallet.get("jtb").getAsInt() - jtb);
                wallet.addProperty("money", wallet.get("money").getAsInt() + money);
                trade(backend, call.userId(), "JTB", "兑换零钱", 2, String.valueOf(jtb));
                trade(backend, call.userId(), "RMB", "JTB兑换", 1, String.valueOf(money));
            }
            JsonObject data = new JsonObject();
            data.addProperty("jtb", jtbOf(backend, call.userId()));
            data.addProperty("exchangeMoney", String.valueOf(money));
            return ok(data);
        });

        // The withdrawal page: the money, the amounts one can take out, the bound accounts.
        backend.route(API + "/jtb/withdrawal/getWithdrawal", call -> {
            JsonObject wallet = wallet(backend, call.userId());
            JsonObject wx = backend.find("userWechatBindings", "userId", call.userId());
            JsonObject data = new JsonObject();
            data.addProperty("money", wallet.get("money").getAsInt());
            data.addProperty("description", "提现将在1-3个工作日内到账");
            JsonArray options = new JsonArray();
            backend.table("userWithdrawOptions").forEach(options::add);
            data.add("withdrawalMoney", options);
            data.addProperty("token", newToken(backend, wallet));
            data.addProperty("isWx", wx == null ? "0" : "1");
            data.addProperty("isWxChange", "1");
            data.addProperty("wxUserName", wx == null ? "" : wx.get("wxUserName").getAsString());
            data.addProperty("wxOpenId", wx == null ? "" : wx.get("wxOpenId").getAsString());
            data.addProperty("wxHeadImg", wx == null ? "" : wx.get("wxHeadImg").getAsString());
            data.addProperty("isAli", "0");
            data.addProperty("isAliChange", "0");
            data.addProperty("aliUserName", "");
            data.addProperty("aliOpenId", "");
            data.addProperty("aliHeadImg", "");
            return ok(data);
        });

        // Binds a WeChat account to withdraw to; the first binding earns the bind-WeChat task's
        // coins (the answer).
        backend.route(API + "/jtb/aliPayWeChat/bindingWx", call -> {
            String openId = call.str("wxOpenId", "");
            if (openId.isEmpty()) {
                return fail("1001", "微信授权失败");
            }
            int jtb = 0;
            synchronized (backend) {
                if (backend.find("userWechatBindings", "userId", call.userId()) == null) {
                    jtb = backend.find("taskRules", "code", "9").get("jtb").getAsInt();
                    HomeLoginTasksRoutes.earn(backend, call.userId(), jtb, "绑定微信");
                }
                backend.table("userWechatBindings").removeIf(row -> call.userId().equals(row.get("userId").getAsString()));
                JsonObject binding = new JsonObject();
                binding.addProperty("userId", call.userId());
                binding.addProperty("wxOpenId", openId);
                binding.addProperty("wxUserName", call.str("wxUserName", ""));
                binding.addProperty("wxHeadImg", call.str("wxHeadImg", ""));
                backend.table("userWechatBindings").add(binding);
            }
            return ok(String.valueOf(jtb));
        });

        // Takes the chosen amount (orderAmountCode) out to WeChat (withdrawType 1); the
        // withdrawal waits for review. The answer is the new withdrawal's id.
        backend.route(API + "/jtb/myWallet/getDrawing", call -> {
            JsonObject wallet = wallet(backend, call.userId());
            JsonObject option = backend.find("userWithdrawOptions", "code", call.str("orderAmountCode", ""));
            JsonObject wx = backend.find("userWechatBindings", "userId", call.userId());
            if (!tokenMatches(wallet, call)) {
                return fail("1003", "页面已过期，请重新进入");
            }
            if (option == null) {
                return fail("1001", "请选择提现金额");
            }
            if (!"1".equals(call.str("withdrawType", "")) || wx == null) {
                return fail("1004", "请先绑定提现账户");
            }
            int money = option.get("money").getAsInt();
            if (wallet.get("money").getAsInt() < money) {
                return fail("1002", "余额不足");
            }
            JsonObject withdrawal = new JsonObject();
            synchronized (backend) {
                wallet.addProperty("money", wallet.get("money").getAsInt() - money);
                withdrawal.addProperty("id", backend.nextId("userWithdrawals", "id"));
                withdrawal.addProperty("userId", call.userId());
                withdrawal.addProperty("money", money);
                withdrawal.addProperty("withdrawType", "1");
                withdrawal.addProperty("auditStatus", "0");
                withdrawal.addProperty("status", "0");
                withdrawal.addProperty("orderTime", now());
                withdrawal.addProperty("ordeNo", "TX" + withdrawal.get("id").getAsString());
                withdrawal.addProperty("withdrawAccount", wx.get("wxOpenId").getAsString());
                withdrawal.addProperty("thirdNickName", wx.get("wxUserName").getAsString());
                backend.table("userWithdrawals").add(withdrawal);
                trade(backend, call.userId(), "RMB", "提现", 2, String.valueOf(money));
            }
            return ok(withdrawal.get("id").getAsString());
        });

        // One's withdrawals, newest first, with a heading row (resType 1) before each month.
        backend.route(API + "/jtb/myWallet/findMyDrawingListPage", call -> {
            List<JsonObject> rows = new ArrayList<>();
            String month = null;
            for (JsonObject w : newestFirst(backend.filter("userWithdrawals", "userId", call.userId()), "orderTime")) {
                String m = w.get("orderTime").getAsString().substring(0, 7);
                if (!m.equals(month)) {
                    JsonObject heading = new JsonObject();
                    heading.addProperty("resType", 1);
                    heading.addProperty("orderTimeView", m);
                    rows.add(heading);
                    month = m;
                }
                JsonObject item = new JsonObject();
                item.addProperty("resType", 2);
                item.addProperty("id", w.get("id").getAsString());
                item.addProperty("money", w.get("money").getAsString());
                item.addProperty("auditStatus", w.get("auditStatus").getAsInt());
                item.addProperty("status", w.get("status").getAsInt());
                item.addProperty("orderTimeView", w.get("orderTime").getAsString());
                rows.add(item);
            }
            JsonObject data = pageOf(rows, call, "pageList");
            data.addProperty("totalCountAll", rows.size());
            return ok(data);
        });

        backend.route(API + "/jtb/myWallet/findMyDrawingDetails", call -> {
            JsonObject w = backend.find("userWithdrawals", "id", call.str("id", ""));
            if (w == null) {
                return fail("1001", "提现记录不存在");
            }
            JsonObject data = w.deepCopy();
            data.addProperty("orderTimeView", w.get("orderTime").getAsString());
            data.addProperty("predictTimeView", "1-3个工作日内");
            data.addProperty("auditTimeView", "0".equals(w.get("auditStatus").getAsString()) ? "" : w.get("orderTime").getAsString());
            data.addProperty("thirdTimeViewe", "0".equals(w.get("status").getAsString()) ? "" : w.get("orderTime").getAsString());
            data.addProperty("thirdResult", w.has("thirdResult") ? w.get("thirdResult").getAsString() : "");
            data.addProperty("auditReason", w.has("auditReason") ? w.get("auditReason").getAsString() : "");
            data.addProperty("withdrawQuery", "提现疑问请联系客服");
            return ok(data);
        });

        // What one shares of one's income: the total, a QR code address and the ways to share.
        backend.route(API + "/jtb/showIncome/getIncomeInfo", call -> {
            JsonObject user = backend.find("users", "userId", call.userId());
            if (user == null) {
                return fail("1001", "用户不存在");
            }
            JsonObject wallet = wallet(backend, call.userId());
            JsonObject data = new JsonObject();
            data.addProperty("totalMoney", String.valueOf(wallet.get("money").getAsInt()));
            data.addProperty("virtualTotalMoney", String.valueOf(wallet.get("money").getAsInt()));
            data.addProperty("headImg", user.get("headImg").getAsString());
            data.addProperty("codeUrl", backend.url() + "/pages/user/invite/" + call.userId());
            JsonArray ways = new JsonArray();
            String[][] names = {{"1", "微信好友"}, {"2", "朋友圈"}, {"4", "QQ"}};
            for (String[] way : names) {
                JsonObject item = new JsonObject();
                item.addProperty("code", way[0]);
                item.addProperty("name", way[1]);
                item.addProperty("icon", "");
                ways.add(item);
            }
            data.add("shareTypeList", ways);
            return ok(data);
        });

        // A membership order to pay through WeChat: a row of the study part's studyOrders (kind
        // "member", so the payment records list it), unpaid (payment 2) until a test pays it.
        backend.route(API + "/v1/cms/sync/wechat/appToPay", call -> {
            if (backend.find("users", "userId", call.userId()) == null) {
                return fail("1001", "用户不存在");
            }
            JsonObject order = new JsonObject();
            synchronized (backend) {
                String id = backend.nextId("studyOrders", "id");
                order.addProperty("id", id);
                order.addProperty("kind", "member");
                order.addProperty("userId", call.userId());
                JsonObject membership = backend.table("accidentMembership").get(0);
                order.add("name", membership.get("payName"));
                order.addProperty("subsystemId", "");
                order.addProperty("merchantId", "M" + id);
                order.add("amount", membership.get("amount"));
                order.addProperty("payment", 2);
                order.addProperty("payType", 2);
                order.addProperty("payTime", "");
                order.addProperty("createTime", now());
                order.addProperty("endTime", "");
                order.addProperty("invoiceStatus", "");
                backend.table("studyOrders").add(order);
            }
            JsonObject data = new JsonObject();
            data.addProperty("outTradeNo", order.get("merchantId").getAsString());
            data.addProperty("isNeedPay", "1");
            data.addProperty("partnerid", "stub-partner");
            data.addProperty("prepayid", "prepay-" + order.get("id").getAsString());
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", "");
            data.addProperty("status", "-1");
            return ok(data);
        });

        // What became of a WeChat payment, for the result screens: membership orders, course
        // orders (made by the study part) and the detail screen's check.
        backend.route(API + "/v1/cms/sync/wechat/appToPayResult", call -> payResult(backend, call, call.str("outTradeNo", "")));
        backend.route(StubBackend.COURSE + "/wechat/appToPayResult", call -> payResult(backend, call, call.str("outTradeNo", "")));
        backend.route(API + "/uc/luoyangWxpay/wxGetStatus", call -> payResult(backend, call, call.str("orderId", "")));
    }

    /**
     * The order's state: "0" paid (payment 1); unpaid is "-1" (in progress) while WeChat reported
     * success (status 0), else "-2" (failed).
     */
    private static JsonObject payResult(StubBackend backend, Call call, String outTradeNo) {
        JsonObject order = backend.find("studyOrders", "merchantId", outTradeNo);
        if (order == null || !order.get("userId").getAsString().equals(call.userId())) {
            return fail("1001", "订单不存在");
        }
        boolean paid = order.get("payment").getAsInt() == 1;
        JsonObject data = new JsonObject();
        data.addProperty("outTradeNo", outTradeNo);
        data.addProperty("orderTime", order.get("createTime").getAsString());
        data.addProperty("totalFee", order.get("amount").getAsString());
        data.addProperty("orderType", order.get("kind").getAsString());
        data.addProperty("status", paid ? "0" : "0".equals(call.str("status", "")) ? "-1" : "-2");
        return ok(data);
    }

    /** The user's wallet row, made empty on first use. */
    static JsonObject wallet(StubBackend backend, String userId) {
        synchronized (backend) {
            JsonObject wallet = backend.find("userWallets", "userId", userId);
            if (wallet == null) {
                wallet = new JsonObject();
                wallet.addProperty("userId", userId);
                wallet.addProperty("jtb", 0);
                wallet.addProperty("money", 0);
                backend.table("userWallets").add(wallet);
            }
            return wallet;
        }
    }

    /** The user's JTB: the wallet's own (seeded, less what was converted) and what was earned. */
    static int jtbOf(StubBackend backend, String userId) {
        int jtb = wallet(backend, userId).get("jtb").getAsInt();
        for (JsonObject record : backend.filter("jtbRecords", "userId", userId)) {
            jtb += record.get("jtb").getAsInt();
        }
        return jtb;
    }

    /** The user's trades with the JTB earned elsewhere as JTB trades. */
    private static List<JsonObject> tradesOf(StubBackend backend, String userId) {
        List<JsonObject> rows = new ArrayList<>(backend.filter("userTrades", "userId", userId));
        for (JsonObject record : backend.filter("jtbRecords", "userId", userId)) {
            rows.add(earned(record.get("reason").getAsString(), record.get("date").getAsString(), record.get("jtb").getAsInt()));
        }
        return rows;
    }

    private static JsonObject earned(String title, String day, int jtb) {
        JsonObject trade = new JsonObject();
        trade.addProperty("queryType", "JTB");
        trade.addProperty("orderType", title);
        trade.addProperty("orderTime", day + " 00:00");
        trade.addProperty("direction", 1);
        trade.addProperty("money", String.valueOf(jtb));
        return trade;
    }

    private static String newToken(StubBackend backend, JsonObject wallet) {
        synchronized (backend) {
            String token = UUID.randomUUID().toString();
            wallet.addProperty("token", token);
            return token;
        }
    }

    private static boolean tokenMatches(JsonObject wallet, Call call) {
        return wallet.has("token") && wallet.get("token").getAsString().equals(call.str("token", ""));
    }

    private static void trade(StubBackend backend, String userId, String type, String title, int direction, String money) {
        JsonObject trade = new JsonObject();
        trade.addProperty("userId", userId);
        trade.addProperty("queryType", type);
        trade.addProperty("orderType", title);
        trade.addProperty("orderTime", now());
        trade.addProperty("direction", direction);
        trade.addProperty("money", money);
        backend.table("userTrades").add(trade);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> b.get(field).getAsString().compareTo(a.get(field).getAsString()));
        return sorted;
    }

    /** A page of rows (currentPage, pageSize 10) under the given name. */
    private static JsonObject pageOf(List<JsonObject> rows, Call call, String listName) {
        return StubBackend.page(rows, call, listName);
    }
}
