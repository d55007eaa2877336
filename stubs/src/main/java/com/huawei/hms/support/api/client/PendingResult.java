/*
 * Stand-in for a phone maker's push SDK (outside SDK; its push service is not on this device and
 * its push server is not reached here). Only the members the project calls.
 */
package com.huawei.hms.support.api.client;

/** A result that is already there: the callback gets it at once. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
