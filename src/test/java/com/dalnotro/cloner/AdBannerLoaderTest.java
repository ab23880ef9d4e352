/*
 * Robolectric tests of AdBannerLoader.computeAdSize and of the banner that RouterActivity's
 * default screen shows. Each size case sets display qualifiers, builds and sets up a
 * RouterActivity, and checks the computed size in dp. A host whose application context returns
 * null resources must yield the shared AdSize.INVALID instance, still flagged adaptive. The
 * placeholder test checks the banner's layout size in pixels.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnotro.cloner.ui.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBannerLoaderTest {

    /** A host whose application context has no resources. */
    public static class NoMetricsActivity extends BaseActivity {
        @Override
        public ViewGroup getContentContainer() {
            return null;
        }

        /**
         * The wrapped context returns null resources, so computeAdSize must fall back to
         * AdSize.INVALID.
         */
        @Override
        public Context getApplicationContext() {
            return new ContextWrapper(getBaseContext()) {
                @Override
                public Resources getResources() {
                    return null;
                }
            };
        }
    }

    /**
     * Qualifiers are set before the activity is built so its configuration uses them; setup takes
     * it through its creation lifecycle.
     */
    private static AdSize sizeFor(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        return AdBannerLoader.computeAdSize(Robolectric.buildActivity(RouterActivity.class, new Intent()).setup().get());
    }

    @Test
    public void adaptiveSizeFollowsScreenWidthWithinHeightLimits() {
        // Full width is kept at 360dp and 1280dp, while the expected height ranges from 50 on the
        // 300dp-tall screen to 90 at 1280dp.
        AdSize phone = sizeFor("w360dp-h800dp-xxhdpi");
        assertEquals(360, phone.width);
        assertEquals(56, phone.height);
        assertTrue(phone.adaptive);

        AdSize wide = sizeFor("w1280dp-h800dp-mdpi");
        assertEquals(1280, wide.width);
        assertEquals(90, wide.height);

        assertEquals(77, sizeFor("w600dp-h1000dp").height);
        assertEquals(81, sizeFor("w640dp-h1000dp").height);
        assertEquals(68, sizeFor("w480dp-h1000dp").height);
        assertEquals(50, sizeFor("w360dp-h300dp").height);
    }

    @Test
    public void missingMetricsGiveTheInvalidSize() {
        // The activity is only built, not set up, so no lifecycle callbacks run before the size is
        // computed.
        AdSize size = AdBannerLoader.computeAdSize(Robolectric.buildActivity(NoMetricsActivity.class).get());
        assertSame(AdSize.INVALID, size);
        assertTrue(size.adaptive);
    }

    @Test
    public void routersDefaultScreenShowsTheBannerPlaceholder() {
        RuntimeEnvironment.setQualifiers("w360dp-h800dp-xxhdpi");
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, new Intent()).setup().get();
        // The default fragment sits in the router's content container; its view is a FrameLayout
        // whose first child is the banner.
        DefaultFragment fragment = (DefaultFragment) router.getSupportFragmentManager()
                .findFragmentById(router.getContentContainer().getId());
        FrameLayout container = (FrameLayout) fragment.getView();

        AdView banner = (AdView) container.getChildAt(0);
        // xxhdpi has a density factor of 3, so 360 by 56 dp becomes 1080 by 168 pixels in the
        // layout parameters.
        assertEquals(360 * 3, banner.getLayoutParams().width);
        assertEquals(56 * 3, banner.getLayoutParams().height);
    }
}
