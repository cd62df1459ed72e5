package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Base64;

import javax.imageio.ImageIO;

import stubserver.Routes;
import stubserver.StubBackend;

/**
 * Core's endpoints: what the start (main/MainActivity, bootstrap/) and the home screen's frame
 * (plugins/home/activity/MainActivity) call. Seed data: stubs/server/seed/core.json.
 */
public class CoreRoutes implements Routes {

    @Override
    public void register(StubBackend backend) {
        backend.seed("core");

        // A device's tourist account: the same userId for the same deviceId.
        backend.route(API + "/uc/user/userDeviceIdLogin", call -> {
            String deviceId = call.str("deviceId", "");
            if (deviceId.isEmpty()) {
                return fail("1001", "设备号不能为空");
            }
            JsonObject user = null;
            for (JsonObject row : backend.filter("users", "deviceId", deviceId)) {
                if (row.get("tourist").getAsBoolean()) {
                    user = row;
                }
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", backend.nextId("users", "userId"));
                user.addProperty("deviceId", deviceId);
                user.addProperty("tourist", true);
                user.addProperty("prohibitCodes", "");
                backend.table("users").add(user);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            return ok(data);
        });

        // The file service every part uploads to (avatars, ID photos, licences, pictures): the first
        // file of the form, whatever its field's name, kept as a row of "files" at a URL with the sent
        // name's extension.
        backend.route(API + "/fs/upload", call -> {
            if (call.files.isEmpty()) {
                return fail("1001", "请选择文件");
            }
            String field = call.files.keySet().iterator().next();
            byte[] file = call.files.get(field);
            String name = call.str(field, "");
            String id = backend.nextId("files", "fileId");
            JsonObject row = new JsonObject();
            row.addProperty("fileId", id);
            row.addProperty("fileUrl", backend.url() + "/files/upload-" + id
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            row.addProperty("size", file.length);
            JsonObject stored = row.deepCopy();
            stored.addProperty("content", Base64.getEncoder().encodeToString(file));
            backend.table("files").add(stored);
            return ok(row);
        });

        // The files uploaded, at the fileUrl that the upload answered.
        backend.route("/files/*", call -> {
            JsonObject file = backend.find("files", "fileUrl", backend.url() + call.path);
            return file == null ? fail("404", "没有该文件") : Base64.getDecoder().decode(file.get("content").getAsString());
        });

        // The pictures that the seed data name (${backend}/img/NAME.png): a plain placeholder, one
        // solid colour each.
        backend.route("/img/*", call -> {
            BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D canvas = image.createGraphics();
            canvas.setColor(Color.getHSBColor((call.path.hashCode() & 0xff) / 255f, 0.3f, 0.8f));
            canvas.fillRect(0, 0, image.getWidth(), image.getHeight());
            canvas.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });

        // The codes of what a user is barred from ("100001": the account is closed).
        backend.route(API + "/uc/user/getUserProhibit", call -> {
            JsonObject user = backend.find("users", "userId", call.userId());
            if (user == null) {
                return fail("1001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", user.get("userId").getAsString());
            data.addProperty("prohibitCodes", user.get("prohibitCodes").getAsString());
            return ok(data);
        });

        // A signed-in user's session, renewed while the token is the user's.
        backend.route(API + "/uc/user/login/refresh", call -> {
            JsonObject user = backend.find("users", "userId", call.userId());
            if (user == null || user.get("tourist").getAsBoolean() || !user.get("token").getAsString().equals(call.token())) {
                return fail("1001", "登录已失效");
            }
            return ok(user);
        });

        // The newest build of the app for its type and platform; the app compares its version code.
        backend.route("/appUpgrade/getAppUpgrade", call -> {
            JsonObject asked = call.params.has("appInfo") ? call.params.getAsJsonObject("appInfo") : new JsonObject();
            JsonObject newest = null;
            for (JsonObject build : backend.table("appVersions")) {
                if (matches(build, asked, "appType") && matches(build, asked, "platformType")
                        && (newest == null || build.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = build;
                }
            }
            if (newest == null) {
                return fail("1001", "没有可用的版本");
            }
            JsonObject data = new JsonObject();
            data.add("appInfo", newest);
            data.add("pluginInfos", new JsonArray());
            return ok(data);
        });

        // Public settings by kind (queryType "appSecret": the keys of the sign-in services).
        backend.route(API + "/app/publicly/publiclyDict", call -> {
            JsonObject dict = backend.find("dicts", "queryType", call.str("queryType", ""));
            return dict == null ? fail("1001", "没有该配置") : ok(dict.get("data"));
        });

        // Plug-in install reports.
        backend.route("/appLog/save", call -> {
            backend.table("appLogs").add(call.params.deepCopy());
            return ok(null);
        });

        // The start and in-app ads of a platform and system.
        backend.route(API + "/v1/cms/opAdInfo/openAoAd", call -> {
            JsonArray start = new JsonArray();
            JsonArray system = new JsonArray();
            for (JsonObject ad : backend.table("ads")) {
                if (matches(ad, call.params, "platformType") && matches(ad, call.params, "systemType")) {
                    JsonObject item = ad.deepCopy();
                    item.remove("place");
                    ("start".equals(ad.get("place").getAsString()) ? start : system).add(item);
                }
            }
            JsonObject info = new JsonObject();
            info.add("opAdStartVoList", start);
            info.add("opAdSystemVoList", system);
            JsonObject data = new JsonObject();
            data.add("opAdInfoVo", info);
            return ok(data);
        });

        // The home screen's look (tab titles and icons, colours) for a configuration version.
        backend.route(API + "/mdc/appConfig/getConfigByVersion", call -> {
            JsonObject config = backend.find("appConfigs", "versionNo", call.str("versionNo", ""));
            return config == null ? fail("1001", "没有该版本的配置") : ok(config);
        });

        // The campaigns running today.
        backend.route(API + "/jtb/activity/detail", call -> {
            String today = LocalDate.now().toString();
            JsonArray running = new JsonArray();
            for (JsonObject campaign : backend.table("activities")) {
                if (campaign.get("startDate").getAsString().compareTo(today) <= 0
                        && campaign.get("endDate").getAsString().compareTo(today) >= 0) {
                    running.add(campaign);
                }
            }
            return ok(running);
        });
    }

    /** True when the request leaves the field out or asks for the row's value. */
    private static boolean matches(JsonObject row, JsonObject asked, String field) {
        return !asked.has(field) || asked.get(field).isJsonNull() || !row.has(field)
                || row.get(field).getAsString().equals(asked.get(field).getAsString());
    }
}
