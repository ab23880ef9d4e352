package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundleCacheTest {

    private static void awaitWrites(BundleStore store) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        store.executor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void returnsTheStoredEntryForANameAndVersionOrANewOne() {
        BundleCache cache = BundleCache.INSTANCE;

        KeyedBundle first = cache.getOrCreateEntry(1, "model");
        assertEquals("model", first.name);
        assertEquals(1, first.version);
        assertTrue(first.bundle.isEmpty());
        assertSame(first, cache.getOrCreateEntry(1, "model"));
        assertNotSame(first, cache.getOrCreateEntry(2, "model"));
        assertNotSame(first, cache.getOrCreateEntry(1, "other"));
    }

    @Test
    public void entriesAreKeptInTheFileAcrossStores() throws InterruptedException {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("bundles");
        BundleCache cache = new BundleCache(file);
        KeyedBundle entry = cache.getOrCreateEntry(3, "kept");
        entry.bundle.putString("k", "v");
        cache.store.put(BundleCache.CACHE_KEY, "kept3", entry);
        awaitWrites(cache.store);

        KeyedBundle reloaded = new BundleCache(file).getOrCreateEntry(3, "kept");
        assertNotSame(entry, reloaded);
        assertEquals("v", reloaded.bundle.getString("k"));
        assertEquals(3, reloaded.version);
    }
}
