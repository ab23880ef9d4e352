/*
 * Holds ad class names, a permission check, and a device hash made from the Android id with MD5.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Device and permission helpers of the ads code. */
public final class AdUtil {
    /** The classes whose loadAd starts an ad request. */
    public static final String AD_VIEW_CLASS = "com.google.android.gms.ads.BaseAdView";
    public static final String AD_LOADER_CLASS = "com.google.android.gms.ads.AdLoader";
    public static final String INTERSTITIAL_CLASS = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String REWARDED_CLASS = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String NATIVE_CLASS = "com.google.android.gms.ads.nativead.NativeAd";
    public static final String APP_OPEN_CLASS = "com.google.android.gms.ads.appopen.AppOpenAd";

    /**
     * True only when the calling process or this app holds the permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The upper-case MD5 of the device's Android id ("emulator" when it has none). */
    public static String getDeviceHash(Context context) {
        // ANDROID_ID may be null, and in that case the fixed string emulator is hashed instead.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((androidId == null ? "emulator" : androidId).getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the 16 digest bytes as unsigned, and %032X pads with
            // leading zeros, so a digest that begins 0x0A still gives 32 upper-case hex digits.
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Callers must handle null, which is returned when the runtime offers no MD5.
            return null;
        }
    }
}
