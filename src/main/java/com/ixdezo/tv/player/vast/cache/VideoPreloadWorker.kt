package com.ixdezo.tv.player.vast.cache

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.b
import androidx.media3.datasource.cache.a
import androidx.media3.datasource.cache.h_2
import androidx.media3.datasource.f
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.a0
import kotlinx.coroutines.launch
import okhttp3.x
import t1.O
import x1.e

class VideoPreloadWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    cacheProvider: CacheProvider
) : Worker(context, workerParameters) {

    private val cache: h_2 = cacheProvider.provideCache()

    private lateinit var mHttpDataSourceFactory: f
    private lateinit var cacheSourceFactory: b.a
    private lateinit var mCacheDataSource: a

    private var preCacheJob: Job? = null

    companion object {
        private fun logPreCacheProgress(
            requestLength: Long,
            bytesCached: Long,
            newBytesCached: Long
        ) {
            // Progress is a percentage, e.g. 500 of 2000 bytes gives 25.0; only an exact 100.0 is
            // logged.
            val progress = bytesCached * 100.0 / requestLength
            if (progress == 100.0) {
                ei.a.a.a("PreCached video complete")
            }
        }

        /**
         * The "url" key must match the key read back in doWork.
         */
        fun buildRequest(yourParameter: String): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("url", yourParameter)
                .build()
            return OneTimeWorkRequest.Builder(VideoPreloadWorker::class.java)
                .setInputData(data)
                .build()
        }
    }

    override fun doWork(): Result {
        return try {
            val url = inputData.getString("url")
            // Without a shared client, a new one is built for this run.
            val client = hj.k.a.d() ?: x()
            val userAgent = O.v0(context, context.getString((2131952614)))
            val dataSourceFactory = y1.a.b(client)
                .d(userAgent)
            mHttpDataSourceFactory = dataSourceFactory
            cacheSourceFactory = b.a(context, dataSourceFactory)
            mCacheDataSource = a.c_2()
                .d(cache).e(mHttpDataSourceFactory).b()
            preCacheVideo(url)
            Result.success()
        } catch (exception: Exception) {
            Result.failure()
        }
    }

    private fun cacheDataSpec(dataSpec: w1.h_2, progressListener: e.a) {
        // Errors raised while caching are only printed here, so they never reach doWork's result.
        kotlin.runCatching {
            e(
                mCacheDataSource,
                dataSpec,
                null,
                progressListener
            ).a()
        }.onFailure(Throwable::printStackTrace)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun preCacheVideo(url: String?) {
        val source = Uri.parse(url)
        val dataSpec = w1.h_2(source)
        // The listener forwards each progress update to logPreCacheProgress.
        val listener = e.a(
            ::logPreCacheProgress
        )
        preCacheJob = GlobalScope.launch(a0.b()) {
            cacheDataSpec(dataSpec, listener)
        }
    }
}
