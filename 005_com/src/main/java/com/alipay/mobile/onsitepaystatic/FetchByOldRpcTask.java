/*
 * Runnable that passes its stored callback to ConfigUtilBiz.fetchConfig when run by
 * BackgroundExecutor.
 */
package com.alipay.mobile.onsitepaystatic;

class FetchByOldRpcTask implements Runnable{

    private final ConfigUtilBiz.OnFatchDone cb;

    FetchByOldRpcTask(ConfigUtilBiz.OnFatchDone cb) {
        this.cb = cb;
    }

    @Override
    public void run() {
        ConfigUtilBiz.fetchConfig(cb);
    }
}
