/*
 * Registers HTTP handlers on a shared backend for phone sign-in, password reset, the purpose
 * choice, the agreement page, the task centre, invitations and an imitation of WeChat's OAuth
 * endpoints. All state lives in the backend's tables, which the handlers read and change in place.
 * SMS and image codes are rows that getSmsCodeLogin and getImgCode add, and that the login, reset
 * and check handlers consume afterwards. Both login routes end in the shared login helper, after
 * newUser has added a users row and an accounts row for a new phone. Sign-ins and coin records
 * feed getCenter, doSignIn and the invite handlers. The token that /sns/oauth2/access_token stores
 * on a wxAccounts row is what /sns/userinfo then requires.
 */
package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * Part home-login-tasks: log in (SMS code with its image check, password, study key), reset a password,
 * the purpose choice, the service agreement page, the task centre (sign-in, tasks, coins), inviting friends
 * and binding an invitation code, and a stand-in for WeChat's sign-in service (token and user info).
 * Seed data: stubs/server/seed/home-login-tasks.json. Per-user facts live in the table "accounts" by userId.
 */
public class HomeLoginTasksRoutes implements Routes {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String PHONE = "^1[3-9][0-9]{9}$";
    private final Random random = new Random();

    @Override
    public void register(StubBackend backend) {
        backend.seed("home-login-tasks");

        // An SMS code for a phone and purpose (smsType 1 log in, 2 reset the password ...); the latest one counts.
        // A new phone (4) that an account already holds gets none.
        backend.route(API + "/uc/sms/getSmsCodeLogin", call -> {
            String phone = call.str("phoneNo", "");
            if (!phone.matches(PHONE)) {
                return fail("1", "手机号格式错误");
            }
            if ("4".equals(call.str("smsType", "1")) && backend.find("users", "phone", phone) != null) {
                return fail("2007", "手机号已注册");
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("smsType", call.str("smsType", "1"));
            code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            backend.table("smsCodes").add(code);
            return ok(new JsonObject());
        });

        // A new image code for a phone: four characters drawn on a PNG, sent as Base64.
        backend.route(API + "/uc/kaptcha/getImgCode", call -> {
            String text = "";
            for (int i = 0; i < 4; i++) {
                text += "ABCDEFGHJKMNPQRSTUVWXYZ23456789".charAt(random.nextInt(31));
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", call.str("phoneNo", ""));
            code.addProperty("code", text);
            backend.table("imgCodes").add(code);
            return ok(png(text));
        });

        // The image code typed for a phone, against the last one drawn for it (case ignored).
        backend.route(API + "/uc/kaptcha/checkImgCode", call -> {
            JsonObject code = last(backend.filter("imgCodes", "phone", call.str("phoneNo", "")));
            if (code == null) {
                return fail("3012", "验证码已失效，请刷新");
            }
            if (!code.get("code").getAsString().equalsIgnoreCase(call.str("imgCode", ""))) {
                return fail("3011", "验证码错误");
            }
            backend.table("imgCodes").remove(code);
            return ok("");
        });

        // Whether the phone's account is signed in on another device (deviceStatus 2) or not (1).
        backend.route(API + "/uc/user/findUserDevice", call -> {
            JsonObject user = backend.find("users", "phone", call.str("cellPhone", ""));
            JsonObject account = user == null ? null : backend.find("accounts", "userId", user.get("userId").getAsString());
            String device = account == null ? "" : account.get("loginDevice").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("deviceStatus", device.isEmpty() || device.equals(call.str("deviceId", "")) ? 1 : 2);
            return ok(data);
        });

        // Log in with the phone's SMS code (a new phone gets an account) or with its password.
        backend.route(API + "/uc/user/login", call -> {
            String phone = call.str("phoneNo", "");
            JsonObject user = backend.find("users", "phone", phone);
            if (call.str("password") != null) {
                JsonObject account = user == null ? null : backend.find("accounts", "userId", user.get("userId").getAsString());
                if (account == null || !account.get("password").getAsString().equals(call.str("password"))
                        || account.get("password").getAsString().isEmpty()) {
                    return fail("1001", "账号或密码错误");
                }
            } else {
                if (!smsCodeMatches(backend, phone, "1", call.str("smsCode", ""))) {
                    return fail("3001", "验证码错误");
                }
                if (user == null) {
                    user = newUser(backend, phone);
                }
            }
            return login(backend, user, call);
        });

        // Log in with a study key: the key, then the SMS code (a mistyped key leaves the code unused); the
        // key opens its study system to the account.
        backend.route(API + "/uc/user/login/card", call -> {
            String phone = call.str("phoneNo", "");
            JsonObject key = backend.find("studyKeys", "keyNumber", call.str("keyNumber", ""));
            if (key == null) {
                return fail("1", "秘钥不存在");
            }
            if (key.get("used").getAsBoolean()) {
                return fail("5002", "秘钥已使用");
            }
            if (!smsCodeMatches(backend, phone, "1", call.str("smsCode", ""))) {
                return fail("1", "验证码错误");
            }
            JsonObject user = backend.find("users", "phone", phone);
            if (user == null) {
                user = newUser(backend, phone);
            }
            key.addProperty("used", true);
            backend.find("accounts", "userId", user.get("userId").getAsString()).add("source", key.get("source"));
            return login(backend, user, call);
        });

        // A new password for the phone, with its SMS code of type 2.
        backend.route(API + "/uc/user/reset/password", call -> {
            String phone = call.str("phoneNo", "");
            JsonObject user = backend.find("users", "phone", phone);
            if (user == null) {
                return fail("1001", "该手机号未注册");
            }
            if (!smsCodeMatches(backend, phone, "2", call.str("smsCode", ""))) {
                return fail("3001", "验证码错误");
            }
            String password = call.str("password", "");
            if (password.length() < 6) {
                return fail("1001", "密码至少6位");
            }
            JsonObject account = backend.find("accounts", "userId", user.get("userId").getAsString());
            account.addProperty("password", password);
            return ok(new JsonObject());
        });

        // The purpose the user chose (0 look around, 1 news, 2 study).
        backend.route(API + "/uc/user/purpose", call -> {
            JsonObject account = backend.find("accounts", "userId", call.userId());
            String purpose = call.str("purpose", "");
            if (account == null || !purpose.matches("[012]")) {
                return fail("1001", "用途无效");
            }
            account.addProperty("purpose", purpose);
            JsonObject data = new JsonObject();
            data.addProperty("id", call.userId());
            data.addProperty("prohibitCodes", backend.find("users", "userId", call.userId()).get("prohibitCodes").getAsString());
            return ok(data);
        });

        // The user service agreement, a page of the back end.
        backend.route(API + "/v1/cms/resource/view/userProtocolJd.html", call -> {
            JsonObject page = backend.find("pages", "name", "userProtocolJd");
            return page.get("html").getAsString();
        });

        // The task centre: this week's sign-ins, the tasks, today's coins and the friends invited.
        backend.route(API + "/jtb/task/getCenter", call -> {
            JsonObject account = backend.find("accounts", "userId", call.userId());
            JsonObject data = new JsonObject();
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            JsonArray week = new JsonArray();
            int run = 0;
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                boolean signed = account != null && signedOn(backend, call.userId(), day);
                run = signed ? run + 1 : day.isBefore(today) ? 0 : run;
                JsonObject item = new JsonObject();
                item.addProperty("week", WEEK[i]);
                item.addProperty("jtb", reward(backend, i + 1));
                item.addProperty("isSign", signed ? 1 : 0);
                week.add(item);
            }
            data.add("weekSignsInfos", week);
            data.addProperty("signs", run);
            data.addProperty("isSign", account != null && signedOn(backend, call.userId(), today) ? "1" : "0");
            int todayJtb = 0;
            for (JsonObject record : backend.filter("jtbRecords", "userId", call.userId())) {
                if (record.get("date").getAsString().equals(today.toString())) {
                    todayJtb += record.get("jtb").getAsInt();
                }
            }
            data.addProperty("todayJtb", todayJtb);
            data.addProperty("friends", account == null ? 0 : backend.filter("accounts", "superInviteCode", account.get("inviteCode").getAsString()).size());
            JsonObject user = backend.find("users", "userId", call.userId());
            data.addProperty("prohibitCodes", user == null ? "" : user.get("prohibitCodes").getAsString());
            JsonArray daily = new JsonArray();
            JsonArray special = new JsonArray();
            JsonObject wx = backend.find("userWechatBindings", "userId", call.userId());
            for (JsonObject rule : backend.table("taskRules")) {
                JsonObject task = rule.deepCopy();
                task.remove("kind");
                if ("special".equals(rule.get("kind").getAsString())) {
                    String bound = account == null ? "" : "9".equals(task.get("code").getAsString()) ? (wx == null ? "" : wx.get("wxOpenId").getAsString())
                            : "13".equals(task.get("code").getAsString()) ? account.get("superInviteCode").getAsString() : "";
                    task.addProperty("isBinding", bound.isEmpty() ? "0" : "1");
                    special.add(task);
                } else {
                    daily.add(task);
                }
            }
            data.add("taskByDay", daily);
            data.add("specialTask", special);
            return ok(data);
        });

        // Today's sign-in: the reward grows with the days signed in a row this week.
        backend.route(API + "/jtb/jtbUserSignIn/doSignIn", call -> {
            if (backend.find("accounts", "userId", call.userId()) == null) {
                return fail("1001", "请先登录");
            }
            LocalDate today = LocalDate.now();
            if (signedOn(backend, call.userId(), today)) {
                return fail("6001", "今日已签到");
            }
            int run = 1;
            for (LocalDate day = today.minusDays(1); !day.isBefore(today.with(DayOfWeek.MONDAY)) && signedOn(backend, call.userId(), day); day = day.minusDays(1)) {
                run++;
            }
            JsonObject signIn = new JsonObject();
            signIn.addProperty("userId", call.userId());
            signIn.addProperty("date", today.toString());
            backend.table("signIns").add(signIn);
            int jtb = reward(backend, run);
            earn(backend, call.userId(), jtb, "签到");
            JsonObject data = new JsonObject();
            data.addProperty("jtbNum", String.valueOf(jtb));
            return ok(data);
        });

        // My invitation code, the ways to share it and the friends who bound it.
        backend.route(API + "/jtb/task/getInviteFriends", call -> {
            JsonObject account = backend.find("accounts", "userId", call.userId());
            if (account == null) {
                return fail("1001", "请先登录");
            }
            String code = account.get("inviteCode").getAsString();
            JsonArray friends = new JsonArray();
            for (JsonObject friend : backend.filter("accounts", "superInviteCode", code)) {
                String phone = backend.find("users", "userId", friend.get("userId").getAsString()).get("phone").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("phone", phone.substring(0, 3) + "****" + phone.substring(7));
                item.add("inviteTime", friend.get("inviteTime"));
                item.add("inviteTimeStr", friend.get("inviteTime"));
                friends.add(item);
            }
            JsonObject user = backend.find("users", "userId", call.userId());
            JsonObject data = new JsonObject();
            data.addProperty("inviteCode", code);
            data.addProperty("codeUrl", backend.url() + "/invite/" + code);
            data.addProperty("headImg", user.get("headImg").getAsString());
            data.add("friends", friends);
            JsonArray shareTypes = new JsonArray();
            backend.table("shareTypes").forEach(shareTypes::add);
            data.add("shareTypeList", shareTypes);
            int perFriend = backend.find("taskRules", "code", "5").get("jtb").getAsInt();
            data.addProperty("totalMoney", friends.size() * perFriend);
            data.addProperty("virtualTotalMoney", friends.size() * perFriend);
            return ok(data);
        });

        // Bind the invitation code of the friend who invited me: once, not my own; both of us earn coins.
        backend.route(API + "/uc/binding/bindingInviteCode", call -> {
            JsonObject account = backend.find("accounts", "userId", call.userId());
            if (account == null) {
                return fail("1001", "请先登录");
            }
            if (!account.get("superInviteCode").getAsString().isEmpty()) {
                return fail("1001", "已绑定过邀请码");
            }
            String code = call.str("superInviteCode", "").trim();
            JsonObject inviter = code.isEmpty() ? null : backend.find("accounts", "inviteCode", code);
            if (inviter == null) {
                return fail("1001", "邀请码不存在");
            }
            if (inviter == account) {
                return fail("1001", "不能绑定自己的邀请码");
            }
            account.addProperty("superInviteCode", code);
            account.addProperty("inviteTime", LocalDate.now().toString());
            int jtb = backend.find("taskRules", "code", "13").get("jtb").getAsInt();
            earn(backend, call.userId(), jtb, "绑定邀请码");
            earn(backend, inviter.get("userId").getAsString(), backend.find("taskRules", "code", "5").get("jtb").getAsInt(), "邀请好友");
            JsonObject data = new JsonObject();
            data.addProperty("jtbNum", String.valueOf(jtb));
            return ok(data);
        });

        // Stand-in for WeChat's sign-in service: an authorization code for a token, the token for user info.
        backend.route("/sns/oauth2/access_token", call -> {
            JsonObject wx = backend.find("wxAccounts", "code", call.str("code", ""));
            if (wx == null || !"authorization_code".equals(call.str("grant_type"))) {
                return errcode(40029, "invalid code");
            }
            String token = "wx-token-" + random.nextInt(1000000);
            wx.addProperty("accessToken", token);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("expires_in", 7200);
            answer.add("openid", wx.get("openid"));
            answer.addProperty("scope", "snsapi_userinfo");
            answer.add("unionid", wx.get("unionid"));
            return answer;
        });
        backend.route("/sns/userinfo", call -> {
            JsonObject wx = backend.find("wxAccounts", "openid", call.str("openid", ""));
            if (wx == null || !wx.has("accessToken") || !wx.get("accessToken").getAsString().equals(call.str("access_token"))) {
                return errcode(40001, "invalid credential, access_token is invalid");
            }
            JsonObject info = wx.deepCopy();
            info.remove("code");
            info.remove("accessToken");
            return info;
        });
    }

    private static JsonObject errcode(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", message);
        return answer;
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** The code typed is the last one sent to the phone for that purpose; it is used up. */
    private static boolean smsCodeMatches(StubBackend backend, String phone, String smsType, String typed) {
        JsonObject sent = null;
        for (JsonObject code : backend.filter("smsCodes", "phone", phone)) {
            if (code.get("smsType").getAsString().equals(smsType)) {
                sent = code;
            }
        }
        if (sent == null || !sent.get("code").getAsString().equals(typed)) {
            return false;
        }
        backend.table("smsCodes").remove(sent);
        return true;
    }

    private static JsonObject newUser(StubBackend backend, String phone) {
        String userId = backend.nextId("users", "userId");
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("phone", phone);
        user.addProperty("nickName", "用户" + phone.substring(7));
        user.addProperty("headImg", "");
        user.addProperty("token", "");
        user.addProperty("prohibitCodes", "");
        user.addProperty("tourist", false);
        user.addProperty("deviceId", "");
        backend.table("users").add(user);
        JsonObject account = new JsonObject();
        account.addProperty("userId", userId);
        account.addProperty("inviteCode", "JD" + userId);
        for (String field : new String[]{"superInviteCode", "inviteTime", "password", "wxOpenId", "loginDevice", "isReward", "quantity", "awardType", "isRecognition"}) {
            account.addProperty(field, "");
        }
        account.addProperty("purpose", "-1");
        account.addProperty("source", "1");
        account.addProperty("rankCode", "1");
        account.addProperty("isComplete", "0");
        backend.table("accounts").add(account);
        return user;
    }

    /**
     * A new session for the user on the calling device. The purpose kept for the account wins; a first
     * login takes the one the app sends when it is news (1) or study (2), else 0 asks the app to let the
     * user choose.
     */
    private JsonObject login(StubBackend backend, JsonObject user, Call call) {
        String userId = user.get("userId").getAsString();
        JsonObject account = backend.find("accounts", "userId", userId);
        String purpose = account.get("purpose").getAsString();
        if (!purpose.matches("[12]")) {
            purpose = call.str("purpose", "0").matches("[12]") ? call.str("purpose") : "0";
            account.addProperty("purpose", purpose);
        }
        user.addProperty("token", "token-" + userId + "-" + random.nextInt(1000000));
        account.addProperty("loginDevice", call.headers.getOrDefault("deviceid", ""));
        JsonObject data = new JsonObject();
        data.add("userId", user.get("userId"));
        data.add("token", user.get("token"));
        data.add("nickName", user.get("nickName"));
        data.add("headImg", user.get("headImg"));
        data.add("prohibitCodes", user.get("prohibitCodes"));
        data.addProperty("purpose", purpose);
        data.add("inviteCode", account.get("superInviteCode"));
        data.addProperty("isPassword", account.get("password").getAsString().isEmpty() ? 0 : 1);
        data.addProperty("deviceStatus", 1);
        data.addProperty("isLogin", "1");
        for (String field : new String[]{"isComplete", "awardType", "isReward", "quantity", "source", "rankCode", "isRecognition"}) {
            data.add(field, account.get(field));
        }
        return ok(data);
    }

    private static boolean signedOn(StubBackend backend, String userId, LocalDate day) {
        for (JsonObject signIn : backend.filter("signIns", "userId", userId)) {
            if (signIn.get("date").getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** The coins for the n-th day signed in a row (the last row of signRewards for longer runs). */
    private static int reward(StubBackend backend, int run) {
        List<JsonObject> rewards = backend.table("signRewards");
        return rewards.get(Math.min(run, rewards.size()) - 1).get("jtb").getAsInt();
    }

    static void earn(StubBackend backend, String userId, int jtb, String reason) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("date", LocalDate.now().toString());
        record.addProperty("jtb", jtb);
        record.addProperty("reason", reason);
        backend.table("jtbRecords").add(record);
    }

    private static String png(String text) throws Exception {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF3F4F6));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x0176CF));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text, 18, 34);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
