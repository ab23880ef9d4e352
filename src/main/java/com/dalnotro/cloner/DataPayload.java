package com.dalnotro.cloner;

import java.util.ArrayList;

/** Data kept in the app: labels with their values and weights. */
public final class DataPayload {
    public final ArrayList labels = new ArrayList();
    public final ArrayList values = new ArrayList();
    public final ArrayList weights = new ArrayList();

    /** A task completed with this data. */
    public ResultFlag loadResult() {
        ResultFlag task = new ResultFlag();
        task.setResult(this);
        return task;
    }
}
