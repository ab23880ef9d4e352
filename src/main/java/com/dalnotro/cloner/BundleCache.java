package com.dalnotro.cloner;

import android.os.Bundle;

import java.io.File;
import java.util.Map;

/**
 * Cache of {@link KeyedBundle} entries, keyed by name and version, backed by a
 * {@link BundleStore} in the app's database directory.
 */
public final class BundleCache {

  /**
   * Returns the entry for the given name and version, creating and storing an empty one
   * if none is cached.
   */
  public synchronized KeyedBundle getOrCreateEntry(int version, String model) {
    final String key = model + ExtraKeyHelper.decode("", "") + version;
    final BundleStore store = this.store;
    final String cacheKey = CACHE_KEY;
    final StoreExecutor executor = store.executor;
    // Wait for the store to load unless already running on its executor
    if (StoreExecutor.CURRENT.get() != executor) {
      store.loaded.block();
    }
    Object hit;
    synchronized (store.cache) {
      Map entries = (Map) store.cache.get(cacheKey);
      hit = entries != null ? entries.get(key) : null;
    }
    KeyedBundle entry = (KeyedBundle) hit;
    if (entry == null) {
      entry = new KeyedBundle(model, version, new Bundle());
      this.store.put(cacheKey, key, entry);
    }

    return entry;
  }

  public BundleCache(File databasePath) {
    store = new BundleStore(databasePath);
  }

  public final BundleStore store;

  public static final String CACHE_KEY = ExtraKeyHelper.decode("", "");

  public static final BundleCache INSTANCE;
  static {
    ExtraKeyHelper.decode("", "");
    INSTANCE = new BundleCache(AppHolder.instance.context.getDatabasePath(ExtraKeyHelper.decode("", "")));
  }

}
