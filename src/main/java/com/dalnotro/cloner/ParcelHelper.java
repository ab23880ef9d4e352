package com.dalnotro.cloner;

import android.os.IInterface;
import android.os.Parcel;

public abstract class ParcelHelper {
   static {
      ParcelHelper.class.getClassLoader();
   }

   /**
    * remote must implement IInterface, or the cast throws.
    */
   public static void writeBinder(Parcel parcel, RemoteInterface remote) {
      parcel.writeStrongBinder(((IInterface) remote).asBinder());
   }
}
