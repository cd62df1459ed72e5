/*
 * Runs DownloadManager and ApkDownloadRequest against an in-process HTTP server that serves a
 * fixed byte pattern at /app.apk and honours "bytes=from-to" Range headers with status 206. A
 * single listener records the finished file, the error text and every progress percent. Its latch
 * is released by either success or error, so each test waits on it once and then asserts. The
 * tests cover a full download, a resume from a stored record, the error reported after retries for
 * a path with no handler, and the order of ApkDownloadCallback events.
 */
package cn.com.jt11.trafficnews.common.download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.cache.CacheFileManager;
import cn.com.jt11.trafficnews.common.database.DownloadStore;
import cn.com.jt11.trafficnews.common.download.DownloadListener;
import cn.com.jt11.trafficnews.common.model.DownloadRecord;
import cn.com.jt11.trafficnews.data.remote.ApkDownloadCallback;
import cn.com.jt11.trafficnews.data.remote.ApkDownloadRequest;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** DownloadManager fetches a file from a local server, goes on from a stored part, and gives up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DownloadManagerTest {

    private HttpServer server;
    private String base;
    /**
     * 200 * 1024 = 204800 bytes, so the full response length is 204800 and the last index is
     * 204799.
     */
    private final byte[] content = new byte[200 * 1024];
    /**
     * Holds one entry per request that reaches the handler. String.valueOf turns a missing header
     * into "null", so a request without Range still leaves a visible entry.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();

    /**
     * Count of one: whichever of onSuccess or onError fires first releases the waiting test.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Integer> progress = new CopyOnWriteArrayList<>();
    private volatile File result;
    /**
     * Kept as "code message" so a test can check the code by its prefix.
     */
    private volatile String error;
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onSuccess(File file) {
            result = file;
            done.countDown();
        }

        @Override
        public void onError(int code, String message) {
            error = code + " " + message;
            done.countDown();
        }

        @Override
        public void onStateChanged(int percent) {
            progress.add(percent);
        }
    };

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < content.length; i++) {
            // i * 31 wraps when cast to a byte; for example, i = 9 gives 279, stored as 23.
            // Because 31 is odd the pattern repeats only every 256 bytes, so a shifted write shows
            // up as a mismatch.
            content[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port; the port actually bound is read back when base
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            int from = 0;
            int to = content.length - 1;
            int status = 200;
            if (range != null) {
                // Parses only the "bytes=from-to" form with both ends given. For
                // "bytes=1000-204799" this serves indexes 1000 through 204799.
                String[] parts = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(parts[0]);
                to = Integer.parseInt(parts[1]);
                status = 206;
            }
            // For the full file this is 204800; for the resume range it is 204799 - 1000 + 1 =
            // 203800.
            exchange.sendResponseHeaders(status, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content, from, to - from + 1);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        BaseApplication.getInstance().init();
        // One task at a time, one retry and no wait between retries keep the error test well
        // inside its 20-second wait.
        DownloadManager.getInstance().init(new DownloadConfig.Builder()
                .setMaxTasks(1).setMaxRetryCount(1).setRetryInterval(0).build());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadsTheWholeFileWithProgress() throws Exception {
        DownloadManager.getInstance().download(base + "/app.apk", listener);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNull(error);
        assertArrayEquals(content, Files.readAllBytes(result.toPath()));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // After a successful download no stored records remain for the url.
        assertTrue(DownloadStore.getInstance().queryByUrl(base + "/app.apk").isEmpty());
    }

    @Test
    public void goesOnFromTheStoredPart() throws Exception {
        String url = base + "/app.apk";
        // Writes the first 1000 bytes into the same cache file the manager uses for this url, as a
        // half-finished download would leave it.
        File file = CacheFileManager.getInstance().getCacheFile(url);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(content, 0, 1000);
        }
        // Matching how DownloadStore is read back elsewhere, this is index 0 covering bytes 0 to
        // 204799, with 1000 already done.
        DownloadStore.getInstance().save(new DownloadRecord(null, url, 0, 0, content.length - 1, 1000));

        DownloadManager.getInstance().download(url, listener);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Exactly one request, starting at byte 1000, shows the manager resumed instead of
        // starting again from 0.
        assertEquals(Arrays.asList("bytes=1000-" + (content.length - 1)), ranges);
        assertArrayEquals(content, Files.readAllBytes(result.toPath()));
    }

    @Test
    public void reportsAnErrorAfterTheRetries() throws Exception {
        DownloadManager.getInstance().download(base + "/missing.apk", listener);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNull(result);
        assertTrue(error, error.startsWith("3 "));
    }

    @Test
    public void apkDownloadRequestFinishesAfterItsSuccessOrFailure() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // The paths run one after the other, each waiting for onFinish, so the events of the two
        // downloads cannot interleave.
        for (String path : new String[]{"/app.apk", "/missing.apk"}) {
            CountDownLatch finished = new CountDownLatch(1);
            new ApkDownloadRequest().download(base + path, new ApkDownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    events.add("success");
                }

                @Override
                public void onFail() {
                    events.add("fail");
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish() {
                    events.add("finish");
                    finished.countDown();
                }
            });
            assertTrue(path, finished.await(10, TimeUnit.SECONDS));
        }
        assertEquals(Arrays.asList("success", "finish", "fail", "finish"), events);
    }
}
