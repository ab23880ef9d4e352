/*
 * Exercises several ad-side handlers under Robolectric, each test building its subject directly
 * and checking one observable effect: which listener a request handler keeps, where render signals
 * land in a shared store, how the message handler survives an exception but rethrows an error, how
 * a binder stub routes transaction codes to its callbacks, how an overlay reacts to its type, and
 * how a result mapper returns or logs. Failures the code under test logs through android.util.Log
 * are read back from ShadowLog by the logged helper.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzdsd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {

    /**
     * True when any entry under the tag contains the message as a substring, so assertions need
     * only a distinctive fragment of the logged text.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(message));
    }

    @Test
    public void requestHandlerKeepsOnlyTheLatestListener() {
        AdRequestHandler handler = new AdRequestHandler();
        Listener first = new Listener() { };
        Listener second = new Listener() { };
        handler.zzl(first);
        handler.zzl(second);
        // A second zzl call replaces the first listener rather than adding to it, and passing null
        // then clears the field.
        assertSame(second, handler.listener);
        handler.zzl(null);
        assertNull(handler.listener);
        // zze hands out an AdSession bound back to this same handler.
        assertSame(handler, ((AdSession) handler.zze()).handler);
    }

    @Test
    public void renderSignalsAreStoredUnderTheirRequestId() {
        RenderSignalsStore store = new RenderSignalsStore();
        // The store is shared by two callbacks; "fallback" is the key under which this callback
        // files a bundle that has no request JSON.
        RenderSignalsCallback callback = new RenderSignalsCallback(new zzdsd(), store, "fallback", 1);
        String request = "{\"request_id\":\"r1\",\"ad\":1}";
        callback.zze(new SignalsBundle(request, "ignored"));
        // JSON without request_id, unparsable text and a null bundle each add nothing, as the
        // final size of 2 shows.
        callback.zze(new SignalsBundle("{\"ad\":2}", "ignored"));
        callback.zze(new SignalsBundle("not json", "ignored"));
        callback.zze(null);
        // A second callback with its own key "other", given a bundle without request JSON, also
        // adds nothing to the shared store.
        new RenderSignalsCallback(new zzdsd(), store, "other", 2).zze(new SignalsBundle(null, "dropped"));
        callback.zze(new SignalsBundle(null, "signal data"));

        // Only two entries: the request string is stored verbatim under its id r1, and the
        // fallback entry holds the bundle's second value.
        assertEquals(2, store.signals.size());
        assertEquals(request, store.signals.get("r1"));
        assertEquals("signal data", store.signals.get("fallback"));
        assertTrue(logged("Ads", "RenderSignals.getRequestId"));
    }

    @Test
    public void messageHandlerReportsAFailingMessageAndGoesOnButErrorsPropagate() {
        AdMobMessageHandler handler = new AdMobMessageHandler();
        List<String> ran = new ArrayList<>();
        // The first message throws a RuntimeException; the handler logs it under
        // AdMobHandler.handleMessage and the second message still runs.
        handler.sendMessage(Message.obtain(handler, 0, (Runnable) () -> {
            throw new IllegalStateException("broken message");
        }));
        handler.sendMessage(Message.obtain(handler, 0, (Runnable) () -> ran.add("next")));
        // Robolectric's paused main looper runs queued messages only when idled, so nothing above
        // has run until this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("next"), ran);
        assertTrue(logged("Ads", "AdMobHandler.handleMessage"));

        Message fatal = Message.obtain(handler, 0, (Runnable) () -> {
            throw new AssertionError("fatal");
        });
        // An Error, unlike the exception above, escapes dispatchMessage, and it is also reported
        // under the CrashReporter tag.
        assertThrows(AssertionError.class, () -> handler.dispatchMessage(fatal));
        assertTrue(logged("CrashReporter", "Crash in com.dalnotro.cloner"));
    }

    @Test
    public void loadCallbackDispatchesCancelAndErrorCodes() throws Exception {
        List<Object> heard = new ArrayList<>();
        AdLoadCallbackStub callback = new AdLoadCallbackStub() {
            @Override
            public void onResult(ResultPayload result) {
                heard.add(result);
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
        // Every parcel starts with this interface token so the stub accepts the transaction as
        // addressed to it.
        String descriptor = "com.google.android.gms.ads.internal.client.IAdLoadCallback";
        Parcel cancel = Parcel.obtain();
        cancel.writeInterfaceToken(descriptor);
        // Code 1 carries no arguments and reaches onCancel.
        assertTrue(callback.transact(1, cancel, Parcel.obtain(), 0));

        Parcel error = Parcel.obtain();
        error.writeInterfaceToken(descriptor);
        // Code 2 reads a presence flag of 1 before the parcelled error, the usual binder layout
        // for a non-null parcelable argument.
        error.writeInt(1);
        new AdErrorParcel(3, "No fill", "ads").writeToParcel(error, 0);
        assertTrue(callback.transact(2, error, Parcel.obtain(), 0));

        Parcel other = Parcel.obtain();
        other.writeInterfaceToken(descriptor);
        // An unknown code 5 is declined with false and calls neither callback, leaving heard at
        // two entries.
        assertFalse(callback.transact(5, other, Parcel.obtain(), 0));

        assertEquals("cancel", heard.get(0));
        // The error reaches onResult as an AdErrorParcel carrying the written code and message.
        AdErrorParcel received = (AdErrorParcel) heard.get(1);
        assertEquals(3, received.code);
        assertEquals("No fill", received.message);
        assertEquals(2, heard.size());
    }

    @Test
    public void overlayType4FinishesItsActivityAndOtherTypesWatchTheCutout() {
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 4 is kept in overlayState and makes zzl finish the host activity.
        OverlayActivity invalid = new OverlayActivity(closing, 4);
        invalid.zzl(null);
        assertEquals(4, invalid.overlayState);
        assertTrue(closing.isFinishing());

        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        new OverlayActivity(shown, 1).zzl(null);
        assertFalse(shown.isFinishing());
        // Settings come from the process-wide AdsRuntime singleton; cutout info stays null until
        // insets are applied to the watched window.
        AdsSettingsStore settings = (AdsSettingsStore) AdsRuntime.INSTANCE.core.zzi();
        assertNull(settings.getCutoutInfo());
        // Empty insets with no display cutout turn the stored value into an empty string rather
        // than leaving it null.
        shown.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals("", settings.getCutoutInfo());
    }

    @Test
    public void resultMapperReadsTheKeyOrLogsTheFailure() throws Exception {
        // Built with 0 the mapper returns the value read from the JSON object; built with 1 it
        // takes an exception, returns null and logs it with that exception attached.
        assertEquals("value", new ResultMapper(0).apply(new JSONObject(Map.of("", "value"))));
        assertNull(new ResultMapper(1).apply(new Exception("mapping failed")));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> log.throwable != null && "mapping failed".equals(log.throwable.getMessage())));
    }
}
