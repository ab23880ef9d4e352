package com.dalnotro.cloner;

import android.content.Context;

import com.google.android.gms.common.api.Status;

/**
 * A client of a Google Play services API. The Play services host that runs the calls is not part
 * of this app, so a call fails with status 17 (API unavailable).
 */
public class ApiClient {
    public final Context context;
    public final ApiDescriptor api;
    public final Object options;
    public final ClientOptions clientOptions;

    public ApiClient(Context context, ApiDescriptor api, Object options, ClientOptions clientOptions) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.clientOptions = clientOptions;
    }

    public ResultFlag doApiCall(int method, TaskRequestBuilder request) {
        return ResultTasks.forException(new StatusException(new Status(17, api.name + " is not available here", null, null)));
    }
}
