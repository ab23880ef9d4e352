package com.dalnotro.cloner;

import android.content.Context;

/** Requests banners. No ad service is reached here, so a banner gets no ad content. */
public final class AdRequester {

    public AdView requestBanner(ActivityDelegate activity, AdRequestParams params, ContentInfoWrapper info, AdConfig config) {
        return new AdView((Context) activity, info.adSize);
    }
}
