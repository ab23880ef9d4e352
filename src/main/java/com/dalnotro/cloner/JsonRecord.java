/*
 * Holds a count, flags, level, label, tag and millisecond timestamp that can be sent through a
 * Parcel and serialized as JSON. Its string form, Parcel writing and JSON loading are native, and
 * CREATOR is set in the static block after the class setup call.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class JsonRecord implements Parcelable, JsonSerializable {
  public static final Parcelable.Creator<JsonRecord> CREATOR;
  
  public int count;
  
  public int flags, level;
  
  public String label, tag;
  
  public long timestampMs;
  
  static {
    DexUtils.classesInit0(211);
    CREATOR = new CreatorFactory(14);
  }
  
  public final native boolean OooO0O0();
  
  @Override
  public final native String toString();
  
  @Override
  public final native int describeContents();
  
  @Override
  public final native void writeToParcel(Parcel parcel, int flags);
  
  public final native void OooO00o(JSONObject json);
}
