/*
 * Checks that BundleStore persists KeyedBundle entries to a file, and that a second store opened
 * on that file reads them back, grouped by cache name and then by key, as new objects with the
 * same name, version and bundle contents.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// BundleCache itself cannot be loaded here: its static INSTANCE asks for the database path of a
// hidden name, which stays empty, and getDatabasePath("") throws. Its store is tested directly.
@RunWith(RobolectricTestRunner.class)
public class BundleStoreTest {

    @Test
    public void entriesOfTwoNamesAndVersionsAreKeptInTheFile() throws InterruptedException {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("bundles");
        BundleStore store = new BundleStore(file);
        Bundle data = new Bundle();
        data.putString("k", "v");
        KeyedBundle first = new KeyedBundle("model", 1, data);
        // Two entries go into the same cache name under different keys, with different names and
        // versions.
        store.put("cache", "model1", first);
        store.put("cache", "other2", new KeyedBundle("other", 2, new Bundle()));
        CountDownLatch written = new CountDownLatch(1);
        // The latch task is queued on the same executor as the writes; the test relies on it
        // running only after both puts have reached the file.
        store.executor.execute(written::countDown);
        assertTrue(written.await(5, TimeUnit.SECONDS));

        BundleStore reloaded = new BundleStore(file);
        // The new store loads the file in the background and opens loaded when done; block waits
        // up to five seconds for that.
        assertTrue(reloaded.loaded.block(5000));
        Map<String, KeyedBundle> entries = reloaded.cache.get("cache");
        assertEquals(2, entries.size());
        KeyedBundle copy = entries.get("model1");
        // The reloaded entry is a new object rebuilt from the file, not the instance that was put.
        assertNotSame(first, copy);
        assertEquals("model", copy.name);
        assertEquals(1, copy.version);
        assertEquals("v", copy.bundle.getString("k"));
        assertEquals(2, entries.get("other2").version);
    }
}
