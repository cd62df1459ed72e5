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
import java.util.Map;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The video and publishing endpoints: video columns and lists, a video's detail, uploading videos, publishing a video or an article. Seed data: stubs/server/seed/video-publish.json.
 * What one publishes is also a row of "publishes" (the user part's), which one's lists read.
 * Likes, bookmarks, follows and comments are the news part's tables ("goods", "likes", "follows",
 * "comments"), read here for a video's counts and the caller's flags.
 */
public class VideoPublishRoutes implements Routes {
    private StubBackend backend;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        backend.seed("video-publish");

        // The video columns (tabs of the video lists, topics of a published video).
        backend.route(API + "/v1/cms/columnVideo/findColumnList", call -> ok(backend.table("videoColumns")));
        backend.route(API + "/v1/cms/columnVideo/findColumnNotInList", call -> ok(backend.table("videoColumns")));

        // A page of a column's videos, newest first; recommendSize counts the column's videos marked "recommended".
        backend.route(API + "/es/columnVideo/columnVideoList", call -> {
            String columnId = call.str("columnId", "");
            JsonObject page = StubBackend.page(videos("columnId", columnId, call), call, "videoList");
            page.addProperty("recommendSize", videos("columnId", columnId, call).stream().filter(video -> video.has("recommended")).count());
            return ok(page);
        });
        backend.route(API + "/v1/cms/smallVideo/videoByTagList", call ->
                ok(StubBackend.page(videos("tagLabel", call.str("tagLabel", ""), call), call, "videoList")));

