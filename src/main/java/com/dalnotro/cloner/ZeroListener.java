/*
 * Binder-style callback interface with one method that takes no arguments.
 */
package com.dalnotro.cloner;

import android.os.IInterface;

public interface ZeroListener extends IInterface {
  void notifyZero();
}
