/*
 * Sets a MediaMetadataRetriever's data source from an untyped descriptor object.
 */
package com.dalnotro.cloner;

import android.media.MediaMetadataRetriever;

public interface RetrieverSource {
    void setRetrieverDataSource(MediaMetadataRetriever retriever, Object adFd);
}
