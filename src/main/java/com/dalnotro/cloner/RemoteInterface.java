/*
 * Marker type over Android's IInterface that declares no methods of its own.
 */
package com.dalnotro.cloner;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {}
