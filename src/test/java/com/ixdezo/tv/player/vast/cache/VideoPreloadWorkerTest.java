package com.ixdezo.tv.player.vast.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.media3.datasource.cache.Cache;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPreloadWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private VideoPreloadWorker worker(Data input, CacheProvider cacheProvider) {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        return new VideoPreloadWorker(context, parameters, cacheProvider);
    }

    @Test
    public void cachesTheRequestedUrlOrFailsWithoutOne() throws Exception {
        byte[] body = new byte[64 * 1024];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.mp4", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.mp4";
            OneTimeWorkRequest request = VideoPreloadWorker.Companion.buildRequest(url);
            CacheProvider cacheProvider = new CacheProvider(context);
            Cache cache = cacheProvider.provideCache();

            ListenableWorker.Result result = worker(request.getWorkSpec().input, cacheProvider).doWork();
            assertEquals(ListenableWorker.Result.success(), result);
            for (int i = 0; i < 500 && cache.getCachedBytes(url, 0, body.length) < body.length; i++) {
                Thread.sleep(20); // caching runs on its own thread
            }
            assertEquals(body.length, cache.getCachedBytes(url, 0, body.length));

            assertEquals(ListenableWorker.Result.failure(), worker(Data.EMPTY, cacheProvider).doWork());
        } finally {
            server.stop(0);
        }
    }
}
