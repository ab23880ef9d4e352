package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

/** The parcel creator of the classes below, by kind: 14 JsonRecord, 15 AppPackage. */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 15:
                return new AppPackage(parcel);
            default:
                // JsonRecord is written and read by its native side; nothing is read here.
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new AppPackage[size];
            default:
                return new JsonRecord[size];
        }
    }
}
