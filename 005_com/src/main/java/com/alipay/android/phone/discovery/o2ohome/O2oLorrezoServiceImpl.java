/*
 * Reports the current area code by reading the ad code from the CurAreaCodeMgr singleton, writing
 * it to the trace log and returning it unchanged.
 */
package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class O2oLorrezoServiceImpl extends com.alipay.android.phone.discovery.o2ohome.service.O2oLorrezoServiceImpl {
    private static String TAG = "O2oKoubeiService";

    public String getCurAreaCode() {
        String adCode = CurAreaCodeMgr.getInstance().getAdCode();
        LoggerFactory.getTraceLogger().debug(TAG, "current adCode: " + adCode);
        return adCode;
    }
}
