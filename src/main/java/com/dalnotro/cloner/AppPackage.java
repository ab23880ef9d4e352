/*
 * Describes one package entry, given by name and file path, with its mode flags, and lets it
 * travel through a Parcel. The main constructor resolves the two mode flags and reads the
 * PackageManager from the context. It then builds a file handle, through an optional hook factory,
 * from the path or from its parent directory, and asks an optional registry whether that handle is
 * registered. The Parcel constructor restores only the name, the path, the four final booleans and
 * userLabel. Context, packageManager, applicationInfo, fileHandle, defaultFlag and registered keep
 * their defaults there.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class AppPackage implements Parcelable {
  public static final Parcelable.Creator<AppPackage> CREATOR;
  
  public final boolean extraOption, primaryEnabled;
  
  public final boolean secondaryEnabled, useParentDir;
  
  public String userLabel;
  
  public boolean defaultFlag;
  
  public boolean registered;
  
  public PackageManager packageManager;
  
  public ApplicationInfo applicationInfo;
  
  public final String packageName, path;
  
  public Object fileHandle;
  
  public Context context;
  
  static {
    DexUtils.classesInit0(215);
    CREATOR = new CreatorFactory(15);
  }
    
  /**
   * context must be non-null, since its PackageManager is read here.
   */
  public AppPackage(String packageName, String path, boolean useParentDir, boolean extraOption, boolean primaryEnabled, boolean secondaryEnabled, Context context, String userLabel) {
    this.packageName = packageName;
    this.path = path;
    this.useParentDir = useParentDir;
    this.extraOption = extraOption;
    this.userLabel = userLabel;
    this.context = context;
    this.packageManager = context.getPackageManager();
    this.defaultFlag = Flags.defaultFlag();
    // When both modes are requested, the default flag decides which one is used.
    if (secondaryEnabled && primaryEnabled) {
      // Example: with defaultFlag true, primaryEnabled becomes true and secondaryEnabled false,
      // and with false it is the reverse, so this branch never leaves both on.
      this.primaryEnabled = this.defaultFlag;
      this.secondaryEnabled = !this.defaultFlag;
    } else {
      this.primaryEnabled = primaryEnabled;
      this.secondaryEnabled = secondaryEnabled;
    } 
    File file = new File(path);
    // For a path such as "/a/b/base.apk" the handle is built from "/a/b"; a path with no parent
    // gives a null from getParent and the File constructor then throws NullPointerException.
    if (this.useParentDir)
      file = new File(file.getParent()); 
    // With no hook factory the handle stays null, and with no registry registered is false.
    this.fileHandle = (Hooks.handleFactory != null) ? Hooks.handleFactory.invoke(new Object[] { file }) : null;
    this.registered = (Hooks.registry != null) ? Hooks.registry.check(this.fileHandle) : false;
  }
  
  /**
   * Fields are read in a fixed order (two strings, four bytes, one string), so the native
   * writeToParcel must write them in that same order.
   */
  public AppPackage(Parcel parcel) {
    this.packageName = parcel.readString();
    this.path = parcel.readString();
    this.useParentDir = (parcel.readByte() != 0);
    this.extraOption = (parcel.readByte() != 0);
    this.primaryEnabled = (parcel.readByte() != 0);
    this.secondaryEnabled = (parcel.readByte() != 0);
    this.userLabel = parcel.readString();
  }
  
  public final native boolean OooO0Oo(String paramString);
  
  public final native void OooO00o(Callback3 callback, String paramString, boolean paramBoolean);
  
  public final native String OooO0OO(boolean paramBoolean);
  
  public static native String OooO0O0(Object paramObject, String[] paramArrayOfString);
  
  @Override
  public final native int describeContents();
  
  @Override
  public final native void writeToParcel(Parcel dest, int flags);
}
