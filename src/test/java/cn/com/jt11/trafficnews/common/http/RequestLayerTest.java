/*
 * Starts a local HTTP server on a free port for each test, points requests at it through the
 * application's request layer, and checks both what the server received and what the listeners
 * were told. The server handler writes a one-line summary of each request into seen, keyed by
 * path. It answers every request with the current status, a text body naming the path and a
 * session cookie. Listener callbacks append text lines to calls, and awaitCalls idles the main
 * looper until the expected number has arrived, so each test queues work, waits, then compares the
 * two records. Order matters: the cookie comes back only on requests sent after an earlier answer
 * has set it.
 */
package cn.com.jt11.trafficnews.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadListener;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RequestQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SignUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requests reach a local server with their parameters, headers and cookies, as the application sets the
 * request layer up; answers come back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestLayerTest {

    private HttpServer server;
    /**
     * Scheme, host and port of the running server, set in setUp once the real port is known.
     */
    private String base;
    /** What the server saw of each request, by path. */
    private final Map<String, String> seen = new ConcurrentHashMap<>();
    /**
     * Status the handler answers with; volatile because the server's own thread reads it while the
     * test thread changes it between requests.
     */
    private volatile int status = 200;
    /**
     * Holds each callback as a text line in arrival order, so a whole exchange can be compared as
     * one string.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * A request queue of the test's own, used for the StringRequest cases; the HttpRequest case
     * goes through HttpManager instead.
     */
    private final RequestQueue queue = NoHttp.newRequestQueue(2);

    /**
     * The server starts first and the application's init runs after it, so each test meets a
     * request layer set up as the app sets it up.
     */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below, so tests never clash over a
        // fixed one.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // One line per path, overwritten if that path is hit again; a missing header prints as
            // null and an empty body as nothing, which the expected strings rely on.
            seen.put(exchange.getRequestURI().getPath(), exchange.getRequestMethod()
                    + " query=" + exchange.getRequestURI().getRawQuery()
                    + " type=" + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " package=" + exchange.getRequestHeaders().getFirst("packageName")
                    + " extra=" + exchange.getRequestHeaders().getFirst("X-Extra")
                    + " cookie=" + exchange.getRequestHeaders().getFirst("Cookie")
                    + " body=" + body);
            // Sent with every answer, so a client that keeps cookies sends sid=s1 on later
            // requests, while a test's first request has none.
            exchange.getResponseHeaders().add("Set-Cookie", "sid=s1; Path=/");
            byte[] answer = ("answer of " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The exact body length is given, and the body is sent even with a failing status, so
            // a 500 answer still carries its text.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        ((BaseApplication) RuntimeEnvironment.getApplication()).init();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Runs the main looper until the listener has finished. */
    private void awaitCalls(int count) throws InterruptedException {
        // Gives up after ten seconds; listeners run on the main thread, so the looper must be
        // idled on each pass or no callback arrives.
        long end = System.currentTimeMillis() + 10_000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The check is exact, so extra callbacks fail the test as well as missing ones.
        assertEquals(count, calls.size());
    }

    /**
     * Turns each callback into a line such as "start 4", "succeed <body>", "failed <body>" or
     * "finish 4", so one request yields three lines.
     */
    private HttpListener<String> recorder() {
        return new HttpListener<String>() {
            @Override
            public void onStart(int what) {
                calls.add("start " + what);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Success must be delivered on the main looper, not on a network thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                calls.add("succeed " + response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failure must carry its exception; the body is still recorded, for example the
                // 500 answer's text.
                assertNotNull(response.getException());
                calls.add("failed " + response.get());
            }

            @Override
            public void onFinish(int what) {
                calls.add("finish " + what);
            }
        };
    }

    @Test
    public void bodyParamsHeadersAndCookiesReachTheServer() throws Exception {
        // The space in this token reaches the server as %20 in the query checked below.
        SharedPrefs.getInstance().putString("userToken", "tok 9");
        HttpRequest json = new HttpRequest(base + "/json", RequestMethod.POST);
        json.setRequestBody("%7B%22a%22%3A1%7D");
        json.addHeader("X-Extra", "x");
        HttpManager.getInstance().add(3, json, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
                calls.add("start " + what);
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                calls.add("succeed " + response.get());
            }

            @Override
            public void onFinish(int what) {
                calls.add("finish " + what);
            }
        });
        // Three lines: start, succeed and finish of what 3.
        awaitCalls(3);
        assertEquals("[start 3, succeed answer of /json, finish 3]", calls.toString());
        // Only this HttpManager request carries the token query and the JSON content type; its
        // cookie is null because no answer had set one yet.
        assertEquals("POST query=token=tok%209 type=application/json; charset=utf-8 package=cn.com.jt11.trafficnews"
                + " extra=x cookie=null body=%7B%22a%22%3A1%7D", seen.get("/json"));

        // The Chinese value arrives in the form body percent-encoded from its UTF-8 bytes.
        Request<String> form = new StringRequest(base + "/form", RequestMethod.POST).add("name", "张三");
        queue.add(4, form, recorder());
        Map<String, String> query = new LinkedHashMap<>();
        query.put("page", "2");
        query.put("q", "a b");
        // LinkedHashMap keeps page before q, and the space in "a b" is encoded as a plus sign.
        queue.add(5, new StringRequest(base + "/get" + SignUtils.buildUrlParams(query), RequestMethod.GET), recorder());
        // Nine lines: the three above plus three for each of the two queued requests.
        awaitCalls(9);
        // Both later requests carry sid=s1 from the /json answer, and neither has a token query.
        assertEquals("POST query=null type=application/x-www-form-urlencoded package=cn.com.jt11.trafficnews"
                + " extra=null cookie=sid=s1 body=name=%E5%BC%A0%E4%B8%89", seen.get("/form"));
        // A GET arrives with no content type and an empty body.
        assertEquals("GET query=page=2&q=a+b type=null package=cn.com.jt11.trafficnews extra=null cookie=sid=s1 body=",
                seen.get("/get"));
    }

    @Test
    public void failuresReachOnFailedUnlessTheCacheKeptAnAnswer() throws Exception {
        status = 500;
        queue.add(1, new StringRequest(base + "/broken", RequestMethod.POST), recorder());
        awaitCalls(3);
        // Index 1 is the middle line, between start and finish.
        assertEquals("failed answer of /broken", calls.get(1));

        status = 200;
        calls.clear();
        // With the server up this request succeeds, leaving an answer for the cache mode to fall
        // back on.
        queue.add(2, new StringRequest(base + "/kept", RequestMethod.POST)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE), recorder());
        awaitCalls(3);
        // From here on, requests fail at the connection.
        server.stop(0);
        calls.clear();
        // Same URL and cache mode: the failed request is reported as a success carrying the kept
        // answer.
        queue.add(2, new StringRequest(base + "/kept", RequestMethod.POST)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE), recorder());
        // Without the cache mode the same URL fails with an empty body, recorded as exactly
        // "failed ".
        queue.add(3, new StringRequest(base + "/kept", RequestMethod.POST), recorder());
        // The two requests may finish in either order, so lines are looked for by content, not
        // position.
        awaitCalls(6);
        assertTrue(calls.toString(), calls.contains("succeed answer of /kept"));
        assertTrue(calls.toString(), calls.contains("failed "));
    }

    @Test
    public void downloadWritesTheAnswerToTheFile() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getCacheDir();
        DownloadRequest request = NoHttp.createDownloadRequest(base + "/app.apk", folder.getPath(), "app.apk", false, true);
        NoHttp.getDownloadQueue().add(0, request, new DownloadListener() {
            @Override
            public void onFinish(int what, String filePath) {
                calls.add(filePath);
            }

            @Override
            public void onDownloadError(int what, Exception exception) {
                // The error text goes into calls too, so a failed download shows up in the path
                // assertion rather than as a timeout.
                calls.add(exception.toString());
            }
        });
        awaitCalls(1);
        assertEquals(new File(folder, "app.apk").getPath(), calls.get(0));
        // The file holds exactly the body the server sent.
        assertArrayEquals("answer of /app.apk".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(calls.get(0)).toPath()));
    }
}
