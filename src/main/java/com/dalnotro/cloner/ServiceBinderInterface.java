/*
 * Binder interface that adds no methods to IInterface.
 */
package com.dalnotro.cloner;

import android.os.IInterface;

public interface ServiceBinderInterface extends IInterface {
}
