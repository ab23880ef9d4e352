/*
 * Looks up the signing signatures of a named package through PackageManager.
 */
package com.dalnotro.cloner;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public interface SignatureReader {
    Signature[] getSignatures(PackageManager manager, String packageName);
}
