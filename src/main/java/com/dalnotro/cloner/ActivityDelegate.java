package com.dalnotro.cloner;

import android.content.res.Resources;

/** The activity that hosts a screen, as the ad code sees it. */
public interface ActivityDelegate {

    Resources getResources();
}
