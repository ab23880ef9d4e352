package com.dalnotro.cloner;

import com.google.android.gms.common.api.Status;

/**
 * A failed API call, carrying the status it ended with.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super("Status code " + status.statusCode);
        this.status = status;
    }
}
