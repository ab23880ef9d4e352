package com.dalnotro.cloner;

import android.app.Application;

/** The program's start: sets up the app-wide holders. */
public class ClonerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.instance = new AppHolder(this);
        AdBannerLoader.sharedLoader = new AdLoader(new AdConfig());
    }
}
