/*
 * Freezes one ad request's values into final fields. Only the constructor sets them, so every
 * field reflects what the builder passed at construction.
 */
package com.dalnotro.cloner;

import android.os.Bundle;

import java.util.List;

/** The request sent with an ad request, as AdRequestBuilder builds it. */
public final class RequestParcel {
    public final int version;
    public final long birthday;
    public final Bundle adapterExtras;
    public final int gender;
    public final List keywords;
    public final boolean isTestDevice;
    public final int childDirectedTag;
    public final boolean manualImpressions;
    public final String publisherId;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List categoryExclusions;
    public final String requestAgent;
    public final String callerClass;
    public final boolean designedForFamilies;
    public final int underAgeTag;
    public final String maxRating;
    public final List neighboringUrls;
    public final int httpTimeoutMillis;
    public final int requestOrigin;
    public final long requestId;
    public final long loadTime;

    /**
     * Arguments are positional and many share a type, such as three Bundles, five Strings and
     * several ints and longs, so swapped neighbours compile without error; check each new
     * parameter against both the argument list and the field assignments.
     */
    public RequestParcel(int version, long birthday, Bundle adapterExtras, int gender, List keywords, boolean isTestDevice,
            int childDirectedTag, boolean manualImpressions, String publisherId, Object searchParams, Object location,
            String contentUrl, Bundle networkExtras, Bundle customTargeting, List categoryExclusions, String requestAgent,
            String callerClass, boolean designedForFamilies, Object adData, int underAgeTag, String maxRating,
            List neighboringUrls, int httpTimeoutMillis, Object adString, int requestOrigin, long requestId, long loadTime) {
        // Lists and Bundles are stored by reference, not copied, so later changes by the caller to
        // keywords, extras, targeting, exclusions or neighbouring URLs appear in this object too;
        // final fixes the references, not their contents.
        this.version = version;
        this.birthday = birthday;
        this.adapterExtras = adapterExtras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.childDirectedTag = childDirectedTag;
        this.manualImpressions = manualImpressions;
        this.publisherId = publisherId;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.callerClass = callerClass;
        this.designedForFamilies = designedForFamilies;
        this.underAgeTag = underAgeTag;
        this.maxRating = maxRating;
        this.neighboringUrls = neighboringUrls;
        this.httpTimeoutMillis = httpTimeoutMillis;
        this.requestOrigin = requestOrigin;
        this.requestId = requestId;
        this.loadTime = loadTime;
    }
}
