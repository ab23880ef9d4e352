/*
 * A mutable holder of ad-request inputs; every set, list and bundle starts empty, not null, so
 * callers can add to it directly.
 */
package com.dalnotro.cloner;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What a caller puts into an ad request. */
public final class RequestData {
    /**
     * Starts null, as do publisherId and requestAgent.
     */
    public String contentUrl;
    public Set keywords = new HashSet();
    public Set testDeviceIds = new HashSet();
    public Bundle networkExtras = new Bundle();
    public Bundle customTargeting = new Bundle();
    public int childDirectedTag = -1;
    public List neighboringUrls = new ArrayList();
    public Set categoryExclusions = new HashSet();
    public long requestId;
    /**
     * 60000 ms, a one-minute default.
     */
    public int httpTimeoutMillis = 60000;
    public String publisherId;
    public String requestAgent;
    public boolean designedForFamilies;
}
