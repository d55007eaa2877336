/*
 * Runnable that, when executed, calls ConfigUtilBiz.fetchConfig with the callback captured at
 * construction.
 */
package com.alipay.mobile.onsitepaystatic;

final class ConfigFetchTask implements Runnable {
    final ConfigUtilBiz.OnFatchDone callback;

    ConfigFetchTask(ConfigUtilBiz.OnFatchDone onfatchdone) {
        callback = onfatchdone;
    }

    public final void run() {
        ConfigUtilBiz.fetchConfig(callback);
    }
}
