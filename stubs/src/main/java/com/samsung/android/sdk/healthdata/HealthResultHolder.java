/*
 * Stand-in for the pending result of a phone maker's health data SDK (outside SDK, not served here):
 * it hands its result to the listener that is set. Only the members the project calls.
 */
package com.samsung.android.sdk.healthdata;

public class HealthResultHolder {
    private final BaseResult result;

    HealthResultHolder(BaseResult result) {
        this.result = result;
    }

    public void setResultListener(ResultListener listener) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public interface ResultListener {
        void onResult(BaseResult result);
    }

    public static class BaseResult {
    }
}
