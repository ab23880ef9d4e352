/*
 * Keeps a two-level map of KeyedBundle entries, group then key, mirrored to one file as a
 * marshalled Parcel holding a Bundle per group, each holding a Bundle per entry. The constructor
 * queues load. Each put updates the cache on the caller's thread and then queues save, which
 * rewrites the whole file. Load, put and save all lock on cache.
 */
package com.dalnotro.cloner;

import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Parcel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Keyed bundles by group and key, in memory (cache) and in one file. The file is loaded on the
 * executor, which opens loaded when done; each put writes the file again on the executor.
 */
public final class BundleStore {
    public final File file;
    /**
     * Opened in load's finally block, so it opens even when the file is missing or unreadable.
     */
    public final ConditionVariable loaded = new ConditionVariable();
    /**
     * Within this class every access happens inside synchronized (cache).
     */
    public final Map<String, Map<String, KeyedBundle>> cache = new HashMap<>();
    public final StoreExecutor executor = new StoreExecutor();

    public BundleStore(File file) {
        this.file = file;
        executor.execute(this::load);
    }

    public void put(String group, String key, KeyedBundle entry) {
        synchronized (cache) {
            Map<String, KeyedBundle> entries = cache.get(group);
            if (entries == null) {
                entries = new HashMap<>();
                cache.put(group, entries);
            }
            entries.put(key, entry);
        }
        // Each put queues a full rewrite, so three puts in a row queue three saves of the whole
        // cache.
        executor.execute(this::save);
    }

    private void load() {
        try {
            if (file.exists()) {
                byte[] data = Files.readAllBytes(file.toPath());
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(data, 0, data.length);
                    parcel.setDataPosition(0);
                    // Passing this class's loader lets the Bundle resolve any Parcelable values
                    // stored inside entries.
                    Bundle groups = parcel.readBundle(getClass().getClassLoader());
                    synchronized (cache) {
                        for (String group : groups.keySet()) {
                            Bundle entries = groups.getBundle(group);
                            Map<String, KeyedBundle> map = new HashMap<>();
                            for (String key : entries.keySet()) {
                                Bundle entry = entries.getBundle(key);
                                map.put(key, new KeyedBundle(entry.getString("name"), entry.getInt("version"), entry.getBundle("bundle")));
                            }
                            // A group read from the file replaces whatever map the cache holds for
                            // that group at this moment, including entries put before loading
                            // reached here.
                            cache.put(group, map);
                        }
                    }
                } finally {
                    parcel.recycle();
                }
            }
        } catch (IOException | RuntimeException e) {
            // A bad file is only logged, and groups already copied into the cache stay there.
            e.printStackTrace();
        } finally {
            loaded.open();
        }
    }

    private void save() {
        Bundle groups = new Bundle();
        // Only the conversion to Bundles runs under the lock; marshalling and the disk write
        // happen after it is released.
        synchronized (cache) {
            for (Map.Entry<String, Map<String, KeyedBundle>> group : cache.entrySet()) {
                Bundle entries = new Bundle();
                for (Map.Entry<String, KeyedBundle> item : group.getValue().entrySet()) {
                    Bundle entry = new Bundle();
                    entry.putString("name", item.getValue().name);
                    entry.putInt("version", item.getValue().version);
                    entry.putBundle("bundle", item.getValue().bundle);
                    entries.putBundle(item.getKey(), entry);
                }
                groups.putBundle(group.getKey(), entries);
            }
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(groups);
            file.getParentFile().mkdirs();
            // FileOutputStream truncates the file first, so each save replaces the previous
            // contents entirely.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(parcel.marshall());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parcel.recycle();
        }
    }
}
