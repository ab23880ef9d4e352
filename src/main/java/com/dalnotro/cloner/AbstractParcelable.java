package com.dalnotro.cloner;

/** Base of the parcelables written field by field under numbered headers (see ParcelWriter). */
public abstract class AbstractParcelable implements ParcelPayload {

    @Override
    public int describeContents() {
        return 0;
    }
}
