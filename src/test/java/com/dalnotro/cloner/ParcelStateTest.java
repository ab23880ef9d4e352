/*
 * Round-trips saved view states, numbered settings and an app package record through Parcel under
 * Robolectric. roundTrip writes a value, reads it back with its creator, and checks that the
 * reader stopped where the writer did, which catches a field that is written but not read, or read
 * twice. The AppPackage tests check the order of its fields when read from a parcel, and how the
 * Hooks factory and registry change its flags, file handle and registration. clearHooks resets
 * both static hooks after each test so that no test sees another's hooks.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelStateTest {

    @After
    public void clearHooks() {
        Hooks.handleFactory = null;
        Hooks.registry = null;
    }

    // The reader must end where the writer ended, or a value written after this one misreads.
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        // Parcels come from a pool, so the recycle in finally returns this one even when an
        // assertion fails.
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            int end = parcel.dataPosition();
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            assertEquals(end, parcel.dataPosition());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    // A saved state is first read from a parcel: an empty super state, then its own fields.
    private static Parcel stateParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        return parcel;
    }

    @Test
    public void savedStatesSurviveAParcel() {
        Parcel parcel = stateParcel();
        // Then selectedIndex 4, and 2 for expanded, which reads back as true.
        parcel.writeInt(4);
        parcel.writeInt(2);
        parcel.setDataPosition(0);
        SavedState state = SavedState.CREATOR.createFromParcel(parcel);
        assertEquals(4, state.selectedIndex);
        assertTrue(state.expanded);
        state.expanded = false;
        SavedState copy = roundTrip(state, SavedState.CREATOR);
        assertEquals(4, copy.selectedIndex);
        assertFalse(copy.expanded);

        parcel = stateParcel();
        // The error text goes in first as a CharSequence, then the int for hasError.
        TextUtils.writeToParcel("Required", parcel, 0);
        parcel.writeInt(2);
        parcel.setDataPosition(0);
        ErrorSavedState error = ErrorSavedState.CREATOR.createFromParcel(parcel);
        assertEquals("Required", error.errorText.toString());
        // only 1 reads back as an error
        assertFalse(error.hasError);
        error.hasError = true;
        ErrorSavedState errorCopy = roundTrip(error, ErrorSavedState.CREATOR);
        assertEquals("Required", errorCopy.errorText.toString());
        assertTrue(errorCopy.hasError);

        // A null errorText must come back as null.
        error.errorText = null;
        assertNull(roundTrip(error, ErrorSavedState.CREATOR).errorText);
    }

    @Test
    public void numberedFieldsSurviveAParcel() {
        ParcelableSettings settings = new ParcelableSettings();
        settings.widthValue = 640;
        settings.heightValue = 480;
        settings.xValue = -3;
        settings.yValue = 7;
        settings.depthValue = 2;
        // Mixed signs and distinct values give every numbered field its own check, so a swap
        // between two fields fails the matching assertion.
        settings.flagValue = 0x10;
        settings.enabled = true;
        settings.label = "main";
        ParcelableSettings settingsCopy = roundTrip(settings, ParcelableSettings.CREATOR);
        assertEquals(640, settingsCopy.widthValue);
        assertEquals(480, settingsCopy.heightValue);
        assertEquals(-3, settingsCopy.xValue);
        assertEquals(7, settingsCopy.yValue);
        assertEquals(2, settingsCopy.depthValue);
        assertEquals(0x10, settingsCopy.flagValue);
        assertTrue(settingsCopy.enabled);
        assertEquals("main", settingsCopy.label);

        settings.label = null;
        assertNull(roundTrip(settings, ParcelableSettings.CREATOR).label);

        // Unset fields stay null and the empty string stays empty, so the parcel must keep null
        // and "" apart.
        ParcelableStrings strings = new ParcelableStrings();
        strings.stringField2 = "two";
        strings.stringField5 = "";
        strings.stringField8 = "eight";
        ParcelableStrings stringsCopy = roundTrip(strings, ParcelableStrings.CREATOR);
        assertEquals("two", stringsCopy.stringField2);
        assertNull(stringsCopy.stringField3);
        assertEquals("", stringsCopy.stringField5);
        assertEquals("eight", stringsCopy.stringField8);
    }

    @Test
    public void appPackageIsReadInItsParcelOrder() {
        Parcel parcel = Parcel.obtain();
        // The creator reads the package name, the path, four flag bytes and then the user label,
        // in that order.
        parcel.writeString("com.example.app");
        parcel.writeString("/data/app/base.apk");
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeByte((byte) 0);
        // The bytes 1, 0, 0, 1 map in order to useParentDir, extraOption, primaryEnabled and
        // secondaryEnabled.
        parcel.writeByte((byte) 1);
        parcel.writeString(null);
        parcel.setDataPosition(0);

        AppPackage app = AppPackage.CREATOR.createFromParcel(parcel);

        assertEquals("com.example.app", app.packageName);
        assertEquals("/data/app/base.apk", app.path);
        assertTrue(app.useParentDir);
        assertFalse(app.extraOption);
        assertFalse(app.primaryEnabled);
        assertTrue(app.secondaryEnabled);
        assertNull(app.userLabel);
        parcel.recycle();
    }

    @Test
    public void appPackageResolvesItsModeAndHandleThroughTheHooks() {
        Context context = RuntimeEnvironment.getApplication();
        // Without hooks the two enabled flags come from Flags.defaultFlag() and its negation
        // rather than from the passed values, and there is no handle or registration.
        AppPackage plain = new AppPackage("p", "/data/app/p/base.apk", false, false, true, true, context, "label");
        assertEquals(Flags.defaultFlag(), plain.primaryEnabled);
        assertEquals(!Flags.defaultFlag(), plain.secondaryEnabled);
        assertNull(plain.fileHandle);
        assertFalse(plain.registered);

        // The factory returns its first argument, and the registry accepts only the directory that
        // holds the apk.
        Hooks.handleFactory = args -> args[0];
        Hooks.registry = handle -> handle.equals(new File("/data/app/p"));
        AppPackage hooked = new AppPackage("p", "/data/app/p/base.apk", true, false, false, true, context, null);
        // With hooks set, the flags come out false and true, the handle is the apk's parent
        // directory, and the registry marks it registered.
        assertFalse(hooked.primaryEnabled);
        assertTrue(hooked.secondaryEnabled);
        assertEquals(new File("/data/app/p"), hooked.fileHandle);
        assertTrue(hooked.registered);
        assertSame(context.getPackageManager(), hooked.packageManager);
    }
}
