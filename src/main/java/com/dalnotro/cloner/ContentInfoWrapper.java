package com.dalnotro.cloner;

/** The size and content type of a requested ad. */
public final class ContentInfoWrapper {
    public final AdSize adSize;
    public final int contentType;

    public ContentInfoWrapper(AdSize adSize, int contentType) {
        this.adSize = adSize;
        this.contentType = contentType;
    }
}
