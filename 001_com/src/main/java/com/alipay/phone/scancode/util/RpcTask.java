package com.alipay.phone.scancode.util;

import android.app.Activity;

/**
 * One RPC call of a scan result page: the request runs in the background (doRequest), its answer
 * comes back to the page on the main thread (onResult). The page sets whether a progress dialog
 * shows while it runs, and the RpcAsyncTask that runs it.
 */
public abstract class RpcTask {
    public boolean showProgress = true;
    public RpcAsyncTask asyncTask;

    /**
     * Sends the request and returns the answer; runs in the background.
     */
    public abstract Object doRequest(Object request);

    /**
     * The page the call runs for; its progress dialog and toasts are shown there.
     */
    public abstract Activity getActivity();

    /**
     * The answer of the call, on the main thread; not called when the call failed or the page is
     * gone.
     */
    public abstract void onResult(Object result);
}
