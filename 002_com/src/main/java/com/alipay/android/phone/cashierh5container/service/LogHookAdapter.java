/*
 * Routes H5 framework log output to the trace logger under the MspH5 tag: messages at debug level,
 * each after re-reading the debug flag, and errors as full stack-trace strings. Both callbacks
 * return true for every input.
 */
package com.alipay.android.phone.cashierh5container.service;

import com.alipay.android.cashier.h5container.framework.app.H5LogHook;
import com.alipay.android.cashier.h5container.framework.helpler.H5Helper;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LogHookAdapter implements H5LogHook {

    final ServiceInitTask task;

    LogHookAdapter(ServiceInitTask task) {
        this.task = task;
    }

    public boolean onMessage(String message) {
        H5Log.initDebugFlag();
        LoggerFactory.getTraceLogger().debug("MspH5", message);
        return true;
    }

    public boolean onError(Throwable throwable) {
        String error = H5Helper.getStackTraceString(throwable);
        LoggerFactory.getTraceLogger().error("MspH5", error);
        return true;
    }

}
