package com.dalnotro.cloner;

import android.database.sqlite.SQLiteException;

/** Throws database errors with their SQLite result code. */
public final class Errors {
    private Errors() {
    }

    public static void fail(int code, String message) {
        throw new SQLiteException("Error code: " + code + ", message: " + message);
    }
}
