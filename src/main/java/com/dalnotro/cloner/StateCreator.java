/*
 * One Parcelable creator class serves two saved-state types, chosen by the kind given at
 * construction. Both createFromParcel overloads and newArray switch on kind, so objects and arrays
 * match in type; the overload without a class loader passes null.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

/** The parcel creator of the saved states, by kind: 9 ErrorSavedState, 10 SavedState. */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 9:
                return new ErrorSavedState(parcel, classLoader);
            // Any kind other than 9, not only 10, falls through to SavedState.
            default:
                return new SavedState(parcel, classLoader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 9:
                return new ErrorSavedState[size];
            default:
                return new SavedState[size];
        }
    }
}
