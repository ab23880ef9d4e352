package com.dalnotro.cloner;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.ixdezo.tv.player.vast.cache.CacheProvider;
import com.ixdezo.tv.player.vast.cache.VideoPreloadWorker;

/** The program's start: sets up the app-wide holders and WorkManager's workers. */
public class ClonerApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.instance = new AppHolder(this);
        AdBannerLoader.sharedLoader = new AdLoader(new AdConfig());
    }

    /** WorkManager starts on its first use with this configuration; other workers get the default factory. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
                return workerClassName.equals(VideoPreloadWorker.class.getName())
                        ? new VideoPreloadWorker(context, parameters, new CacheProvider(context)) : null;
            }
        }).build();
    }
}
