/*
 * Saved view state that stores a selected index and an expanded flag after AbsSavedState's own
 * data; the constructor must read the fields in the same order writeToParcel writes them.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {

  public static final Parcelable.Creator<SavedState> CREATOR =
      new StateCreator(10);

  public int selectedIndex;

  public boolean expanded;

  public SavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.selectedIndex = parcel.readInt();
    // The flag travels as an int, written as 1 or 0, and any nonzero value reads back as true.
    this.expanded = parcel.readInt() != 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeInt(this.selectedIndex);
    parcel.writeInt(this.expanded ? 1 : 0);
  }
}
