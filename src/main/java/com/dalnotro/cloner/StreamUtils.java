/*
 * Copies all remaining bytes of one stream into another through an 8192-byte buffer, and closes a
 * Closeable while ignoring a null argument and any IOException.
 */
package com.dalnotro.cloner;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying and closing. */
public final class StreamUtils {

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // A return of -1 ends the loop, and only the bytes actually read are written; neither
        // stream is flushed or closed here.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
