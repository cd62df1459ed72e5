package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The user part's messages: the unread counts of the message centre, the comment, like, fan and
 * notice lists, and marking read. Table "userMessages" (seed user.json): one row per message to a
 * user, its list in "box" (comment, praise, concern, notice; a notice's kind in "messageType").
 * The study part's course notices count as course notices (msgType 8).
 */
public class UserMessageRoutes implements Routes {

    /** The notice kinds by the msgType that marks them read (MessageActivity, CompanyMessageActivity). */
    private static final String[][] NOTICE_KINDS = {
            {"5", "1", "systemNotificationNum"}, {"6", "3", "enterpriseNotificationNum"},
            {"7", "4", "jdEducationNotificationNum"}, {"8", "5", "courseNotificationNum"},
            {"9", "6", "examNotificationNum"}, {"10", "11", "activityNotificationNum"}};

    @Override
    public void register(StubBackend backend) {
        // Unread counts per kind; msgAmount is their sum.
        backend.route(API + "/msg/api/message/status", call -> {
            String userId = call.userId();
            JsonObject data = new JsonObject();
            int total = 0;
            String[][] boxes = {{"comment", "commentNum"}, {"praise", "praiseNum"}, {"concern", "beanVermicelliNum"}, {"callMe", "callMeNum"}};
            for (String[] box : boxes) {
                int n = unread(backend, userId, "box", box[0]);
                data.addProperty(box[1], String.valueOf(n));
                total += n;
            }
            for (String[] kind : NOTICE_KINDS) {
                int n = unread(backend, userId, "messageType", kind[1]);
                if ("8".equals(kind[0])) {
                    n += unreadStudyNotices(backend, userId);
                }
                data.addProperty(kind[2], String.valueOf(n));
                total += n;
            }
            data.addProperty("msgAmount", total);
            return ok(data);
        });

        // Marks one message (id) read, or, without an id, every message of the kind (msgType).
        backend.route(API + "/msg/api/message/msgAmount/read", call -> {
            String id = call.str("id", "");
            String msgType = call.str("msgType", "");
            int marked = 0;
            synchronized (backend) {
                for (JsonObject row : backend.filter("userMessages", "userId", call.userId())) {
                    if (id.isEmpty() ? msgType.equals(readCode(row)) : id.equals(row.get("id").getAsString())) {
                        row.addProperty("isRead", 1);
                        marked++;
                    }
                }
            }
            if (id.isEmpty() && "8".equals(msgType)) {
                for (JsonElement notice : StudyCourseRoutes.notices(backend, call.userId())) {
                    StudyCourseRoutes.read(backend, call.userId(), notice.getAsJsonObject().get("title").getAsString());
                }
            }
            return marked == 0 && !id.isEmpty() ? fail("1001", "消息不存在") : ok(null);
        });

        backend.route(API + "/msg/api/message/comment", call -> list(backend, call, "box", "comment"));
        backend.route(API + "/msg/api/message/praise", call -> list(backend, call, "box", "praise"));
        backend.route(API + "/msg/api/message/concern", call -> list(backend, call, "box", "concern"));
        backend.route(API + "/msg/api/message/msgList", call -> list(backend, call, "messageType", call.str("category", "")));
    }

    /** The msgType that marks a row read: 4 comments, 2 likes, 3 fans, else its notice kind's. */
    private static String readCode(JsonObject row) {
        String box = row.get("box").getAsString();
        if ("comment".equals(box)) {
            return "4";
        } else if ("praise".equals(box)) {
            return "2";
        } else if ("concern".equals(box)) {
            return "3";
        }
        String type = row.has("messageType") ? row.get("messageType").getAsString() : "";
        for (String[] kind : NOTICE_KINDS) {
            if (kind[1].equals(type)) {
                return kind[0];
            }
        }
        return "";
    }

    /** The study part's course notices of the systems the user joined, not yet read. */
    private static int unreadStudyNotices(StubBackend backend, String userId) {
        int n = 0;
        for (JsonElement notice : StudyCourseRoutes.notices(backend, userId)) {
            n += StudyCourseRoutes.isRead(backend, userId, notice.getAsJsonObject().get("title").getAsString()) ? 0 : 1;
        }
        return n;
    }

    private static int unread(StubBackend backend, String userId, String field, String value) {
        int n = 0;
        for (JsonObject row : backend.filter("userMessages", "userId", userId)) {
            if (row.has(field) && value.equals(row.get(field).getAsString()) && row.get("isRead").getAsInt() == 0) {
                n++;
            }
        }
        return n;
    }

    /**
     * One page of the user's messages whose field has the value, newest first, each with its time as a
     * notice row shows it (receiveTimeStr): {list, pageNum, pageSize, pages, total}.
     */
    private static JsonObject list(StubBackend backend, Call call, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : backend.filter("userMessages", "userId", call.userId())) {
            if (row.has(field) && value.equals(row.get(field).getAsString())) {
                JsonObject item = row.deepCopy();
                item.add("receiveTimeStr", row.get("msgDate"));
                JsonObject sender = row.has("sender") ? backend.find("users", "userId", row.get("sender").getAsString()) : null;
                if (sender != null) {
                    item.addProperty("headImg", sender.get("headImg").getAsString());
                    JsonObject profile = backend.find("userProfiles", "userId", sender.get("userId").getAsString());
                    item.addProperty("rankCode", profile == null ? "" : profile.get("rankCode").getAsString());
                    // 1: not followed back ("关注"), 3: followed back ("互相关注").
                    item.addProperty("concernStatus", UserRoutes.follows(backend, call.userId(), sender.get("userId").getAsString()) ? 3 : 1);
                }
                rows.add(0, item);
            }
        }
        if ("messageType".equals(field) && "5".equals(value)) {
            // Course notices are the study part's, of the systems the user joined.
            for (JsonElement notice : StudyCourseRoutes.notices(backend, call.userId())) {
                JsonObject item = notice.getAsJsonObject().deepCopy();
                item.add("receiveTimeStr", item.get("sendTimeStr"));
                item.addProperty("isRead", StudyCourseRoutes.isRead(backend, call.userId(), item.get("title").getAsString()) ? 1 : 0);
                rows.add(item);
            }
        }
        rows.sort((a, b) -> String.valueOf(b.get("receiveTimeStr")).compareTo(String.valueOf(a.get("receiveTimeStr"))));
        int pageNum = Math.max(1, call.integer("pageNum", 1));
        int pageSize = Math.max(1, call.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        data.addProperty("total", rows.size());
        return ok(data);
    }
}
