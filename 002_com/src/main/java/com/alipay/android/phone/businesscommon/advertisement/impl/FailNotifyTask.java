/*
 * Delivers a failure list to the wrapped client callback, as queued by
 * SpaceInfoCallbackWrapper.onFail.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

import java.util.List;

final class FailNotifyTask implements Runnable{
    final SpaceInfoCallbackWrapper wrapper;
    final List<String> failedList;

    FailNotifyTask(SpaceInfoCallbackWrapper wrapper, List<String> failedList) {
        this.wrapper = wrapper;
        this.failedList = failedList;
    }

    @Override
    public void run() {
        // A client callback that throws is caught and logged, so the exception stops here rather
        // than reaching the executor.
        try {
            AdLog.logDebug("getWrapperCallback onFail:" + failedList);
            wrapper.callBack.onFail(failedList);
        } catch (Exception e) {
            AdLog.logError("getWrapperCallback onFail error:", e);
        }
    }
}
