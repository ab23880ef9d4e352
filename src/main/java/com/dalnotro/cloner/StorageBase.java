package com.dalnotro.cloner;

import androidx.lifecycle.MutableLiveData;

/** Base of the storage tasks: each posts its outcome to the main thread through result. */
public abstract class StorageBase {
    public final MutableLiveData<TaskResult> result = new MutableLiveData<>();

    public final void postResult(TaskResult taskResult) {
        result.postValue(taskResult);
    }
}
