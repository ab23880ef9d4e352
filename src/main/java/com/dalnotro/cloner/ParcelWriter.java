package com.dalnotro.cloner;

import android.os.Parcel;

/**
 * Writes numbered fields into a Parcel. Each field starts with a header int holding its size in
 * the high 16 bits and its id in the low 16 bits; a size of 0xFFFF means the size follows in the
 * next int.
 */
public abstract class ParcelWriter {

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a header with the size left open; returns the position that finishObjectHeader takes. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field begun at start. */
    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes nothing. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeString(value);
        finishObjectHeader(start, parcel);
    }

    /**
     * Writes the error's class name, message and at most maxFrames of its stack frames, then its
     * cause the same way (or 0 when there is none).
     */
    public static void writeThrowable(Parcel parcel, Throwable error, Throwable cause, int maxFrames) {
        parcel.writeString(error.getClass().getName());
        parcel.writeString(error.getMessage());
        StackTraceElement[] frames = error.getStackTrace();
        int count = Math.min(frames.length, maxFrames);
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            parcel.writeString(frames[i].toString());
        }
        if (cause == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            writeThrowable(parcel, cause, cause.getCause(), maxFrames);
        }
    }
}
