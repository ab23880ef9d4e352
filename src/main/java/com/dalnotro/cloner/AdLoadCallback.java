/*
 * Binder-style interface (extends IInterface) that delivers either a ResultPayload or a
 * cancellation.
 */
package com.dalnotro.cloner;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
    void onResult(ResultPayload result);
    void onCancel();
}
