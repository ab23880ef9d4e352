package com.dalnotro.cloner;

import java.util.ArrayList;
import java.util.List;

/** The app-wide request configuration. */
public final class RequestConfig {
    public final List testDeviceIds = new ArrayList();
    /** The highest ad content rating allowed; "" leaves it unspecified. */
    public String maxAdContentRating = "";
}
