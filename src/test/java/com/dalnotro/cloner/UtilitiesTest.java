/*
 * Behavioural checks for small helpers: text formatting and matching, argument checks, a
 * nested-index walk, concurrency helpers, reflective creation and loading, logging of missing
 * methods, and parcel field headers. Only the missing-method test changes shared static state,
 * through AppHolder.instance.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.os.Parcel;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void hexOfNegativeAndPositiveNumbers() {
        // Each value is cut to its width and printed in lowercase: 0x11234 as a short keeps only
        // 0x1234, and -2 as an int gives fffffffe.
        assertEquals("ff", HexFormat.hexByte(-1));
        assertEquals("1234", HexFormat.hexShort(0x11234));
        assertEquals("fffffffe", HexFormat.hexInt(-2));
        assertEquals("ffffffffffffff00", HexFormat.hexLong(-256L));
    }

    @Test
    public void nestedDescriptors() {
        // Outer parentheses match their contents with surrounding spaces ignored, and text without
        // them must match exactly. "(a)(b)" is two groups, not one group around "a)(b".
        assertTrue(DescriptorUtils.matchesNested("( abc )", "abc"));
        assertTrue(DescriptorUtils.matchesNested("x", "x"));
        assertFalse(DescriptorUtils.matchesNested("(a)(b)", "a)(b"));
        assertFalse(DescriptorUtils.matchesNested("((a)", "(a"));
        assertFalse(DescriptorUtils.matchesNested("", "a"));
        // For a and b the text is an indented blank line, then the items indented four spaces and
        // separated by commas, then an indented "},".
        assertEquals(" }", DescriptorUtils.describe(Collections.emptyList()));
        assertEquals("    \n    a,\n    b\n    },", DescriptorUtils.describe(Arrays.asList("a", "b")));
    }

    @Test
    public void rangeAndNullChecks() {
        // (2, 2, 5) shows that an empty range is allowed. (5, 3, 2) breaks both the bounds and the
        // order yet throws IndexOutOfBoundsException, so bounds are checked first.
        RangeChecks.checkFromToIndex(2, 2, 5);
        assertThrows(IndexOutOfBoundsException.class, () -> RangeChecks.checkFromToIndex(5, 3, 2));
        assertThrows(IllegalArgumentException.class, () -> RangeChecks.checkFromToIndex(3, 1, 5));
        // Only the first count elements are checked: with 2, the null at index 1 is reported by
        // its index; with 1, that null is never examined.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ArrayChecks.checkNotNullElements(2, new Object[]{"a", null, null}));
        assertTrue(e.getMessage(), e.getMessage().contains("1"));
        ArrayChecks.checkNotNullElements(1, new Object[]{"a", null});
        assertTrue(ObjectUtils.nullSafeEquals(null, null));
        assertFalse(ObjectUtils.nullSafeEquals(null, "a"));
    }

    @Test
    public void walkRangeTakesTheLongestStepsFirst() {
        NestedIndex index = new NestedIndex();
        TreeMap from1 = new TreeMap();
        from1.put(2, "1-2");
        from1.put(3, "1-3");
        TreeMap from3 = new TreeMap();
        from3.put(4, "3-4");
        from3.put(1, "3-1");
        // index.map holds, for each start key, a TreeMap of reachable keys to step values.
        index.map.put(1, from1);
        index.map.put(3, from3);
        // From 1 the walk takes the step to 3 rather than the one to 2, then steps from 3 to 4.
        // Equal ends give an empty list, and a start with no steps gives null.
        assertEquals(Arrays.asList("1-3", "3-4"), RangeWalkKt.walkRange(index, 1, 4));
        assertEquals(Arrays.asList("3-1"), RangeWalkKt.walkRange(index, 3, 1));
        assertEquals(Collections.emptyList(), RangeWalkKt.walkRange(index, 2, 2));
        assertNull(RangeWalkKt.walkRange(index, 2, 4));
        // With the first flag false and the second true, the set decides: holding 1, it allows the
        // move from 5 to 3; holding 5, it refuses it.
        assertFalse(RangeWalkKt.isKeyAllowed(new RangeFilter(true, true, null), 5, 3));
        assertTrue(RangeWalkKt.isKeyAllowed(new RangeFilter(false, true, new HashSet<>(Arrays.asList(1))), 5, 3));
        assertFalse(RangeWalkKt.isKeyAllowed(new RangeFilter(false, true, new HashSet<>(Arrays.asList(5))), 5, 3));
        assertFalse(RangeWalkKt.isKeyAllowed(new RangeFilter(false, false, null), 1, 3));
    }

    @Test
    public void watchdogTimesOutUnlessReleased() throws Exception {
        AtomicInteger timeouts = new AtomicInteger();
        // The watchdog holds its listener weakly: keep it reachable here.
        TimeoutListener listener = timeouts::incrementAndGet;
        // The 10 ms limit expires during the join and calls the listener. The second watchdog is
        // released through its latch long before 5000 ms, so the count stays at 1.
        TimeoutWatchdog late = new TimeoutWatchdog(listener, 10);
        late.join(2000);
        assertTrue(late.timedOut);
        TimeoutWatchdog released = new TimeoutWatchdog(listener, 5000);
        released.latch.countDown();
        released.join(2000);
        assertFalse(released.timedOut);
        assertEquals(1, timeouts.get());
        Reference.reachabilityFence(listener);
    }

    @Test
    public void doubleCheckProviderComputesOnce() {
        AtomicInteger calls = new AtomicInteger();
        MarkerInterface factory = () -> calls.incrementAndGet();
        // get calls the factory once, caches the result and clears factory; wrapping an existing
        // provider returns it unchanged.
        DoubleCheckProvider provider = DoubleCheckProvider.of(factory);
        assertEquals(1, provider.get());
        assertEquals(1, provider.get());
        assertEquals(1, calls.get());
        assertNull(provider.factory);
        assertSame(provider, DoubleCheckProvider.of(provider));
        DoubleCheckProvider[] self = new DoubleCheckProvider[1];
        AtomicInteger depth = new AtomicInteger();
        // A factory that reaches its own provider again and gets another value is refused.
        self[0] = DoubleCheckProvider.of(() -> depth.getAndIncrement() == 0 ? self[0].get() + "!" : "inner");
        assertThrows(IllegalStateException.class, self[0]::get);
    }

    public static class PublicModel extends ViewModel {
    }

    public static class HiddenModel extends ViewModel {
        private HiddenModel() {
        }
    }

    public static class FailingModel extends ViewModel {
        public FailingModel() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void instanceFactoryUsesOnlyThePublicNoArgumentConstructor() {
        assertTrue(InstanceFactory.createInstance(PublicModel.class) instanceof PublicModel);
        // A private constructor is refused even though it exists. An exception thrown inside a
        // public constructor arrives wrapped in InvocationTargetException.
        assertThrows(RuntimeException.class, () -> InstanceFactory.createInstance(HiddenModel.class));
        Exception e = assertThrows(Exception.class, () -> InstanceFactory.createInstance(FailingModel.class));
        assertTrue(e instanceof java.lang.reflect.InvocationTargetException);
    }

    @Test
    public void compareAndSetOnSharedState() throws Exception {
        // A compare-and-set succeeds only while the field holds the expected value: listeners is
        // no longer null on the second try.
        ConcurrentStateHelper helper = new UpdaterStateHelper();
        SyncState state = new SyncState();
        ListenerEntry listener = new ListenerEntry();
        assertTrue(helper.compareAndSetFirst(state, null, listener));
        assertFalse(helper.compareAndSetFirst(state, null, new ListenerEntry()));
        assertSame(listener, state.listeners);
        assertTrue(helper.compareAndSetSecond(state, null, "done"));
        assertFalse(helper.compareAndSetSecond(state, new String("x"), "again"));
        WaiterNode waiter = new WaiterNode();
        assertTrue(helper.compareAndSetThird(state, null, waiter));
        helper.setOwner(waiter, Thread.currentThread());
        helper.setNext(waiter, waiter);
        assertSame(waiter, state.waiters.next);

        // theUnsafe is read reflectively to get the offset of SyncState.value. The literal "done"
        // is the same interned string stored earlier, so the first swap succeeds.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        long offset = unsafe.objectFieldOffset(SyncState.class.getDeclaredField("value"));
        assertTrue(UnsafeCas.compareAndSetField(unsafe, state, offset, "done", "next"));
        assertFalse(UnsafeCas.compareAndSetField(unsafe, state, offset, "done", "other"));
        assertEquals("next", state.value);
    }

    @Test
    public void predictedAreaIsValidOnlyInsideTheUnitSquare() {
        // Area is (0.5 - 0.1) × (0.7 - 0.2) = 0.2, and swapped sides give 0 rather than a negative
        // value. Equality follows Float.equals: NaN equals NaN, and 0 differs from -0.
        assertEquals(0.2f, new PredictedArea(0.1f, 0.2f, 0.5f, 0.7f).area(), 1e-6);
        assertEquals(0f, new PredictedArea(0.5f, 0.2f, 0.1f, 0.7f).area(), 0);
        assertFalse(new PredictedArea(Float.NaN, 0f, 1f, 1f).isValid());
        assertEquals(new PredictedArea(Float.NaN, 0f, 1f, 1f), new PredictedArea(Float.NaN, 0f, 1f, 1f));
        assertFalse(new PredictedArea(0f, 0f, 1f, 1f).equals(new PredictedArea(-0f, 0f, 1f, 1f)));
    }

    @Test
    public void loadsClassesAndPrimitives() {
        assertNull(ClassLoadersKt.classForName("no.such.Type"));
        Class[] classes = ClassLoadersKt.loadClasses(getClass().getClassLoader(), "java.lang.String");
        assertSame(String.class, classes[0]);
        assertThrows(ClassNotFoundException.class,
                () -> ClassLoadersKt.loadClasses(getClass().getClassLoader(), "no.such.Type"));
        assertEquals(0, ReflectiveCache.getCachedValue());
    }

    @Test
    public void autoZoomErrorEndsTheZoom() {
        Anchor anchor = new Anchor();
        anchor.zooming.set(true);
        // A zoom error clears the anchor's zooming flag, even for a task built with null parts.
        new AutoZoomTask(anchor, null, 1f, null, 2f).onZoomError(new RuntimeException("camera"));
        assertFalse(anchor.zooming.get());
    }

    @Test
    public void missingMethodIsReportedWithoutStack() {
        // AppHolder.instance is static and stays set after this test; it supplies the package name
        // the reports must carry.
        AppHolder.instance = new AppHolder(RuntimeEnvironment.getApplication());
        ShadowLog.clear();
        ReflectionGuard.reportMissingMethod(Camera.class, "open");
        ReflectionGuard.reportMissingMethod(Camera.class, "noSuchMethod");
        long reports = ShadowLog.getLogsForTag("CrashReporter").stream()
                .filter(item -> item.type == Log.ERROR && item.msg.contains(RuntimeEnvironment.getApplication().getPackageName()))
                .count();
        assertEquals(2, reports);
        // describeType gives the JVM internal name, with slashes in place of dots.
        assertEquals("java/lang/String", ReflectionGuard.describeType(String.class));
    }

    @Test
    public void parcelFieldsCarrySizeAndId() {
        // The object header is the id in the low 16 bits under 0xFFFF, then a size word that
        // finishObjectHeader fills with the byte count after it: dataSize - 8.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, "ab");
        ParcelWriter.writeString(parcel, 3, null);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(7);
        ParcelWriter.finishObjectHeader(start, parcel);
        parcel.setDataPosition(0);
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        // A string field uses the long form, with 0xFFFF above field id 2 and then its own size
        // word. The null string for field 3 writes nothing, since the next int read is field 4's
        // header.
        assertEquals(0xFFFF0002, parcel.readInt());
        int size = parcel.readInt();
        assertEquals("ab", parcel.readString());
        // The string ends after 8 bytes of object header, 4 of field header, 4 of size and size
        // bytes of data, which is size + 16.
        assertEquals(size + 16, parcel.dataPosition());
        // writeHeader packs size 4 into the high half beside id 4 in a single int.
        assertEquals((4 << 16) | 4, parcel.readInt());
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }
}
