/*
 * Keeps an error text and an error flag across a Parcel round trip, layered over the AbsSavedState
 * superstate.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class ErrorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new StateCreator(9);
    public CharSequence errorText;
    public boolean hasError;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads follow the same order writeToParcel writes: superclass data, then text, then flag.
        // Changing one order without the other breaks restoring.
        this.errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // The flag travels as an int, so only 1 restores true and any other value restores false.
        this.hasError = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        // Only the error text is printed here, not hasError.
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.errorText + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.errorText, parcel, i);
        parcel.writeInt(this.hasError ? 1 : 0);
    }
}
