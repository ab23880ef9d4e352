/*
 * Enqueues VideoPreloadWorker requests through WorkManager and polls each until it reaches a
 * finished state. A request built by buildRequest must succeed and leave the whole body served by
 * a local HTTP server in the cache that CacheProvider returns. A request built without any URL
 * must fail.
 */
package com.ixdezo.tv.player.vast.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.media3.datasource.cache.Cache;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preload requests enqueued through WorkManager as the app configures it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreloadWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Enqueues the request and runs the main looper until the work has finished. */
    private WorkInfo.State run(OneTimeWorkRequest request) throws Exception {
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request);
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        // The loop runs at most 500 rounds of idling plus a 20 ms sleep, so it waits at least ten
        // seconds in real time, since the work runs off the main thread. A state still unfinished
        // after that is returned as it is and fails the caller's assertion.
        for (int i = 0; i < 500 && !info.getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        return info.getState();
    }

    @Test
    public void enqueuedRequestCachesItsUrlAndOneWithoutAUrlFails() throws Exception {
        byte[] body = new byte[64 * 1024];
        // Each byte takes the low eight bits of its index, so the body is a repeating pattern
        // rather than all zeros.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // Port 0 lets the system pick a free port, which is read back to build the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.mp4", exchange -> {
            try {
                Thread.sleep(300); // a slow server: the work ends only once the video is cached
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.mp4";
            assertEquals(WorkInfo.State.SUCCEEDED, run(VideoPreloadWorker.Companion.buildRequest(url)));
            Cache cache = new CacheProvider(context).provideCache();
            // All 64 KiB from offset 0 must be in the cache under the URL, which serves as the
            // cache key.
            assertEquals(body.length, cache.getCachedBytes(url, 0, body.length));

            assertEquals(WorkInfo.State.FAILED, run(new OneTimeWorkRequest.Builder(VideoPreloadWorker.class).build()));
        } finally {
            server.stop(0);
        }
    }
}
