/*
 * Carries an ad error's code, message and domain across a Parcel; writeToParcel writes them in
 * that order, and CREATOR reads them back in the same order.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

/** An ad load error sent over a binder: its code, message and domain. */
public final class AdErrorParcel implements Parcelable, ResultPayload {
    public static final Creator<AdErrorParcel> CREATOR = new Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads match the write order: the int,
            // then message, then domain.
            return new AdErrorParcel(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Either string may be null, because writeString and readString carry null through.
        dest.writeString(message);
        dest.writeString(domain);
    }
}
