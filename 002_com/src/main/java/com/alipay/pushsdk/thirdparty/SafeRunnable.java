/*
 * Runnable whose run calls the subclass's execute and logs any Throwable instead of letting it
 * reach the running thread.
 */
package com.alipay.pushsdk.thirdparty;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class SafeRunnable implements Runnable {

    protected abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable e){
            LoggerFactory.getTraceLogger().error("SafeRunnable", e);
        }
    }
}
