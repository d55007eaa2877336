/*
 * Reports one engine start-up timeout count to the monitor logger under BIZ_GLOBALSEARCH, with no
 * parameters.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class EngineInitTimeoutTask implements Runnable {
    public void run() {
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_GLOBALSEARCH", "BIZ_GLOBALSEARCH_ENGINE_INIT_TIME_OUT", "1", null);
    }
}
