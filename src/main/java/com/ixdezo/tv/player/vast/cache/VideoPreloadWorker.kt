/*
 * Downloads one video URL into a media3 cache as a one-time background job. `buildRequest` puts
 * the URL into the work input under "url". `doWork` then builds an OkHttp-backed source wrapped by
 * a `CacheDataSource` over the provider's cache, and launches the cache write on an IO coroutine.
 * It blocks until that coroutine finishes before returning.
 */
package com.ixdezo.tv.player.vast.cache

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import timber.log.Timber

class VideoPreloadWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    cacheProvider: CacheProvider
) : Worker(context, workerParameters) {

    /**
     * Obtained once at construction, so every run of this worker writes into the provider's cache.
     */
    private val cache: Cache = cacheProvider.provideCache()

    /**
     * The lateinit fields are assigned in `doWork` before `preCacheVideo` runs; reading them
     * earlier throws.
     */
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    private lateinit var cacheSourceFactory: DefaultDataSource.Factory
    private lateinit var cacheDataSource: CacheDataSource

    /**
     * Stays null until `preCacheVideo` launches it; the null-safe join then simply skips.
     */
    private var preCacheJob: Job? = null

    companion object {
        private fun logPreCacheProgress(
            requestLength: Long,
            bytesCached: Long,
            newBytesCached: Long
        ) {
            // Percentage of the request written so far, e.g. 500 of 1000 bytes gives 50.0; only
            // exactly 100.0 logs completion.
            val progress = bytesCached * 100.0 / requestLength
            if (progress == 100.0) {
                Timber.d("PreCached video complete")
            }
        }

        /**
         * The "url" key must match the one `doWork` reads.
         */
        fun buildRequest(url: String): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("url", url)
                .build()
            return OneTimeWorkRequest.Builder(VideoPreloadWorker::class.java)
                .setInputData(data)
                .build()
        }
    }

    override fun doWork(): Result {
        return try {
            val url = inputData.getString("url")
            // A new client is built for this run.
            val client = OkHttpClient()
            val userAgent = Util.getUserAgent(context, context.getString(2131952614))
            val dataSourceFactory = OkHttpDataSource.Factory(client)
                .setUserAgent(userAgent)
            httpDataSourceFactory = dataSourceFactory
            cacheSourceFactory = DefaultDataSource.Factory(context, dataSourceFactory)
            cacheDataSource = CacheDataSource.Factory()
                .setCache(cache).setUpstreamDataSourceFactory(httpDataSourceFactory).createDataSource()
            preCacheVideo(url)
            // Without this join, `doWork` would return while the download still ran outside the
            // worker's lifetime.
            runBlocking { preCacheJob?.join() }
            Result.success()
        } catch (exception: Exception) {
            // Only exceptions thrown directly in `doWork` reach here, because `cacheDataSpec`
            // catches failures of the cache write itself.
            Result.failure()
        }
    }

    private fun cacheDataSpec(dataSpec: DataSpec, progressListener: CacheWriter.ProgressListener) {
        kotlin.runCatching {
            // `cache()` blocks until the whole range is written; the null buffer lets
            // `CacheWriter` allocate its own.
            CacheWriter(
                cacheDataSource,
                dataSpec,
                null,
                progressListener
            ).cache()
        }.onFailure(Throwable::printStackTrace)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun preCacheVideo(url: String?) {
        val source = Uri.parse(url)
        val dataSpec = DataSpec(source)
        // The function reference matches the listener's single method (requestLength, bytesCached,
        // newBytesCached).
        val listener = CacheWriter.ProgressListener(
            ::logPreCacheProgress
        )
        preCacheJob = GlobalScope.launch(Dispatchers.IO) {
            cacheDataSpec(dataSpec, listener)
        }
    }
}
