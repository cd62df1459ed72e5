package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;
import static stubserver.StubBackend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The user part's endpoints for the user centre, one's information, settings and account, one's
 * publishes, collections and followed specials, and home pages. Seed data: stubs/server/seed/user.json
 * (userProfiles, publishes, areas, userBooks, userFeedbacks; smsCodes is the home part's). Kept with other parts: "users" (core: name, head,
 * phone), "accounts" (home: password), "follows", "likes", "specialFollows", "news", "specials" (news).
 */
public class UserRoutes implements Routes {

    @Override
    public void register(StubBackend backend) {
        backend.seed("user");

        // ---- the user centre ----

        // The counts of the user centre tab.
        backend.route(API + "/v1/cms/news/getMyIndexInfo", call -> {
            String userId = call.userId();
            JsonObject user = backend.find("users", "userId", userId);
            if (user == null) {
                return fail("1001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", userId);
            data.addProperty("nickName", user.get("nickName").getAsString());
            data.addProperty("headImg", user.get("headImg").getAsString());
            data.addProperty("userDesc", profile(backend, userId, "userDesc"));
            data.addProperty("rankCode", profile(backend, userId, "rankCode"));
            int goodNum = 0;
            int unopened = 0;
            for (JsonObject row : backend.filter("publishes", "userId", userId)) {
                goodNum += row.get("goodNum").getAsInt();
                unopened += row.has("clickView") && "0".equals(row.get("clickView").getAsString()) ? 1 : 0;
            }
            data.addProperty("articleNum", backend.filter("publishes", "userId", userId).size());
            data.addProperty("goodNum", goodNum);
            data.addProperty("concernNum", backend.filter("follows", "userId", userId).size());
            data.addProperty("attentionInfoNum", backend.filter("follows", "linkId", userId).size());
            data.addProperty("attentionInfoCount", unread(backend, userId, "concern"));
            data.addProperty("commentAllNum", unread(backend, userId, "comment"));
            data.addProperty("followSpecialNum", backend.filter("specialFollows", "userId", userId).size());
            int unreadTracks = 0;
            for (JsonObject follow : backend.filter("specialFollows", "userId", userId)) {
                unreadTracks += unreadTrack(backend, userId, follow.get("linkId").getAsString()) ? 1 : 0;
            }
            data.addProperty("publishCount", unopened);
            data.addProperty("traceCount", unreadTracks);
            data.addProperty("jtbNum", UserWalletRoutes.jtbOf(backend, userId));
            data.addProperty("jtbMoneyNum", UserWalletRoutes.wallet(backend, userId).get("money").getAsInt());
            return ok(data);
        });

        // Marks one's new comments (category 3) or fans (1) as seen, or one's publish (2, linkId)
        // as opened since its review.
        backend.route(API + "/v1/cms/news/remind", call -> {
            JsonObject publish = backend.find("publishes", "id", call.str("linkId", ""));
            if ("2".equals(call.str("category", "")) && publish != null) {
                synchronized (backend) {
                    publish.addProperty("clickView", "1");
                }
            }
            String box = "3".equals(call.str("category", "")) ? "comment" : "1".equals(call.str("category", "")) ? "concern" : "";
            synchronized (backend) {
                for (JsonObject row : backend.filter("userMessages", "userId", call.userId())) {
                    if (box.equals(row.get("box").getAsString())) {
                        row.addProperty("isRead", 1);
                    }
                }
            }
            return ok(null);
        });

        // Where the traffic book store is.
        backend.route(API + "/v1/cms/getBook", call -> {
            List<JsonObject> books = backend.table("userBooks");
            return books.isEmpty() ? fail("1001", "暂无书城") : ok(books.get(0));
        });

        // ---- one's information ----

        backend.route(API + "/uc/user/getUser", call -> {
            String userId = call.userId();
            JsonObject user = backend.find("users", "userId", userId);
            if (user == null) {
                return fail("1001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", userId);
            data.addProperty("nickName", user.get("nickName").getAsString());
            data.addProperty("headImg", user.get("headImg").getAsString());
            data.addProperty("headImgId", user.has("headImgId") ? user.get("headImgId").getAsString() : "");
            data.addProperty("phone", user.get("phone").getAsString());
            for (String field : new String[]{"sex", "birthday", "areaNo", "address", "userDesc", "rankName", "userCode", "picture"}) {
                data.addProperty(field, profile(backend, userId, field));
            }
            return ok(data);
        });

        // Saves the information edited on UserInformationActivity; an unknown areaNo is refused.
        backend.route(API + "/uc/user/upUserInfo", call -> {
            String userId = call.userId();
            JsonObject user = backend.find("users", "userId", userId);
            JsonObject profile = backend.find("userProfiles", "userId", userId);
            if (user == null || profile == null) {
                return fail("1001", "用户不存在");
            }
            String areaNo = call.str("areaNo", profile.get("areaNo").getAsString());
            String address = areaName(backend, areaNo);
            if (address == null) {
                return fail("1001", "地区不存在");
            }
            synchronized (backend) {
                user.addProperty("nickName", call.str("nickName", user.get("nickName").getAsString()));
                JsonObject file = backend.find("files", "fileId", call.str("headImg", ""));
                if (file != null) {
                    user.addProperty("headImgId", file.get("fileId").getAsString());
                    user.addProperty("headImg", file.get("fileUrl").getAsString());
                }
                profile.addProperty("userDesc", call.str("userDesc", ""));
                profile.addProperty("sex", call.str("sex", profile.get("sex").getAsString()));
                profile.addProperty("birthday", call.str("birthday", profile.get("birthday").getAsString()));
                profile.addProperty("areaNo", areaNo);
                profile.addProperty("address", address);
            }
            return ok(null);
        });

        // Provinces with their cities and counties.
        backend.route(API + "/uc/dict/getBaseArea", call -> {
            JsonArray areas = new JsonArray();
            for (JsonObject province : backend.table("areas")) {
                areas.add(province);
            }
            return ok(areas);
        });

        // ---- settings and the account ----

        // Moves the account to a new phone number, given that number's SMS code; a number of another
        // account is refused.
        backend.route(API + "/uc/user/upUserTel", call -> {
            String phone = call.str("phoneNo", "");
            JsonObject owner = backend.find("users", "phone", phone);
            if (owner != null && !owner.get("userId").getAsString().equals(call.userId())) {
                return fail("2007", "手机号已注册");
            }
            if (!codeMatches(backend, phone, "4", call.str("smsCode", ""))) {
                return fail("1001", "验证码错误");
            }
            JsonObject user = backend.find("users", "userId", call.userId());
            if (user == null) {
                return fail("1001", "用户不存在");
            }
            synchronized (backend) {
                user.addProperty("phone", phone);
            }
            return ok(new JsonObject());
        });

        // Sets the password of the account with this phone number (8 characters at least).
        backend.route(API + "/uc/user/password", call -> {
            JsonObject user = backend.find("users", "phone", call.str("phoneNo", ""));
            String password = call.str("password", "");
            if (user == null) {
                return fail("1001", "用户不存在");
            }
            if (password.length() < 8) {
                return fail("1001", "密码至少8位");
            }
            synchronized (backend) {
                JsonObject account = backend.find("accounts", "userId", user.get("userId").getAsString());
                if (account == null) {
                    account = new JsonObject();
                    account.addProperty("userId", user.get("userId").getAsString());
                    backend.table("accounts").add(account);
                }
                account.addProperty("password", password);
            }
            return ok(null);
        });

        // Ends the session: the token no longer refreshes.
        backend.route(API + "/uc/user/logout", call -> {
            JsonObject user = backend.find("users", "userId", call.userId());
            if (user != null && !user.get("tourist").getAsBoolean()) {
                synchronized (backend) {
                    user.addProperty("token", "");
                }
            }
            return ok(null);
        });

        // Cancels the account of this phone number, given its SMS code: the account is closed
        // (prohibit code 100001) and its session ends.
        backend.route(API + "/uc/user/logOff", call -> {
            String phone = call.str("phoneNo", "");
            JsonObject user = backend.find("users", "phone", phone);
            if (user == null || !codeMatches(backend, phone, "5", call.str("smsCode", ""))) {
                return fail("1001", "验证码错误");
            }
            synchronized (backend) {
                user.addProperty("prohibitCodes", "100001");
                user.addProperty("token", "");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            return ok(data);
        });

        backend.route(API + "/v1/cms/feedBack/saveFeedBack", call -> {
            String content = call.str("content", "").trim();
            if (content.isEmpty()) {
                return fail("1001", "反馈内容不能为空");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", call.userId());
            feedback.addProperty("content", content);
            feedback.addProperty("contactInfo", call.str("contactInfo", ""));
            backend.table("userFeedbacks").add(feedback);
            return ok(null);
        });

        // The pages the settings and the wallet show.
        backend.route(API + "/upgrade/version/detailJd", call -> html("版本说明", "版本 " + call.str("version", "") + "：资讯、学习与安全管理。"));
        backend.route(API + "/uc/aboutUsJd", call -> html("联系我们", "客服电话：400-000-0000"));
        backend.route(API + "/jtb/html/exchangeRule", call -> html("兑换规则", "100 JTB 可兑换 1 元零钱。"));
        backend.route(API + "/jtb/html/jtbJdRule", call -> html("交通币使用规则", "阅读、签到和分享可得 JTB。"));
        backend.route(API + "/v1/cms/resource/view/privacyProtocol.html", call -> html("隐私政策", "我们只为提供服务收集必要的信息。"));
        backend.route("/pages/user/*", call -> html("页面", call.path));

        // ---- publishes, collections, followed specials ----

        // One's (or another user's) articles (category 1) or videos (2), newest first; others see
        // the approved ones. Status: 0-2 in review, 3 rejected, 4 approved, 5 offline.
        backend.route(API + "/v1/cms/news/getPublishList", call -> {
            String owner = call.str("otherUserId", call.userId());
            boolean self = owner.equals(call.str("myUserId", call.userId()));
            String category = call.str("category", "1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : backend.filter("publishes", "userId", owner)) {
                if (category.equals(row.get("category").getAsString()) && (self || "4".equals(row.get("status").getAsString()))) {
                    rows.add(0, publishItem(backend, row));
                }
            }
            JsonObject data = page(rows, call, "1".equals(category) ? "pageList" : "videoOtherListVoPage");
            return ok(data);
        });

        backend.route(API + "/v1/cms/news/getNewsInfo", call -> publishDetail(backend, call));
        backend.route(API + "/v1/cms/smallVideo/getInfo", call -> publishDetail(backend, call));

        // Deletes one of the user's own publishes.
        backend.route(API + "/v1/cms/news/deleteAritcle", call -> {
            JsonObject row = backend.find("publishes", "id", call.str("id", ""));
            if (row == null || !row.get("userId").getAsString().equals(call.str("userId", call.userId()))) {
                return fail("1001", "内容不存在");
            }
            synchronized (backend) {
                backend.table("publishes").remove(row);
            }
            return ok(null);
        });

        // One's collection: the articles (like type 1), videos (2), specials (3) and library documents
        // (9) one liked (table "likes", kept by the news part), each row with its like's type; an article
        // shows its own pictures, as the news list does, and a video (contentType 4) and a special their cover.
        backend.route(API + "/v1/cms/news/findLikeNews", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject like : backend.filter("likes", "userId", call.userId())) {
                String type = like.get("type").getAsString();
                JsonObject news = collected(backend, like);
                if (news == null) {
                    continue;
                }
                JsonObject author = news.has("userId") ? backend.find("users", "userId", news.get("userId").getAsString()) : null;
                JsonObject item = new JsonObject();
                item.addProperty("linkId", news.get("id").getAsString());
                item.addProperty("type", type);
                item.addProperty("contentType", "2".equals(type) ? "4" : "3".equals(type) ? "2"
                        : news.has("contentType") ? news.get("contentType").getAsString() : "1");
                item.addProperty("title", news.get("title").getAsString());
                item.addProperty("account", author == null ? "" : author.get("nickName").getAsString());
                item.addProperty("publishTime", news.has("publishTime") ? news.get("publishTime").getAsString() : "");
                JsonArray thumbnails = "1".equals(type) ? news.getAsJsonArray("thumbnailUrls") : new JsonArray();
                String cover = "2".equals(type) ? "videoCover" : "3".equals(type) ? "coverImgUrl" : "";
                if (news.has(cover)) {
                    thumbnails.add(news.get(cover));
                }
                for (String field : "2".equals(type) ? new String[]{"videoUrl", "during", "fileSize"} : new String[0]) {
                    item.add(field, news.get(field));
                }
                item.addProperty("coverNum", "1".equals(type) ? news.get("coverNum").getAsString() : String.valueOf(thumbnails.size()));
                item.addProperty("isSelect", 0);
                item.add("thumbnailUrls", thumbnails);
                rows.add(item);
            }
            return ok(page(rows, call, "pageList"));
        });

        // Removes from one's collection the items whose ids are listed, comma separated; likes that
        // the collection does not list stay.
        backend.route(API + "/v1/cms/doLike/doNotLikeBatch", call -> {
            List<String> ids = java.util.Arrays.asList(call.str("linkIds", "").split(","));
            boolean removed;
            synchronized (backend) {
                // "-1" stands for all of them (the screen's delete-all)
                removed = backend.table("likes").removeIf(row -> call.userId().equals(row.get("userId").getAsString())
                        && (ids.contains("-1") || ids.contains(row.get("linkId").getAsString())) && collected(backend, row) != null);
            }
            return removed ? ok(null) : fail("1001", "请选择要删除的内容");
        });

        // The specials one follows (table "specialFollows", kept by the news part).
        backend.route(API + "/v1/cms/special/findFollowSpecilPage", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : backend.filter("specialFollows", "userId", call.userId())) {
                JsonObject special = backend.find("specials", "id", follow.get("linkId").getAsString());
                if (special != null) {
                    JsonObject item = special.deepCopy();
                    item.addProperty("status", unreadTrack(backend, call.userId(), follow.get("linkId").getAsString()) ? "1" : "0");
                    rows.add(item);
                }
            }
            return ok(page(rows, call, "specialInfos"));
        });

        // ---- home pages and follows ----

        // Another user's header: name, counts and whether the viewer follows them.
        backend.route(API + "/uc/user/getUserIndexInfo", call -> {
            String owner = call.str("userId", "");
            JsonObject user = backend.find("users", "userId", owner);
            if (user == null) {
                return fail("1001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("nickName", user.get("nickName").getAsString());
            data.addProperty("headImg", user.get("headImg").getAsString());
            data.addProperty("userDesc", profile(backend, owner, "userDesc"));
            data.addProperty("rankCode", profile(backend, owner, "rankCode"));
            data.addProperty("attentionNum", backend.filter("follows", "userId", owner).size());
            data.addProperty("fansNum", backend.filter("follows", "linkId", owner).size());
            data.addProperty("attentionFlag", follows(backend, call.userId(), owner) ? "1" : "0");
            return ok(data);
        });
    }

    /** A field of the user's row in "users", else of the user's "userProfiles" row, else "". */
    static String profile(StubBackend backend, String userId, String field) {
        JsonObject user = backend.find("users", "userId", userId);
        JsonElement value = user == null ? null : user.get(field);
        if (value == null || value.isJsonNull()) {
            JsonObject profile = backend.find("userProfiles", "userId", userId);
            value = profile == null ? null : profile.get(field);
        }
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int unread(StubBackend backend, String userId, String box) {
        int n = 0;
        for (JsonObject row : backend.filter("userMessages", "userId", userId)) {
            if (box.equals(row.get("box").getAsString()) && row.get("isRead").getAsInt() == 0) {
                n++;
            }
        }
        return n;
    }

    /** A followed special holds an article newer than the newest the user has seen of it (newsSeen, kept by the news part). */
    private static boolean unreadTrack(StubBackend backend, String userId, String specialId) {
        JsonObject seen = backend.find("newsSeen", "key", userId + "/special/" + specialId);
        for (JsonObject news : backend.filter("news", "specialId", specialId)) {
            if (NewsRoutes.number(news) > (seen == null ? 0 : seen.get("newest").getAsLong())) {
                return true;
            }
        }
        return false;
    }

    /** The item of a like that one's collection lists: an article, a video, a special or a library document; else null. */
    private static JsonObject collected(StubBackend backend, JsonObject like) {
        String type = like.get("type").getAsString();
        String table = "1".equals(type) ? "news" : "2".equals(type) ? "videos" : "3".equals(type) ? "specials"
                : "9".equals(type) ? "library" : null;
        return table == null ? null : backend.find(table, "id", like.get("linkId").getAsString());
    }

    /** True when user a follows user b (table "follows": userId follows linkId, as the news part keeps it). */
    static boolean follows(StubBackend backend, String a, String b) {
        for (JsonObject row : backend.filter("follows", "userId", a)) {
            if (b.equals(row.get("linkId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** "Province city county" of an area number (a county's, or a city's), or null when unknown. */
    private static String areaName(StubBackend backend, String areaNo) {
        for (JsonObject province : backend.table("areas")) {
            for (JsonElement c : province.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                String name = province.get("name").getAsString() + city.get("name").getAsString();
                if (areaNo.equals(city.get("id").getAsString())) {
                    return name;
                }
                for (JsonElement county : city.getAsJsonArray("counties")) {
                    if (areaNo.equals(county.getAsJsonObject().get("id").getAsString())) {
                        return name + county.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The code typed is the last one /uc/sms/getSmsCodeLogin (home part's) sent to the phone for
     * that purpose (smsType 4: a new phone, 5: cancelling the account); it is used up.
     */
    private static boolean codeMatches(StubBackend backend, String phone, String smsType, String typed) {
        synchronized (backend) {
            JsonObject sent = null;
            for (JsonObject code : backend.filter("smsCodes", "phone", phone)) {
                if (smsType.equals(code.get("smsType").getAsString())) {
                    sent = code;
                }
            }
            if (sent == null || !sent.get("code").getAsString().equals(typed)) {
                return false;
            }
            backend.table("smsCodes").remove(sent);
            return true;
        }
    }

    /** A publish as the lists show it (article and video lists read different names); an article with a cover shows it. */
    private static JsonObject publishItem(StubBackend backend, JsonObject row) {
        JsonObject item = row.deepCopy();
        JsonObject author = backend.find("users", "userId", row.get("userId").getAsString());
        JsonObject cover = row.has("coverImgId") ? backend.find("files", "fileId", row.get("coverImgId").getAsString()) : null;
        item.addProperty("account", author == null ? "" : author.get("nickName").getAsString());
        item.addProperty("contentType", "1".equals(row.get("category").getAsString()) && cover == null ? "1" : "2");
        item.addProperty("coverNum", cover == null ? 0 : 1);
        item.addProperty("likesNum", 0);
        item.addProperty("goodFlag", "0");
        item.addProperty("likeFlag", "0");
        item.addProperty("shareNum", 0);
        item.addProperty("clickView", row.has("clickView") ? row.get("clickView").getAsString() : "1");
        item.addProperty("createTime", row.get("publishTime").getAsString());
        item.addProperty("videoCover", "");
        JsonArray thumbnails = new JsonArray();
        if (cover != null) {
            thumbnails.add(cover.get("fileUrl"));
        }
        item.add("thumbnailUrls", thumbnails);
        return item;
    }

    /** One publish's page (an article or a video), for its owner. */
    private static JsonObject publishDetail(StubBackend backend, Call call) {
        JsonObject row = backend.find("publishes", "id", call.str("id", ""));
        if (row == null) {
            return fail("1001", "内容不存在");
        }
        JsonObject data = publishItem(backend, row);
        data.addProperty("author", data.get("account").getAsString());
        data.addProperty("content", row.get("htmlContent").getAsString());
        data.addProperty("checkReason", "3".equals(row.get("status").getAsString()) ? "内容不符合规范" : "");
        data.addProperty("onlineTime", row.get("publishTime").getAsString());
        data.addProperty("videoId", row.get("id").getAsString());
        data.addProperty("fileLength", "0");
        return ok(data);
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }
}
