/*
 * Checks how AdRequestBuilder.buildRequestInfo turns a RequestData, together with the global
 * RequestConfig held by ClientRegistry, into a RequestParcel: the defaults of an empty request,
 * the passing through of keywords, extras and test-device ids, the clamping of the child-directed
 * tag, and the rating limit.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestBuilderTest {

    @Test
    public void emptyRequestHasNoKeywordsExtrasOrTestDevice() {
        // An empty request yields null keywords and extras rather than empty collections, -1 for
        // the child-directed tag and origin 0.
        RequestParcel request = AdRequestBuilder.buildRequestInfo(RuntimeEnvironment.getApplication(), new RequestData());
        assertNull(request.keywords);
        assertNull(request.adapterExtras);
        assertFalse(request.isTestDevice);
        assertNull(request.callerClass);
        assertEquals(-1, request.childDirectedTag);
        assertEquals(0, request.requestOrigin);
    }

    @Test
    public void requestCarriesKeywordsAdapterExtrasTestDeviceAndClampedTag() {
        Context context = RuntimeEnvironment.getApplication();
        RequestData data = new RequestData();
        data.keywords.add("news");
        // Listing this device's own hash is what marks the request as coming from a test device.
        data.testDeviceIds.add(AdUtil.getDeviceHash(context));
        // -7 is outside the accepted range and comes back as -1.
        data.childDirectedTag = -7;
        Bundle extras = new Bundle();
        // Extras filed under the AdMobAdapter class name are passed through as the very same
        // Bundle instance.
        data.networkExtras.putBundle(AdMobAdapter.class.getName(), extras);

        RequestParcel request = AdRequestBuilder.buildRequestInfo(context, data);

        assertEquals(List.of("news"), request.keywords);
        // The keyword list in the parcel is unmodifiable, so adding to it throws.
        assertThrows(UnsupportedOperationException.class, () -> request.keywords.add("more"));
        assertSame(extras, request.adapterExtras);
        assertTrue(request.isTestDevice);
        assertEquals(-1, request.childDirectedTag);
    }

    @Test
    public void globalConfigurationListsTestDevicesAndLimitsTheRating() {
        Context context = RuntimeEnvironment.getApplication();
        // The configuration is a shared singleton, so the finally block restores it to keep other
        // tests unaffected even when an assertion fails.
        RequestConfig config = ClientRegistry.getInstance().requestConfiguration;
        config.testDeviceIds.add(AdUtil.getDeviceHash(context));
        config.maxAdContentRating = "PG";
        try {
            RequestParcel request = AdRequestBuilder.buildRequestInfo(context, new RequestData());
            assertTrue(request.isTestDevice);
            assertEquals("PG", request.maxRating);
        } finally {
            config.testDeviceIds.clear();
            config.maxAdContentRating = "";
        }
    }
}
