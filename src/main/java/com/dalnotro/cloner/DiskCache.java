package com.dalnotro.cloner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signal responses kept on disk by key, with the package name ("pn"), app version ("vc"), device
 * model ("dm") and API level ("aav") they were stored under.
 */
public final class DiskCache {
    private static final List<String> METADATA = Arrays.asList("pn", "vc", "dm", "aav");

    public final Object lock = new Object();
    private final Context context;
    public SharedPreferences prefs;

    public DiskCache(Context context) {
        this.context = context;
    }

    public void ensureLoaded() {
        synchronized (lock) {
            if (prefs == null) {
                prefs = context.getSharedPreferences("signal_cache", Context.MODE_PRIVATE);
            }
        }
    }

    /** The stored entries, without the metadata. */
    public Map getAll() {
        ensureLoaded();
        synchronized (lock) {
            Map entries = new HashMap(prefs.getAll());
            entries.keySet().removeAll(METADATA);
            return entries;
        }
    }

    /** Removes the entry of key and returns it, or null. */
    public String take(String key) {
        ensureLoaded();
        synchronized (lock) {
            String value = prefs.getString(key, null);
            prefs.edit().remove(key).commit();
            return value;
        }
    }

    public void clear() {
        ensureLoaded();
        synchronized (lock) {
            prefs.edit().clear().commit();
        }
    }

    public void saveMetadata(int versionCode, int sdkInt, String packageName) {
        ensureLoaded();
        synchronized (lock) {
            prefs.edit().putString("pn", packageName).putInt("vc", versionCode).putString("dm", Build.MODEL)
                    .putInt("aav", sdkInt).commit();
        }
    }
}
