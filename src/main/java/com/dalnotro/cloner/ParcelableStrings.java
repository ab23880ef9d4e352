/*
 * Parcelable holder of seven strings, each written under its own field id, 2 through 8, matching
 * the field name. All of them sit inside one object header block. Instances are recreated from a
 * parcel by the IndexedCreator selected by index 4.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStrings extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new IndexedCreator(4);
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishObjectHeader after every field is
        // written, so the header encloses them.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.stringField2);
        ParcelWriter.writeString(parcel, 3, this.stringField3);
        ParcelWriter.writeString(parcel, 4, this.stringField4);
        ParcelWriter.writeString(parcel, 5, this.stringField5);
        ParcelWriter.writeString(parcel, 6, this.stringField6);
        ParcelWriter.writeString(parcel, 7, this.stringField7);
        ParcelWriter.writeString(parcel, 8, this.stringField8);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
