/*
 * Client for the AppSet API, built on a shared ApiDescriptor created once in the static
 * initializer. getAppSetIdInfo asks the availability checker about service version 212800000. A
 * result of 0 means the service is available, and the client then runs a task request that
 * requires AppSetFeature.FEATURE. Any other result returns a task that has already failed with
 * status code 17.
 */
package com.dalnotro.cloner;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class AppSetIdClient extends ApiClient implements AppSetIdApiInterface {

    /**
     * Created once when the class loads and passed to the superclass constructor by every
     * instance.
     */
    public static final ApiDescriptor API;

    static {
        ResultConverter converter = new ResultConverter(3);
        ClientKey clientKey = new ClientKey(4);
        API = new ApiDescriptor("AppSet.API", clientKey, converter);
    }

    public final Context appContext;
    public final AvailabilityChecker availabilityChecker;

    public AppSetIdClient(Context context, AvailabilityChecker checker) {
        super(context, AppSetIdClient.API, ApiOptionsDefaults.NO_OPTIONS, ClientOptions.DEFAULT);
        appContext = context;
        availabilityChecker = checker;
    }


    public final ResultFlag getAppSetIdInfo() {
        // Any non-zero result, meaning the service is missing or too old, goes to the failed-task
        // branch instead of calling the API.
        if (availabilityChecker.checkAvailability(appContext, 212800000)
                == 0) {
            TaskRequestBuilder builder = new TaskRequestBuilder();
            builder.features = new Feature[]{AppSetFeature.FEATURE};
            builder.runner = new ResultConverter(this);
            builder.autoResolveMissingFeatures = false;
            builder.methodKey = 27601;
            return doApiCall(0, builder.build());
        } else {
            // Status code 17: the required service version is not available.
            return ResultTasks.forException(new StatusException(new Status(17, null, null, null)));
        }
    }
}
