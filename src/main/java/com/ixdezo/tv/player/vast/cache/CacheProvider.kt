package com.ixdezo.tv.player.vast.cache

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/** The app's one cache of preloaded videos, kept in the cache directory. */
class CacheProvider(context: Context) {
    private val appContext = context.applicationContext

    fun provideCache(): Cache = synchronized(CacheProvider) {
        cache ?: SimpleCache(
            File(appContext.cacheDir, "video_preload"),
            LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
            StandaloneDatabaseProvider(appContext)
        ).also { cache = it }
    }

    companion object {
        private const val MAX_CACHE_BYTES = 100L * 1024 * 1024
        private var cache: Cache? = null
    }
}
