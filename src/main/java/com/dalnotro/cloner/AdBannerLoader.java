/*
 * Builds and shows an adaptive banner ad. computeAdSize converts the window width to dp and picks
 * a height from that width, capped by the screen height. loadBannerAd hands that size, the
 * fragment's activity and request parameters, and the shared loader's config to the AdManager
 * banner requester, then shows the returned view in the container. sharedLoader must be set before
 * loadBannerAd runs, since its config is read directly.
 */
package com.dalnotro.cloner;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzfrw;

public abstract class AdBannerLoader {
    public static AdLoader sharedLoader;
    public static long lastRequestTime;

    public static void loadBannerAd(DefaultFragment fragment, ViewGroup container) {
        AdSize adSize = computeAdSize(fragment.getHostActivity());
        ContentInfoWrapper infoWrapper = new ContentInfoWrapper(adSize, 22);
        ActivityDelegate activity = fragment.getActivityDelegate();
        AdRequestParams params = fragment.getRequestParams();
        AdConfig config = (AdConfig) sharedLoader.config;
        AdRequester requester = AdManager.getInstance().bannerRequester;
        AdView adView = requester.requestBanner(activity, params, infoWrapper, config);
        adView.show(container);
    }

    public static AdSize computeAdSize(BaseActivity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.density;
        int widthPx = metrics.widthPixels;
        int widthDp;

        // On API 30 and later the width comes from the current window bounds instead of the
        // display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPx = Api30Impl.getBounds(
                    Api30Impl.getCurrentWindowMetrics(activity.getWindowManager())).width();
        }

        // The cast truncates: 1080 px at density 2.75 gives 392 dp.
        widthDp = (int) (widthPx / density);
        AdSize adSize = AdSize.DEFAULT;
        zzfrw defaultValue = AdsDefaults.defaultValue;
        // Prefers the application context's resources and falls back to the activity's own.
        Resources resources = (activity.getApplicationContext() != null
                ? activity.getApplicationContext() : activity).getResources();
        DisplayMetrics heightMetrics;
        int heightDp;
        if (resources != null && (heightMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            heightDp = Math.round(heightMetrics.heightPixels / heightMetrics.density);
        } else {
            heightDp = -1;
        }
        AdSize result;
        // A height of -1 means resources or configuration were missing; that case yields
        // AdSize.INVALID, which is still flagged adaptive below.
        if (heightDp == -1) {
            result = AdSize.INVALID;
        } else {
            // Height follows the screen width, limited to 15% of the screen height (at most 90) and at least 50.
            int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
            // Width bands: above 655 scales 728x90, 633–655 gives 81, 527–632 scales 468x60,
            // 433–526 gives 68, otherwise scales 320x50. For 392 dp wide and 780 dp high, the cap
            // is min(90, 117) = 90, and round(392/320*50) = 61 stays. The floor of 50 is applied
            // last, so a short 300 dp screen (cap 45) still gets 50.
            int height = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                    : widthDp > 632 ? 81
                    : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                    : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), maxHeight),
                    50);
            result = new AdSize(widthDp, height);
        }
        result.adaptive = true;
        return result;
    }
}
