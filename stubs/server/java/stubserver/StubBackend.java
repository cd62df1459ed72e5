package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * Stand-in for the app's HTTP back end: a small server on this machine (the JDK's HttpServer) that
 * keeps its state in memory, seeded from the data files under stubs/server/seed, and computes each
 * answer from that state and the request. Every class in the package stubserver.routes that
 * implements {@link Routes} is found and registered at start: a part adds its endpoints and seed
 * data in files of its own (see /work/shared/BACKEND.md).
 * <p>
 * The app reaches it through the setting {@link #BACKEND_PROPERTY}; requests and answers are
 * encrypted, where the app encrypts them, with the key of the setting {@link #KEY_PROPERTY}, which
 * the stand-in native library stubs/jni/zpkj-lib.c hands to the app.
 */
public class StubBackend {

    /** The setting that every base URL of the app is built from. */
    public static final String BACKEND_PROPERTY = "trafficnews.backend";
    /** The setting that holds the AES key (the app reads it through JNIUtils.getString0). */
    public static final String KEY_PROPERTY = "trafficnews.key";

    /** Base paths, as SharedPrefs builds its URLs: apiUrl = backend + API, courseUrl = backend + COURSE. */
    public static final String API = "/api";
    public static final String COURSE = "/api/course";

    /** The app's success code (SharedPrefs.isSuccessResponse). */
    public static final String SUCCESS = "1000";

    private static final String SERVER_KEY = "trafficnews.backend.server";
    private static final String HANDLER_KEY = "trafficnews.backend.handler";

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An endpoint: computes the answer to one call. A String or JsonElement is sent as it is, bytes as a file, anything else as JSON. */
    public interface Handler {
        Object answer(Call call) throws Exception;
    }

    private final Map<String, Handler> routes = new TreeMap<>();
    private final Map<String, String> owners = new TreeMap<>();
    private String registering;
    private final List<String> seeds = new ArrayList<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private String url;
    private int inFlight;
    private long lastActivity;

    /** Registers every part's routes; {@link #attach()} then serves them. */
    public StubBackend() {
        try {
            for (Class<?> type : routeClasses()) {
                registering = type.getSimpleName();
                ((Routes) type.getDeclaredConstructor().newInstance()).register(this);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("stub back end: cannot register the routes", e);
        }
    }

    /**
     * Makes this back end the one that answers on the JVM's one server, started on the port that
     * {@link #BACKEND_PROPERTY} names, or on a free port that the setting then names. (Robolectric
     * loads these classes once in each of its sandboxes; the server, a JDK object, is shared by all,
     * so that every URL that the app has built stays right.)
     */
    public synchronized StubBackend attach() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            HttpServer server = (HttpServer) properties.get(SERVER_KEY);
            if (server == null) {
                int port = URI.create(System.getProperty(BACKEND_PROPERTY, "http://localhost:0")).getPort();
                try {
                    server = HttpServer.create(new InetSocketAddress("localhost", Math.max(port, 0)), 0);
                } catch (IOException e) {
                    throw new IllegalStateException("stub back end: cannot listen on port " + port, e);
                }
                server.start();
                properties.put(SERVER_KEY, server);
                System.setProperty(BACKEND_PROPERTY, "http://localhost:" + server.getAddress().getPort());
            }
            if (properties.get(HANDLER_KEY) != this) {
                try {
                    server.removeContext("/");
                } catch (IllegalArgumentException none) {
                    // the first back end to attach
                }
                server.createContext("/", this::serve);
                properties.put(HANDLER_KEY, this);
            }
        }
        if (url == null) {
            url = System.getProperty(BACKEND_PROPERTY);
            reset();
        }
        return this;
    }

    /** The base address, e.g. http://localhost:40123: the value of {@link #BACKEND_PROPERTY}. */
    public String url() {
        return url;
    }

    /** Registers an endpoint by its path (e.g. API + "/uc/user/userDeviceIdLogin"); a path ending in "/*" takes every path under it. */
    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("stub back end: " + owners.get(path) + " and " + registering
                    + " both register " + path + ": the part whose request class calls it keeps it");
        }
        owners.put(path, registering);
    }

    /** Names a seed file under stubs/server/seed (e.g. "core" for core.json) whose tables {@link #reset()} loads. */
    public void seed(String name) {
        seeds.add(name);
    }

    /** Drops every change and loads the seed files again; "${backend}" in a seed string becomes {@link #url()}. */
    public synchronized void reset() {
        tables.clear();
        calls.clear();
        for (String name : seeds) {
            InputStream in = StubBackend.class.getResourceAsStream("/stubserver/seed/" + name + ".json");
            if (in == null) {
                throw new IllegalStateException("stub back end: no seed file " + name + ".json");
            }
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("${backend}", url);
            for (Map.Entry<String, JsonElement> table : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                List<JsonObject> rows = table(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    /** The rows of a table (created empty when missing); change them under synchronized (backend). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of a table whose field has the given value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Every row of a table whose field has the given value (compared as text). */
    public synchronized List<JsonObject> filter(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** One more than the largest number in a field of a table's rows (e.g. "id"), as text. */
    public synchronized String nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.get(field).getAsString()));
            } catch (RuntimeException ignored) {
                // a value that is no number does not count
            }
        }
        return String.valueOf(max + 1);
    }

    /** The calls answered since the last reset, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last call to a path, or null. */
    public Call lastCall(String path) {
        List<Call> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** True when no call is being answered and none came for the given time. */
    public synchronized boolean quietFor(long millis) {
        return inFlight == 0 && System.currentTimeMillis() - lastActivity >= millis;
    }

    // ---- answers ----

    /** The app's success answer: {"resultCode":"1000","resultDesc":"成功","data":data}. */
    public static JsonObject ok(Object data) {
        JsonObject answer = fail(SUCCESS, "成功");
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return answer;
    }

    /** A refusal: {"resultCode":code,"resultDesc":desc}; the app shows desc or its own text. */
    public static JsonObject fail(String code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("resultDesc", desc);
        return answer;
    }

    /**
     * One page of rows, as the list answers carry it: {"totalCount":n,"currentPage":p,"pageSize":s,"data":[...]}
     * under the given name for the rows ("data", "list", ...). The page is 1-based, read from
     * "currentPage" or "pageNum", its size from "pageSize" (default 10).
     */
    public static JsonObject page(List<JsonObject> rows, Call call, String listName) {
        int pageNo = Math.max(1, call.integer("currentPage", call.integer("pageNum", 1)));
        int size = Math.max(1, call.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", rows.size());
        page.addProperty("currentPage", pageNo);
        page.addProperty("pageSize", size);
        page.add(listName, list);
        return page;
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        synchronized (this) {
            inFlight++;
            lastActivity = System.currentTimeMillis();
        }
        int status = 200;
        Object answer;
        Call call = null;
        try {
            call = new Call(exchange, readAll(exchange.getRequestBody()), System.getProperty(KEY_PROPERTY, ""));
            Handler handler = handler(call.path);
            if (handler == null) {
                status = 404;
                answer = fail("404", "no stub endpoint for " + call.path);
                System.err.println("stub back end: no endpoint for " + call.method + " " + call.path);
            } else {
                synchronized (this) {
                    answer = handler.answer(call);
                }
            }
            calls.add(call);
        } catch (Exception e) {
            status = 500;
            answer = fail("500", String.valueOf(e));
            System.err.println("stub back end: " + (call == null ? "" : call.path) + " failed");
            e.printStackTrace();
        }
        byte[] bytes;
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        } else {
            String text = answer instanceof String ? (String) answer
                    : answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer);
            if (call != null && call.encrypted) {
                text = Call.aes(text, call.key, true);
            }
            bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        synchronized (this) {
            inFlight--;
            lastActivity = System.currentTimeMillis();
        }
    }

    private Handler handler(String path) {
        Handler exact = routes.get(path);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String route : routes.keySet()) {
            if (route.endsWith("/*") && path.startsWith(route.substring(0, route.length() - 1))
                    && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        return best == null ? null : routes.get(best);
    }

    /** The Routes classes of the package stubserver.routes, from a folder or a jar of the class path. */
    private static List<Class<?>> routeClasses() throws IOException {
        String folder = "stubserver/routes";
        Set<String> names = new TreeSet<>();
        Enumeration<URL> places = StubBackend.class.getClassLoader().getResources(folder);
        while (places.hasMoreElements()) {
            URL place = places.nextElement();
            if ("jar".equals(place.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) place.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(folder + "/") && entry.indexOf('/', folder.length() + 1) < 0) {
                        names.add(entry.substring(folder.length() + 1));
                    }
                }
            } else {
                String[] files = new File(place.getPath()).list();
                if (files != null) {
                    Collections.addAll(names, files);
                }
            }
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && !name.contains("$")) {
                try {
                    Class<?> type = Class.forName("stubserver.routes." + name.substring(0, name.length() - 6));
                    if (Routes.class.isAssignableFrom(type) && !type.isInterface()) {
                        found.add(type);
                    }
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }
        }
        return found;
    }

    static byte[] readAll(InputStream in) {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
