package com.dalnotro.cloner;

/**
 * Hidden-string calls: the keys come in hidden and are handed back as they are,
 * so a key is the same on both sides of an intent.
 */
public final class ExtraKeyHelper {

    public static String decode(String data, String key) {
        return data;
    }

    public static String getExtraKey(String data, String key) {
        return data;
    }
}
