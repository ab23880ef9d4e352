/*
 * Parcelable carrying six int settings, a boolean and a label, written as tagged fields.
 * writeToParcel opens an object header, writes each field with its id from 2 to 9 in declaration
 * order, and then finishes the header. A reader has to match these ids to recover each field.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends AbstractParcelable {
   public static final Parcelable.Creator<ParcelableSettings> CREATOR = new IndexedCreator(9);
   public int widthValue;
   public int heightValue;
   public int xValue;
   public int yValue;
   public int depthValue;
   public int flagValue;
   public boolean enabled;
   public String label;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      // Each writeHeader call is followed by exactly one writeInt for that field. Ids 2 through 8
      // follow field order, and id 9 is reserved for the label.
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.widthValue);
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.heightValue);
      ParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.xValue);
      ParcelWriter.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.yValue);
      ParcelWriter.writeHeader(parcel, 6, 4);
      parcel.writeInt(this.depthValue);
      ParcelWriter.writeHeader(parcel, 7, 4);
      parcel.writeInt(this.flagValue);
      ParcelWriter.writeHeader(parcel, 8, 4);
      // The boolean is stored as int 1 for true and 0 for false.
      parcel.writeInt(this.enabled ? 1 : 0);
      ParcelWriter.writeString(parcel, 9, this.label);
      // Closes the object begun above, using the value that beginObjectHeader returned.
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
