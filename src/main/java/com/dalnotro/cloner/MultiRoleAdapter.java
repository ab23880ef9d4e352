/*
 * Serves many callback interfaces from one object. A constructor fixes kind and payload, and each
 * method casts payload to the one type it needs, so calling a method whose type the payload lacks
 * throws ClassCastException. accept sends the payload in a one-way binder call, then remaps app
 * set ID failures, and the zza and zzb overloads record timings, refresh an ad view or route
 * overlay events.
 */
package com.dalnotro.cloner;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzcgw;
import com.google.android.gms.internal.ads.zzfpj;
import com.google.android.gms.internal.ads.zzfua;
import com.google.android.gms.internal.ads.zzfub;
import com.google.android.gms.internal.ads.zzgct;

import java.util.HashMap;
import java.util.Objects;

public final class MultiRoleAdapter implements RemoteCallHandler, TaskContinuation, AdEventListener, zzgct, MarkerInterface, zzcgw, zzfpj, LifecycleCallback, zzfub {
    /**
     * Only the int constructor and get read this; the other methods depend on the payload alone.
     */
    public final int kind;
    public Object payload;

    public static MultiRoleAdapter sharedInstance;

    public MultiRoleAdapter(MetricsReporter reporter) {
        this.kind = 11;
        Objects.requireNonNull(reporter);
        this.payload = reporter;
    }

    public MultiRoleAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiRoleAdapter(OverlayState state) {
        this.kind = 13;
        Objects.requireNonNull(state);
        this.payload = state;
    }

    /**
     * Kind 9 leaves payload null; every other kind gets a new ResultFlag.
     */
    public MultiRoleAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                break;
            default:
                this.payload = new ResultFlag();
                break;
        }
    }

    /**
     * Needs a ServiceRequest whose service is a BinderChannel, a ResultFlag body and a
     * ParcelPayload payload. It sends code 1 with the one-way flag and sets a null result only
     * after transact returns. Any throwable, checked or not, leaves via rethrow, and the
     * ResultFlag then stays unset.
     */
    public void accept(Object request, Object body) {
        try {
            ConnectionBase connection = (ServiceRequest) request;
            ResultFlag completionSource = (ResultFlag) body;
            ServiceHandle service = (ServiceHandle) connection.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(((BinderChannel) service).descriptor);
            ParcelHelper.writeValue(parcel, (ParcelPayload) this.payload);
            try {
                // One-way call: no reply parcel is read.
                ((BinderChannel) service).remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            completionSource.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the task itself unless it failed, was not cancelled and holds a StatusException.
     * Codes 43001, 43002, 43003 and 17 swap in the holder source's loadResult, while 43000 and 15
     * yield a failed task. A failed task must be a ResultFlag for the cancelled check.
     */
    public Object then(Task task) {
        Object result = task;
        ResultHolder holder = (ResultHolder) payload;
        if (!task.isSuccessful() && !((ResultFlag) task).cancelled) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int statusCode = ((StatusException) exception).status.statusCode;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        return ResultTasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                    if (statusCode == 15) {
                        return ResultTasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // These status codes fall back to the holder's source.
                    result = ((DataPayload) holder.source).loadResult();
                }
            }
        }
        return result;
    }

    /**
     * Elapsed time uses the wall clock: startMs 1000 read at 1250 records 250.
     */
    public void zza(int code, long startMs) {
        ((MetricsReporter) payload).tracker.record(code, System.currentTimeMillis() - startMs);
    }

    /**
     * All four arguments are ignored, and a null ad view makes this a no-op.
     */
    public void zza(boolean success, int code, String description, String url) {
        zzcfg adView = ((AdHolder) payload).adView;
        if (adView != null) {
            adView.zzaa();
        }
    }

    /**
     * Builds a BANNER request on the held loader with its own adContext, an empty Bundle, 0 and
     * nulls elsewhere, and returns zzb of that request.
     */
    public AdFuture loadBanner() {
        BannerAdLoader loader = (BannerAdLoader) payload;
        return loader.buildRequest(loader.adContext, null, "BANNER", null, null, 0, null, new Bundle(), null).zzb();
    }

    @Override
    public Object get() {
        // Kind 6 needs an ApplicationHolder payload. Any other kind needs a ClientConfig and
        // passes the default scheduler to Validator.checkNotNull first.
        switch (kind) {
            case 6:
                Application application = ((ApplicationHolder) payload).application;
                return new AppContextFactory(application);
            default:
                SchedulerHandle scheduler = SchedulerRegistry.defaultScheduler;
                Validator.checkNotNull(scheduler);
                return new ProviderFactory((ClientConfig) payload, scheduler);
        }
    }

    public void zza(zzfua event) {
        OverlayState overlayState = (OverlayState) payload;
        // A non-empty event session ID replaces the stored one only while the zzlU flag reads
        // false, and this happens before any code is checked.
        if (!TextUtils.isEmpty(event.zzb()) && !((Boolean) FlagRegistry.instance.reader.zzb(zzbde.zzlU)).booleanValue()) {
            overlayState.sessionId = event.zzb();
        }
        int code = event.zza();
        if (code == 8152) {
            zzcaf.zzf.execute(new OverlayEventTask(overlayState, "onLMDOverlayOpened", new HashMap(), 23, false));
            return;
        }
        if (code == 8153) {
            zzcaf.zzf.execute(new OverlayEventTask(overlayState, "onLMDOverlayClicked", new HashMap(), 23, false));
            return;
        }
        if (code == 8155) {
            zzcaf.zzf.execute(new OverlayEventTask(overlayState, "onLMDOverlayClose", new HashMap(), 23, false));
            return;
        }
        if (code == 8157) {
            overlayState.sessionId = null;
            overlayState.session = null;
            overlayState.active = false;
        } else {
            // Codes 8160 to 8162 report failure with the code as a string, for example error
            // "8161". Other codes return with no effect beyond the session ID update.
            if (code != 8160 && code != 8161 && code != 8162) {
                return;
            }
            HashMap map = new HashMap();
            map.put("error", String.valueOf(event.zza()));
            zzcaf.zzf.execute(new OverlayEventTask(overlayState, "onLMDOverlayFailedToOpen", map, 23, false));
        }
    }

    public void zzb(int code, long startMs, String detail) {
        ((MetricsReporter) payload).tracker.record(code, System.currentTimeMillis() - startMs, detail);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
