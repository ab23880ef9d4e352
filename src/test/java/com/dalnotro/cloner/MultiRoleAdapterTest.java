/*
 * Tests MultiRoleAdapter, which takes on a different role depending on its constructor target and
 * int argument. The roles covered are a one-way binder call, the app-set-ID continuation, metrics
 * and ad-view callbacks, provider factories, overlay events and banner loading. Each test builds
 * the target for one role, calls the method that role answers, and checks the effect on the target
 * or on the returned task. Robolectric supplies the application, the main looper and the binder
 * plumbing.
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
import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzfua;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleAdapterTest {

    /**
     * Runs the role-0 continuation on a task failed with a StatusException of the given code and
     * returns what then produces, so the tests can read the mapped exception.
     */
    private static Object then(int statusCode) throws Exception {
        ResultFlag failed = ResultTasks.forException(new StatusException(new Status(statusCode, null, null, null)));
        return new MultiRoleAdapter(new ResultHolder(new DataPayload()), 0).then(failed);
    }

    @Test
    public void remoteCallSendsThePayloadOneWayAndCompletes() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> sent = new ArrayList<>();
        // The fake service checks the interface token and records the code, the flags and the two
        // ints it reads, so the test sees exactly what was sent.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.IService");
                sent.add(code);
                sent.add(flags);
                sent.add(data.readInt());
                sent.add(data.readInt());
                return true;
            }
        };
        ParcelPayload payload = new ParcelPayload() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(42);
            }
        };
        // Role 1 needs a connected client: before onServiceConnected the call throws
        // IllegalStateException and nothing is sent.
        ServiceRequest client = new ServiceRequest(app, Looper.getMainLooper(), new ConnectionListener() { },
                new ConnectionCallbacks() { }, 1, "test.IService");
        MultiRoleAdapter call = new MultiRoleAdapter(payload, 1);
        assertThrows(IllegalStateException.class, () -> call.accept(client, new ResultFlag()));

        client.onServiceConnected(service);
        ResultFlag done = new ResultFlag();
        call.accept(client, done);

        // The expected data is transaction code 1, the one-way flag, a leading int 1, and then the
        // payload's 42.
        assertEquals(List.of(1, IBinder.FLAG_ONEWAY, 1, 42), sent);
        assertTrue(done.isSuccessful());
        // A null looper is refused at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new ServiceRequest(app, null, null, new ConnectionCallbacks() { }, 1, ""));
    }

    @Test
    public void appSetIdFallsBackToLocalDataWithoutPlayServices() throws Exception {
        DataPayload local = new DataPayload();
        // Without Play Services the info task still completes, and role 0 then yields the local
        // payload held by the ResultHolder.
        ResultFlag info = new AppSetIdClient(RuntimeEnvironment.getApplication(), AvailabilityChecker.INSTANCE).getAppSetIdInfo();
        ResultFlag next = info.continueWith(DirectExecutor.INSTANCE, new MultiRoleAdapter(new ResultHolder(local), 0));
        assertSame(local, ((ResultFlag) next.getResult()).getResult());

        // Codes 43000 and 15 map to fixed messages; any other code, such as 8, keeps the original
        // StatusException and its status.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                ((ResultFlag) then(43000)).getException().getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                ((ResultFlag) then(15)).getException().getMessage());
        assertEquals(8, ((StatusException) ((ResultFlag) then(8)).getException()).status.statusCode);
    }

    @Test
    public void metricsAndAdViewRolesReachTheirTargets() {
        MetricsReporter reporter = new MetricsReporter();
        MultiRoleAdapter metrics = new MultiRoleAdapter(reporter);
        // Events are recorded as code:elapsed, and a start one second in the past gives a
        // four-digit elapsed value beginning with 1, as the pattern expects.
        metrics.zza(5, System.currentTimeMillis() - 1000);
        // The three-argument form appends the extra text after the second number.
        metrics.zzb(6, System.currentTimeMillis(), "late");
        assertTrue(reporter.tracker.events.get(0).matches("5:1\\d{3}"));
        assertTrue(reporter.tracker.events.get(1).matches("6:\\d+:late"));

        int[] closed = new int[1];
        AdHolder holder = new AdHolder(Robolectric.buildActivity(Activity.class).get());
        holder.adView = new zzcfg() {
            @Override
            public void zzaa() {
                closed[0]++;
            }

            @Override
            public void zzd(String event, Map params) {
            }
        };
        // Role 2 makes this zza call reach zzaa on the holder's adView exactly once.
        new MultiRoleAdapter(holder, 2).zza(false, 0, "", "");
        assertEquals(1, closed[0]);
    }

    @Test
    public void providerRolesBuildTheirFactories() {
        Application app = RuntimeEnvironment.getApplication();
        // Role 6 builds an AppContextFactory around the held application; role 3 builds a
        // ProviderFactory with the given config and the default scheduler.
        assertSame(app, ((AppContextFactory) new MultiRoleAdapter(new ApplicationHolder(app), 6).get()).application);
        ClientConfig config = new ClientConfig(null, 5);
        ProviderFactory factory = (ProviderFactory) new MultiRoleAdapter(config, 3).get();
        assertSame(config, factory.config);
        assertSame(SchedulerRegistry.defaultScheduler, factory.scheduler);
    }

    @Test
    public void overlayEventsReachTheOverlaysAdViewOnTheMainThread() {
        OverlayState state = new OverlayState();
        List<String> events = new ArrayList<>();
        state.session = new zzcfg() {
            @Override
            public void zzaa() {
            }

            @Override
            public void zzd(String event, Map params) {
                events.add(event + params);
            }
        };
        state.active = true;
        MultiRoleAdapter overlay = new MultiRoleAdapter(state);
        // Each event's session id replaces the previous one, so "s2" remains even though event
        // 9999 sends nothing to the ad view.
        overlay.zza(new zzfua(8152, "s1"));
        overlay.zza(new zzfua(8160, ""));
        overlay.zza(new zzfua(9999, "s2"));
        assertEquals("s2", state.sessionId);
        // Events reach the ad view only after the main looper runs, so the list is checked after
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // 8152 arrives as an open event with no params and 8160 as a failure event carrying its
        // code.
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayFailedToOpen{error=8160}"), events);

        // Event 8157 clears the session id, the session and the active flag.
        overlay.zza(new zzfua(8157, null));
        assertNull(state.sessionId);
        assertNull(state.session);
        assertFalse(state.active);
    }

    @Test
    public void bannerLoadFailsWithoutAnAdServer() {
        // With every dependency null there is no ad server, so the returned future fails with a
        // cause whose message names BANNER.
        BannerAdLoader loader = new BannerAdLoader(null, RuntimeEnvironment.getApplication(), null, null, null, null,
                null, null, null, null, null, null, null);
        ExecutionException failure = assertThrows(ExecutionException.class,
                () -> new MultiRoleAdapter(loader, 4).loadBanner().get());
        assertTrue(failure.getCause().getMessage().contains("BANNER"));
    }
}
