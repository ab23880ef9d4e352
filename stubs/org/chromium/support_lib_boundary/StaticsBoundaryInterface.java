package org.chromium.support_lib_boundary;

/** Stand-in for androidx.webkit's WebView support boundary interface (not served). */
public interface StaticsBoundaryInterface {
}
