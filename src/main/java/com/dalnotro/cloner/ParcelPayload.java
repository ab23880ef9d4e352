package com.dalnotro.cloner;

import android.os.Parcelable;

/** A parcelable that is sent as the payload of a binder call. */
public interface ParcelPayload extends Parcelable {
}
