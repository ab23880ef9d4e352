/*
 * Empty remote interface type that adds nothing to Android's IInterface.
 */
package com.dalnotro.cloner;

import android.os.IInterface;

public interface OverlayRemote extends IInterface {
}
