package com.dalnotro.cloner;

import android.os.Parcel;

public abstract class ParcelHelper {
   static {
      ParcelHelper.class.getClassLoader();
   }

   /**
    * remote must not be null; its binder is written as a strong binder.
    */
   public static void writeBinder(Parcel parcel, RemoteInterface remote) {
      parcel.writeStrongBinder(remote.asBinder());
   }

   /**
    * Writes 1 and then the value, or 0 when there is none.
    */
   public static void writeValue(Parcel parcel, ParcelPayload value) {
      if (value == null) {
         parcel.writeInt(0);
         return;
      }
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
   }
}