        // One video and a page of the other videos of its column.
        backend.route(API + "/v1/cms/smallVideo/getDetail", call -> {
            JsonObject video = backend.find("videos", "id", call.str("id", ""));
            if (video == null) {
                return fail("200002", "该内容已删除");
            }
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject row : videos("columnId", text(video, "columnId"), call)) {
                if (!text(row, "id").equals(text(video, "id"))) {
                    others.add(row);
                }
            }
            JsonObject page = StubBackend.page(others, call, "recommendVideos");
            JsonObject data = new JsonObject();
            data.add("infos", row(video, call));
            data.add("recommendVideos", page.get("recommendVideos"));
            data.addProperty("totalCount", others.size());
            return ok(data);
        });

        // A video file (answers its id; its URL is kept for the publish call). Images go to
        // /api/fs/upload, registered by core (CoreRoutes) in the same "files" table.
        backend.route(API + "/fs/uploadVideo", call -> {
            JsonObject file = store(call);
            if (file == null) {
                return fail("1001", "没有上传文件");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", text(file, "fileId"));
            return ok(data);
        });

        // Publishing a video (after its upload) or an article, as the signed-in user: it joins the lists
        // and one's publishes, under the same id.
        // An article's answer has the shape of the column list (the app reads it as one).
        backend.route(API + "/v1/cms/smallVideo/publish", call -> {
            JsonObject user = backend.find("users", "userId", call.userId());
            if (user == null || user.has("tourist") && user.get("tourist").getAsBoolean()) {
                return fail("300006", "请先登录");
            }
            if (text(user, "prohibitCodes").contains("100008")) {
                return fail("300004", "由于违规操作，您已经禁止发布视频");
            }
            JsonObject file = backend.find("files", "fileId", call.str("videoId", ""));
            if (file == null || call.str("title", "").trim().isEmpty()
                    || backend.find("videoColumns", "id", call.str("columnId", "")) == null) {
                return fail("1001", "视频信息不完整");
            }
            JsonObject publish = publish(call, "2", "videoColumns");
            JsonObject video = edited("videos", call);
            video.addProperty("id", text(publish, "id"));
            video.addProperty("columnId", call.str("columnId"));
            video.addProperty("userId", call.userId());
            video.addProperty("title", call.str("title"));
            video.addProperty("content", call.str("content", ""));
            video.addProperty("videoUrl", text(file, "fileUrl"));
            // the clip's duration, tag and cover as sent (an edit keeps those it doesn't send)
            for (String field : new String[]{"during", "tagLabel", "videoCover"}) {
                video.addProperty(field, call.str(field, text(video, field)));
            }
            publish.addProperty("videoUrl", text(file, "fileUrl"));
            publish.addProperty("during", text(video, "during"));
            video.addProperty("fileSize", String.format("%.1fM", file.get("size").getAsLong() / 1048576.0));
            video.addProperty("fileLength", file.get("size").getAsLong());
            video.addProperty("publishTime", now());
            video.addProperty("onlineTime", now());
            video.addProperty("shareUrl", backend.url() + "/video/page/" + text(video, "id"));
            return ok(new JsonObject());
        });
        backend.route(API + "/v1/cms/column/findList", call -> ok(backend.table("articleColumns")));
        backend.route(API + "/v1/cms/news/publishArticle", call -> {
            JsonObject user = backend.find("users", "userId", call.userId());
            if (user == null || user.has("tourist") && user.get("tourist").getAsBoolean()) {
                return fail("300006", "请先登录");
            }
            if (text(user, "prohibitCodes").contains("100004")) {
                return fail("300004", "由于违规操作，您已经禁止发布新闻");
            }
            if (call.str("title", "").trim().isEmpty() || call.str("content", "").trim().isEmpty()
                    || backend.find("articleColumns", "id", call.str("columnId", "")) == null) {
                return fail("1001", "文章信息不完整");
            }
            JsonObject article = publish(call, "1", "articleColumns");
            for (String field : new String[]{"title", "content", "coverImgId", "sourceType", "source", "author",
                    "columnId", "contentType", "status"}) {
                article.addProperty(field, call.str(field, ""));
            }
            return ok(new JsonArray());
        });
    }

    /**
     * The call's publish (category "1" an article, "2" a video) as one's lists read it, in the status
     * sent ("0"-"2" in review), with its column's name and its content as the page.
     */
    private JsonObject publish(Call call, String category, String columns) {
        JsonObject row = edited("publishes", call);
        row.addProperty("userId", call.userId());
        row.addProperty("category", category);
        row.addProperty("title", call.str("title"));
        row.addProperty("status", call.str("status", "0"));
        row.addProperty("columnName", text(backend.find(columns, "id", call.str("columnId")), "name"));
        row.addProperty("htmlContent", call.str("content", ""));
        row.addProperty("publishTime", now());
        row.addProperty("clickView", "1");
        for (String count : new String[]{"goodNum", "commentNum"}) {
            row.addProperty(count, row.has(count) ? row.get(count).getAsInt() : 0);
        }
        return row;
    }

    /**
     * The videos whose field has that value (all of them for ""), newest first, as the caller sees them
     * (see {@link #offered}).
     */
    private List<JsonObject> videos(String field, String value, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : backend.table("videos")) {
            if (!value.isEmpty() && !value.equals(text(video, field))) {
                continue;
            }
            if (offered(backend, video, call.userId())) {
                rows.add(0, row(video, call));
            }
        }
        return rows;
    }

    /** False for a video published and not yet passed (its publish's status not 4), but to its author. */
    static boolean offered(StubBackend backend, JsonObject video, String userId) {
        JsonObject publish = backend.find("publishes", "id", text(video, "id"));
        return publish == null || "4".equals(text(publish, "status")) || text(video, "userId").equals(userId);
    }

    /** A video with its author, counts and the caller's flags ("1" liked, bookmarked, following). */
    private JsonObject row(JsonObject video, Call call) {
        JsonObject row = video.deepCopy();
        String id = text(video, "id");
        JsonObject author = backend.find("users", "userId", text(video, "userId"));
        row.addProperty("account", author == null ? "" : text(author, "nickName"));
        row.addProperty("headImgUrl", author == null ? "" : text(author, "headImg"));
        row.addProperty("rankCode", author == null ? "" : text(author, "rankCode"));
        row.addProperty("goodNum", backend.filter("goods", "linkId", id).size());
        row.addProperty("commentNum", backend.filter("comments", "linkId", id).size());
        row.addProperty("goodFlag", mine("goods", id, call.userId()));
        row.addProperty("likeFlag", mine("likes", id, call.userId()));
        row.addProperty("attentionFlag", mine("follows", text(video, "userId"), call.userId()));
        return row;
    }

    private String mine(String table, String linkId, String userId) {
        for (JsonObject r : backend.filter(table, "linkId", linkId)) {
            if (text(r, "userId").equals(userId)) {
                return "1";
            }
        }
        return "0";
    }

    /** The row of that table named by the call's id (an edit), or a new one. */
    private JsonObject edited(String table, Call call) {
        JsonObject row = call.str("id", "").isEmpty() ? null : backend.find(table, "id", call.str("id"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", backend.nextId(table, "id"));
            backend.table(table).add(row);
        }
        return row;
    }

    /** Keeps the call's uploaded file (its size and URL; the bytes are not kept). */
    private JsonObject store(Call call) {
        for (Map.Entry<String, byte[]> upload : call.files.entrySet()) {
            JsonObject file = new JsonObject();
            String id = backend.nextId("files", "fileId");
            file.addProperty("fileId", id);
            file.addProperty("name", upload.getKey());
            file.addProperty("size", upload.getValue().length);
            file.addProperty("bucketName", call.str("bucketName", ""));
            file.addProperty("fileUrl", backend.url() + "/files/upload-" + id);
            backend.table("files").add(file);
            return file;
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
