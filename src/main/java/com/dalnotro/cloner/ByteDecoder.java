package com.dalnotro.cloner;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden-string decoder. It decodes nothing: the data bytes are handed back as text
 * unchanged and the key is not used.
 */
public abstract class ByteDecoder {
    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
