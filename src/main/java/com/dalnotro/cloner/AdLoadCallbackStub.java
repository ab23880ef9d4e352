/*
 * Receives binder transactions for the load-callback interface named in the constructor and turns
 * them into calls on the abstract callbacks: code 1 calls onCancel, and code 2 reads an error
 * parcel and calls onResult.
 */
package com.dalnotro.cloner;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzayu;
import com.google.android.gms.internal.ads.zzayv;

public abstract class AdLoadCallbackStub extends zzayu implements
    AdLoadCallback {
  public AdLoadCallbackStub() {
    super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
  }

  @Override
  public final boolean zzde(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        onCancel();
        break;
      case 2:
        final AdErrorParcel adError = (AdErrorParcel) zzayv.zza(data, AdErrorParcel.CREATOR);
        zzayv.zzd(data);
        onResult(adError);
        break;
      // Any other code returns false and writes nothing to the reply.
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }
}
