package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The news part's endpoints: channels, the news lists, banners, special topics, article and library
 * details, comments and their likes, likes and collections, following users, the library, search,
 * sharing, reports and the reading reward. Seed data: stubs/server/seed/news.json.
 * <p>
 * State: news, library, specials, comments rows carry their counters; likes (linkId, userId, type),
 * goods (comment likes), follows (clientId follows befocusId), specialFollows, readRewards, reports
 * and newsSeen (the newest article a list has shown to a user, for "new since last refresh") are kept
 * as rows. A list's currentPage 0 is its first load and 1 its pull-to-refresh, as the app asks.
 */
public class NewsRoutes implements Routes {

    /** Articles and videos, together, that a user may earn the reading or watching reward for in a day. */
    private static final int READS_PER_DAY = 5;

    private StubBackend backend;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        backend.seed("news");

        // The user's channels and the others, for the news home's tabs and the channel editor.
        backend.route(API + "/v1/cms/column/findColumnList", call -> {
            JsonArray owner = new JsonArray();
            JsonArray recommend = new JsonArray();
            for (JsonObject column : backend.table("newsColumns")) {
                JsonObject row = pick(column, "id", "name", "orderNum", "columnType");
                (column.get("mine").getAsBoolean() ? owner : recommend).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("ownerColumns", owner);
            data.add("recommendColumns", recommend);
            return ok(data);
        });

        // The headline list (every article) and a channel's list; "100001" is the followed users'.
        backend.route(API + "/es/news/findNewsPageList", call -> newsPage(call, backend.table("news"), "home"));
        backend.route(API + "/es/column/newColumnNewsList", call -> {
            String columnId = call.str("columnId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject news : backend.table("news")) {
                if ("100001".equals(columnId) ? follows(call.userId(), text(news, "userId"))
                        : columnId.equals(text(news, "columnId"))) {
                    rows.add(news);
                }
            }
            return newsPage(call, rows, columnId);
        });
        // The accident channel: a plain page of its articles.
        backend.route(API + "/es/column/v1/accidentNewsList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject news : newestFirst(backend.filter("news", "columnId", call.str("columnId", "")))) {
                rows.add(listRow(news, call.userId()));
            }
            JsonObject page = StubBackend.page(rows, call, "newsList");
            page.addProperty("topSize", 0);
            page.addProperty("recommendSize", 0);
            return ok(page);
        });

        // The headline page's banners and special topics.
        StubBackend.Handler index = call -> {
            JsonArray banners = new JsonArray();
            for (JsonObject banner : backend.table("banners")) {
                banners.add(banner.deepCopy());
            }
            JsonArray specials = new JsonArray();
            for (JsonObject special : backend.table("specials")) {
                specials.add(pick(special, "id", "title", "coverImgUrl", "thumbnailUrl"));
            }
            JsonObject data = new JsonObject();
            data.add("bannerInfos", banners);
            data.add("specialInfos", specials);
            data.add("newsInfos", new JsonArray());
            return ok(data);
        };
        backend.route(API + "/v1/cms/news/getIndexNewsList", index);
        backend.route(API + "/v1/cms/news/getIndexNewsList/v1", index);

        // Special topics: all of them, or the accident ones; following one; its detail page.
        backend.route(API + "/v1/cms/special/findSpecilPageList", call -> specialPage(call, false));
        backend.route(API + "/v1/cms/special/listAccidentForPage", call -> specialPage(call, true));
        backend.route(API + "/v1/cms/special/follow", call -> {
            JsonObject special = backend.find("specials", "id", call.str("id", ""));
            if (special == null) {
                return fail("200002", "专题不存在");
            }
            if (!signedIn(call)) {
                return fail("1001", "请先登录");
            }
            toggle("specialFollows", special.get("id").getAsString(), call.userId(), "", "1".equals(call.str("followFlag")));
            return ok(new JsonObject());
        });
        backend.route(API + "/v1/cms/special/getSpecilDetail", call -> {
            JsonObject special = backend.find("specials", "id", call.str("id", ""));
            if (special == null) {
                return fail("200002", "专题不存在");
            }
            String id = special.get("id").getAsString();
            special.addProperty("clickNum", special.get("clickNum").getAsInt() + 1);
            JsonObject info = pick(special, "id", "title", "coverImgUrl", "clickNum", "description");
            info.addProperty("followerNum", count("specialFollows", id, ""));
            info.addProperty("followFlag", flag("specialFollows", id, call.userId(), ""));
            info.addProperty("commentNum", comments(id, "3", "").size());
            info.addProperty("likesNum", count("likes", id, "3"));
            info.addProperty("likeFlag", flag("likes", id, call.userId(), "3"));
            info.addProperty("goodNum", count("likes", id, "3"));
            info.addProperty("goodFlag", flag("likes", id, call.userId(), "3"));
            info.addProperty("showDetailUrl", backend.url() + "/special/page/" + id);
            JsonArray newsInfos = new JsonArray();
            for (JsonObject news : newestFirst(backend.filter("news", "specialId", id))) {
                newsInfos.add(listRow(news, call.userId()));
            }
            JsonObject data = new JsonObject();
            data.add("specialInfo", info);
            data.add("newsInfos", newsInfos);
            data.add("hotComments", hotComments(id, "3", call.userId()));
            data.addProperty("hotCommentNum", 3);
            // The newest of its articles the reader has now seen (the user tab's unread tracks).
            JsonObject seen = new JsonObject();
            seen.addProperty("key", call.userId() + "/special/" + id);
            seen.addProperty("newest", newsInfos.size() == 0 ? 0 : number(newsInfos.get(0).getAsJsonObject()));
            backend.table("newsSeen").removeIf(row -> text(row, "key").equals(text(seen, "key")));
            backend.table("newsSeen").add(seen);
            return ok(data);
        });

        // An article's or a library document's detail: the item, its author and hot comments.
        backend.route(API + "/v1/cms/news/getDetail", call -> detail(call, "news", "1"));
        backend.route(API + "/v1/cms/library/getDetail", call -> detail(call, "library", "9"));
        backend.route("/news/page/*", call -> page(backend.find("news", "id", call.path.substring(call.path.lastIndexOf('/') + 1))));
        backend.route("/library/page/*", call -> page(backend.find("library", "id", call.path.substring(call.path.lastIndexOf('/') + 1))));

        // Comments: a page of an item's comments with their replies, one comment, posting one.
        backend.route(API + "/v1/cms/comment/findCommentPageList", call -> {
            List<JsonObject> top = comments(call.str("id", ""), call.str("type", ""), "");
            JsonArray rows = new JsonArray();
            JsonObject page = StubBackend.page(top, call, "comments");
            for (JsonElement comment : page.getAsJsonArray("comments")) {
                rows.add(commentRow(comment.getAsJsonObject(), call.userId()));
            }
            page.add("comments", rows);
            page.addProperty("totalNum", comments(call.str("id", ""), call.str("type", ""), null).size());
            return ok(page);
        });
        backend.route(API + "/v1/cms/comment/findCommentDescription", call -> {
            JsonObject comment = backend.find("comments", "id", call.str("id", ""));
            if (comment == null) {
                return fail("200002", "评论已删除");
            }
            JsonObject data = commentRow(comment, call.userId());
            data.addProperty("linkId", text(comment, "linkId"));
            data.addProperty("type", text(comment, "type"));
            return ok(data);
        });
        backend.route(API + "/v1/cms/comment/publishOrReply", call -> {
            if (!signedIn(call)) {
                return fail("1001", "请先登录");
            }
            if (prohibited(call, "100006")) {
                return fail("300006", "由于违规操作，您已经禁止发布评论");
            }
            String content = call.str("content", "").trim();
            if (content.isEmpty()) {
                return fail("1001", "评论内容不能为空");
            }
            String parentId = "";
            if ("2".equals(call.str("commentEvent"))) {
                JsonObject parent = backend.find("comments", "id", call.str("commentId", ""));
                if (parent == null) {
                    return fail("200002", "评论已删除");
                }
                parentId = parent.get("id").getAsString();
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", backend.nextId("comments", "id"));
            comment.addProperty("linkId", call.str("linkId", ""));
            comment.addProperty("type", call.str("type", ""));
            comment.addProperty("userId", call.userId());
            comment.addProperty("content", content);
            comment.addProperty("parentId", parentId);
            comment.addProperty("publishTime", now());
            comment.addProperty("createTime", now());
            backend.table("comments").add(comment);
            JsonObject item = item(call.str("linkId", ""));
            if (item != null) {
                item.addProperty("commentNum", item.get("commentNum").getAsInt() + 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", comment.get("id").getAsString());
            data.addProperty("jtb", 0);
            return ok(data);
        });
        // The comments around a user: commentType 1 the replies others wrote to the user's comments, 2 the
        // user's own. A reply opens its comment's details (articleType 4), a comment the item it is on.
        backend.route(API + "/v1/cms/comment/findRelevantcomment", call -> {
            boolean mine = "2".equals(call.str("commentType"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : backend.table("comments")) {
                JsonObject parent = backend.find("comments", "id", text(comment, "parentId"));
                boolean own = text(comment, "userId").equals(call.userId());
                if (mine ? own : !own && parent != null && text(parent, "userId").equals(call.userId())) {
                    JsonObject news = "3".equals(text(comment, "type")) ? backend.find("specials", "id", text(comment, "linkId"))
                            : item(text(comment, "linkId"));
                    JsonObject row = commentRow(comment, call.userId());
                    row.addProperty("newsId", text(comment, "linkId"));
                    row.addProperty("replyId", text(comment, "parentId"));
                    row.addProperty("articleType", parent != null ? "4" : text(comment, "type"));
                    row.addProperty("deleted", "0");
                    row.addProperty("title", news == null ? "" : text(news, "title"));
                    row.addProperty("contentType", news == null ? "" : text(news, "contentType"));
                    row.addProperty("coverNum", news == null ? "0" : text(news, "coverNum"));
                    row.addProperty("createTimeView", text(comment, "createTime"));
                    row.addProperty("goodNum", "" + count("goods", text(comment, "id"), ""));
                    rows.add(0, row);
                }
            }
            return ok(StubBackend.page(rows, call, "pageList"));
        });

        // Liking a comment (doGood) and liking or collecting an item (doLike); goodEvent is the new state.
        backend.route(API + "/v1/cms/doGood/doGood", call -> like(call, "goods"));
        backend.route(API + "/v1/cms/doLike/doLike", call -> like(call, "likes"));

        // Following a user; the lists of whom a user follows (type 0) and who follows the user (1), newest first.
        backend.route(API + "/v1/cms/attentionInfo/updateFollow", call -> {
            String clientId = call.str("clientId", call.userId());
            String target = call.str("befocusId", "");
            if (!signedIn(call) || clientId.isEmpty()) {
                return fail("1001", "请先登录");
            }
            if (backend.find("users", "userId", target) == null || target.equals(clientId)) {
                return fail("1001", "不能关注该用户");
            }
            toggle("follows", target, clientId, "", "1".equals(call.str("followEvent")));
            return ok(new JsonObject());
        });
        backend.route(API + "/v1/cms/attentionInfo/getFollowList", call -> {
            String me = call.str("clientId", call.userId());
            boolean fans = "1".equals(call.str("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : backend.table("follows")) {
                String other = fans ? text(follow, "linkId").equals(me) ? text(follow, "userId") : null
                        : text(follow, "userId").equals(me) ? text(follow, "linkId") : null;
                JsonObject user = other == null ? null : backend.find("users", "userId", other);
                if (user != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("befocusId", other);
                    row.addProperty("nickName", text(user, "nickName"));
                    row.addProperty("headImg", text(user, "headImg"));
                    row.addProperty("userDesc", text(user, "userDesc"));
                    row.addProperty("rankCode", text(user, "rankCode"));
                    row.addProperty("focusType", (fans ? follows(me, other) : follows(other, me)) ? "1" : "0");
                    rows.add(0, row);
                }
            }
            return ok(StubBackend.page(rows, call, "pageList"));
        });

        // The library: its classifications and tags, a page of documents by class, tag, collection or words.
        backend.route(API + "/v1/cms/library/findLibraryClass", call -> {
            JsonArray classes = new JsonArray();
            for (JsonObject library : backend.table("libraryClasses")) {
                JsonObject row = library.deepCopy();
                for (JsonElement tag : row.getAsJsonArray("lbDictKVoList")) {
                    tag.getAsJsonObject().addProperty("isSelect", 0);
                }
                classes.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("accidentIndexVo", classes);
            return ok(data);
        });
        backend.route(API + "/v1/cms/library/findLibraryListForPage", call -> {
            String classify = call.str("classify", "");
            String tagId = call.str("tagId", "");
            String assemble = call.str("assemble", "");
            String words = call.str("searchContent", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject library : backend.table("library")) {
                boolean tagged = false;
                for (JsonElement tag : library.getAsJsonArray("tags")) {
                    tagged |= tag.getAsString().equals(tagId);
                }
                if ((classify.isEmpty() || classify.equals(text(library, "classify")))
                        && (tagId.isEmpty() || tagged)
                        && (assemble.isEmpty() || assemble.equals(text(library, "assemble")) && !library.has("isCollection"))
                        && (words.isEmpty() || text(library, "title").contains(words))) {
                    rows.add(libraryRow(library, call.userId()));
                }
            }
            return ok(StubBackend.page(rows, call, "pageList"));
        });

        // Search: articles (category 1) by their title, users (category 0) by their name; the hot words.
        backend.route(API + "/es/news/searchList", call -> {
            String words = call.str("keyWord", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject news : newestFirst(backend.table("news"))) {
                if (!words.isEmpty() && text(news, "title").contains(words)) {
                    JsonObject row = listRow(news, call.userId());
                    row.addProperty("sourceType", "1");
                    row.addProperty("videoCover", text(news, "videoCover"));
                    rows.add(row);
                }
            }
            return ok(StubBackend.page(rows, call, "pageList"));
        });
        backend.route(API + "/v1/cms/news/searchList", call -> {
            String words = call.str("keyWord", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : backend.table("users")) {
                if (!words.isEmpty() && text(user, "nickName").contains(words)) {
                    String id = text(user, "userId");
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id);
                    row.addProperty("nickName", text(user, "nickName"));
                    row.addProperty("headImg", text(user, "headImg"));
                    row.addProperty("userDesc", text(user, "userDesc"));
                    row.addProperty("rankCode", text(user, "rankCode"));
                    row.addProperty("focusNum", count("follows", id, ""));
                    boolean mine = follows(call.userId(), id);
                    row.addProperty("focusTypeView", mine ? follows(id, call.userId()) ? "3" : "1" : "0");
                    rows.add(row);
                }
            }
            return ok(StubBackend.page(rows, call, "pageList"));
        });
        backend.route(API + "/v1/cms/hotSearch/list", call -> {
            JsonArray words = new JsonArray();
            for (JsonObject word : backend.table("hotSearch")) {
                words.add(word.deepCopy());
            }
            JsonObject answer = fail(StubBackend.SUCCESS, "成功");
            answer.add("data", words);
            return answer;
        });

        // Sharing counts a share of (type 2) a video, (type 3) a special, else an article or a library
        // document (the video tag page sends its videos as 1), and refuses an unknown id; a report is kept
        // for review.
        backend.route(API + "/v1/cms/share/addShareNum", call -> {
            String id = call.str("id", "");
            String type = call.str("type", "");
            JsonObject item = "3".equals(type) ? backend.find("specials", "id", id)
                    : "2".equals(type) ? backend.find("videos", "id", id) : item(id);
            item = item != null || !"1".equals(type) ? item : backend.find("videos", "id", id);
            if (item == null) {
                return fail("200002", "内容已删除");
            }
            item.addProperty("shareNum", (item.has("shareNum") ? item.get("shareNum").getAsInt() : 0) + 1);
            return ok(new JsonObject());
        });
        backend.route(API + "/v1/cms/upload/accusation", call -> {
            if (call.str("reason", "").isEmpty() || item(call.str("newsId", "")) == null) {
                return fail("1001", "举报内容不完整");
            }
            JsonObject report = new JsonObject();
            report.addProperty("newsId", call.str("newsId"));
            report.addProperty("reason", call.str("reason"));
            report.addProperty("userId", call.userId());
            backend.table("reports").add(report);
            JsonObject data = new JsonObject();
            data.addProperty("finish", "0");
            data.addProperty("jtb", 0);
            data.addProperty("rule", "");
            return ok(data);
        });

        // The reading reward: the coins of the task centre's rule (2 reading, 3 watching a video, sent as
        // contentType 4) for each new article or video read to the end, READS_PER_DAY a day; they count
        // in today's coins as the other task rewards do (the home part's jtbRecords).
        backend.route(API + "/jtb/readRule", call -> {
            List<JsonObject> reads = readsToday(call.userId());
            int jtb = 0;
            for (JsonObject read : reads) {
                jtb += read.get("jtb").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("finish", reads.size() >= READS_PER_DAY ? "1" : "0");
            data.addProperty("jtb", jtb);
            JsonObject reading = readRule("2"), watching = readRule("3");
            data.addProperty("rule", text(reading, "ext2") + text(reading, "ext1") + "，"
                    + text(watching, "ext2") + text(watching, "ext1") + "，每天最多" + READS_PER_DAY + "篇");
            return ok(data);
        });
        backend.route(API + "/jtb/readJtb", call -> {
            if (!signedIn(call)) {
                return fail("1001", "请先登录");
            }
            List<JsonObject> reads = readsToday(call.userId());
            JsonObject data = new JsonObject();
            data.addProperty("finish", reads.size() >= READS_PER_DAY ? 1 : 0);
            boolean again = false;
            for (JsonObject read : reads) {
                again |= text(read, "newsId").equals(call.str("newsId", ""));
            }
            if (reads.size() >= READS_PER_DAY || again) {
                data.addProperty("jtb", 0);
            } else {
                JsonObject rule = readRule("4".equals(call.str("contentType")) ? "3" : "2");
                JsonObject read = new JsonObject();
                read.addProperty("userId", call.userId());
                read.addProperty("newsId", call.str("newsId", ""));
                read.addProperty("day", today());
                read.add("jtb", rule.get("jtb"));
                backend.table("readRewards").add(read);
                HomeLoginTasksRoutes.earn(backend, call.userId(), rule.get("jtb").getAsInt(), text(rule, "ruleName"));
                data.add("jtb", rule.get("jtb"));
            }
            return ok(data);
        });
    }

    // ---- lists ----

    /**
     * A news list page: currentPage 0 is the first load (pinned rows, then the first page), 1 a
     * refresh (pinned rows and the rows newer than the newest shown before, counted in
     * recommendSize), later pages the rest. totalCount counts pinned and other rows.
     */
    private JsonObject newsPage(Call call, List<JsonObject> rows, String list) {
        int pageNo = call.integer("currentPage", 0);
        int size = Math.max(1, call.integer("pageSize", 10));
        List<JsonObject> pinned = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject news : newestFirst(rows)) {
            (news.has("isTop") && news.get("isTop").getAsInt() == 1 ? pinned : others).add(news);
        }
        String seenKey = call.userId() + "/" + list;
        JsonObject seen = backend.find("newsSeen", "key", seenKey);
        long newest = seen == null ? 0 : seen.get("newest").getAsLong();
        List<JsonObject> shown = new ArrayList<>();
        int recommend = 0;
        if (pageNo <= 1) {
            shown.addAll(pinned);
            for (int i = 0; i < others.size() && (pageNo == 0 ? i < size : number(others.get(i)) > newest); i++) {
                shown.add(others.get(i));
                recommend += pageNo == 1 ? 1 : 0;
            }
            if (seen == null) {
                seen = new JsonObject();
                seen.addProperty("key", seenKey);
                backend.table("newsSeen").add(seen);
            }
            seen.addProperty("newest", others.isEmpty() ? newest : Math.max(newest, number(others.get(0))));
        } else {
            for (int i = (pageNo - 1) * size; i < Math.min(others.size(), pageNo * size); i++) {
                shown.add(others.get(i));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", pageNo);
        data.addProperty("pageSize", size);
        data.addProperty("totalCount", pinned.size() + others.size());
        data.addProperty("topSize", pageNo <= 1 ? pinned.size() : 0);
        data.addProperty("recommendSize", recommend);
        data.add("newsList", listRows(shown, call.userId()));
        return ok(data);
    }

    private JsonArray listRows(List<JsonObject> rows, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject news : rows) {
            list.add(listRow(news, userId));
        }
        return list;
    }

    /** An article as the lists show it (NewsBean, ClassifiedNewsBean and the special's news rows). */
    private JsonObject listRow(JsonObject news, String userId) {
        JsonObject row = pick(news, "id", "title", "isTop", "publishTime", "onlineTime", "during", "coverNum",
                "contentType", "commentNum", "thumbnailUrls", "tagList");
        JsonObject author = backend.find("users", "userId", text(news, "userId"));
        row.addProperty("account", author == null ? "" : text(author, "nickName"));
        JsonArray thumbs = news.getAsJsonArray("thumbnailUrls");
        row.addProperty("coverImgUrl", thumbs.size() > 0 ? thumbs.get(0).getAsString() : "");
        row.addProperty("videoCover", thumbs.size() > 0 ? thumbs.get(0).getAsString() : "");
        row.addProperty("columnTopFlag", news.get("isTop").getAsInt() == 1 ? "1" : "0");
        row.addProperty("ratio", "");
        return row;
    }

    private JsonObject specialPage(Call call, boolean accident) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject special : backend.table("specials")) {
            if (!accident || special.get("accident").getAsBoolean()) {
                String id = special.get("id").getAsString();
                JsonObject row = pick(special, "id", "title", "coverImgUrl", "thumbnailUrl", "publishTime", "onlineTime", "clickNum");
                row.addProperty("followerNum", count("specialFollows", id, ""));
                row.addProperty("followFlag", flag("specialFollows", id, call.userId(), ""));
                rows.add(row);
            }
        }
        return ok(StubBackend.page(rows, call, "specialInfos"));
    }

    // ---- details ----

    private JsonObject detail(Call call, String table, String type) {
        JsonObject item = backend.find(table, "id", call.str("id", ""));
        if (item == null) {
            return fail("200002", "内容已删除");
        }
        String id = item.get("id").getAsString();
        JsonObject infos = pick(item, "id", "title", "userId", "contentType", "coverNum", "during", "classifyName",
                "commentNum", "likesNum", "thumbnailUrls", "outVideoLink", "videoUrl", "videoCover");
        JsonObject author = backend.find("users", "userId", text(item, "userId"));
        infos.addProperty("account", author == null ? "" : text(author, "nickName"));
        infos.addProperty("headImg", author == null ? "" : text(author, "headImg"));
        infos.addProperty("rankCode", author == null ? "" : text(author, "rankCode"));
        infos.addProperty("attentionFlag", follows(call.userId(), text(item, "userId")) ? "1" : "0");
        infos.addProperty("likeFlag", Integer.parseInt(flag("likes", id, call.userId(), type)));
        String page = backend.url() + "/" + table + "/page/" + id;
        infos.addProperty("url", page);
        infos.addProperty("showDetailUrl", page);
        infos.addProperty("content", item.has("outVideoLink") ? text(item, "outVideoLink") : page);
        String cover = item.has("coverUrl") ? text(item, "coverUrl") : "";
        JsonArray thumbs = item.has("thumbnailUrls") ? item.getAsJsonArray("thumbnailUrls") : new JsonArray();
        infos.addProperty("coverUrl", thumbs.size() > 0 ? thumbs.get(0).getAsString() : cover);
        infos.addProperty("coverImgUrl", thumbs.size() > 0 ? thumbs.get(0).getAsString() : cover);
        JsonObject data = new JsonObject();
        data.add("infos", infos);
        data.addProperty("hotCommentNum", 3);
        data.add("comments", hotComments(id, type, call.userId()));
        return ok(data);
    }

    /** The page a detail screen's web view shows. */
    private String page(JsonObject item) {
        if (item == null) {
            return "<html><body>内容已删除</body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + text(item, "title")
                + "</h3><p>" + text(item, "title") + "。</p></body></html>";
    }

    /** A news article or library document by id (the things comments, likes and shares name). */
    private JsonObject item(String id) {
        JsonObject news = backend.find("news", "id", id);
        return news != null ? news : backend.find("library", "id", id);
    }

    private JsonObject libraryRow(JsonObject library, String userId) {
        JsonObject row = pick(library, "id", "title", "classify", "classifyName", "coverUrl", "assemble");
        row.addProperty("isCollection", library.has("isCollection") ? library.get("isCollection").getAsInt() : 0);
        JsonArray tags = new JsonArray();
        for (JsonElement tag : library.getAsJsonArray("tags")) {
            for (JsonObject kind : backend.table("libraryClasses")) {
                for (JsonElement known : kind.getAsJsonArray("lbDictKVoList")) {
                    if (text(known.getAsJsonObject(), "dictValue").equals(tag.getAsString())) {
                        tags.add(pick(known.getAsJsonObject(), "dictName", "dictValue"));
                    }
                }
            }
        }
        row.add("lbDictKVoList", tags);
        return row;
    }

    // ---- comments and likes ----

    /** An item's comments, newest first: top-level ones (parent ""), replies to one (parent id), or all (null). */
    private List<JsonObject> comments(String linkId, String type, String parent) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : backend.filter("comments", "linkId", linkId)) {
            if (text(comment, "type").equals(type) && (parent == null || text(comment, "parentId").equals(parent))) {
                found.add(0, comment);
            }
        }
        return found;
    }

    private JsonArray hotComments(String linkId, String type, String userId) {
        JsonArray hot = new JsonArray();
        for (JsonObject comment : comments(linkId, type, "")) {
            if (hot.size() < 3) {
                JsonObject row = commentRow(comment, userId);
                row.remove("commentBackList");
                hot.add(row);
            }
        }
        return hot;
    }

    private JsonObject commentRow(JsonObject comment, String userId) {
        String id = comment.get("id").getAsString();
        JsonObject row = pick(comment, "id", "content", "publishTime", "createTime", "userId");
        JsonObject author = backend.find("users", "userId", text(comment, "userId"));
        row.addProperty("nickName", author == null ? "" : text(author, "nickName"));
        row.addProperty("headImg", author == null ? "" : text(author, "headImg"));
        row.addProperty("rankCode", author == null ? "" : text(author, "rankCode"));
        row.addProperty("goodNum", count("goods", id, ""));
        row.addProperty("goodFlag", flag("goods", id, userId, ""));
        JsonArray replies = new JsonArray();
        for (JsonObject reply : backend.filter("comments", "parentId", id)) {
            JsonObject back = pick(reply, "id", "content");
            JsonObject replier = backend.find("users", "userId", text(reply, "userId"));
            back.addProperty("nickName", replier == null ? "" : text(replier, "nickName"));
            replies.add(back);
        }
        row.add("commentBackList", replies);
        return row;
    }

    /** doGood / doLike: the signed-in user's like of linkId becomes goodEvent ("1" on, "0" off). */
    private JsonObject like(Call call, String table) {
        String linkId = call.str("linkId", "");
        if (!signedIn(call)) {
            return fail("1001", "请先登录");
        }
        if (linkId.isEmpty()) {
            return fail("1001", "缺少点赞对象");
        }
        boolean on = "1".equals(call.str("goodEvent"));
        String type = call.str("goodType", "");
        boolean changed = toggle(table, linkId, call.userId(), type, on);
        // the likes counters of an article (1) or a library document (9)
        JsonObject item = !"likes".equals(table) ? null : "1".equals(type) ? backend.find("news", "id", linkId)
                : "9".equals(type) ? backend.find("library", "id", linkId) : null;
        if (item != null && changed) {
            item.addProperty("likesNum", item.get("likesNum").getAsInt() + (on ? 1 : -1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", linkId);
        data.addProperty("jtb", 0);
        return ok(data);
    }

    // ---- rows of (linkId, userId): likes (keyed by type too), goods, follows, specialFollows ----

    /** The table's rows for linkId; likes only of that type (an article and a special may share an id). */
    private List<JsonObject> rows(String table, String linkId, String type) {
        List<JsonObject> rows = backend.filter(table, "linkId", linkId);
        rows.removeIf(row -> "likes".equals(table) && !text(row, "type").equals(type));
        return rows;
    }

    /** Sets whether userId has linkId in the table; true when that changed anything. */
    private boolean toggle(String table, String linkId, String userId, String type, boolean on) {
        JsonObject row = null;
        for (JsonObject r : rows(table, linkId, type)) {
            if (text(r, "userId").equals(userId)) {
                row = r;
            }
        }
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("linkId", linkId);
            row.addProperty("userId", userId);
            row.addProperty("type", type);
            backend.table(table).add(row);
            return true;
        }
        if (!on && row != null) {
            backend.table(table).remove(row);
            return true;
        }
        return false;
    }

    private String flag(String table, String linkId, String userId, String type) {
        for (JsonObject row : rows(table, linkId, type)) {
            if (text(row, "userId").equals(userId)) {
                return "1";
            }
        }
        return "0";
    }

    private int count(String table, String linkId, String type) {
        return rows(table, linkId, type).size();
    }

    /** True when user a follows user b. */
    private boolean follows(String a, String b) {
        return !a.isEmpty() && "1".equals(flag("follows", b, a, ""));
    }

    /** A signed-in (not tourist) user of the users table sent the call. */
    private boolean signedIn(Call call) {
        JsonObject user = backend.find("users", "userId", call.userId());
        return user != null && !(user.has("tourist") && user.get("tourist").getAsBoolean());
    }

    /** The caller is barred from this (users.prohibitCodes holds the code). */
    private boolean prohibited(Call call, String code) {
        JsonObject user = backend.find("users", "userId", call.userId());
        return user != null && text(user, "prohibitCodes").contains(code);
    }

    /** The task centre's rule of this code (the home part's taskRules). */
    private JsonObject readRule(String code) {
        return backend.find("taskRules", "code", code);
    }

    private List<JsonObject> readsToday(String userId) {
        List<JsonObject> reads = new ArrayList<>();
        for (JsonObject read : backend.filter("readRewards", "userId", userId)) {
            if (text(read, "day").equals(today())) {
                reads.add(read);
            }
        }
        return reads;
    }

    // ---- helpers ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Long.compare(number(b), number(a)));
        return sorted;
    }

    static long number(JsonObject row) {
        try {
            return Long.parseLong(text(row, "id"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                picked.add(field, row.get(field).deepCopy());
            }
        }
        return picked;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
