/*
 * A single-method interface that sets a MediaExtractor's data source from an object.
 */
package com.dalnotro.cloner;

import android.media.MediaExtractor;

public interface ExtractorSource {
    void setExtractorDataSource(MediaExtractor extractor, Object adFd);
}
