/*
 * Contract for a provider that lists supported feature names, wraps a WebView into a provider
 * boundary, and returns the statics boundary.
 */
package com.dalnotro.cloner;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewBoundaryFactory {
    String[] getSupportedFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
