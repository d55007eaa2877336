/*
 * Post-processing that runs after a risk evaluation. It reads the result, action name, parameters
 * and cost time from EdgeRiskServiceImpl's static fields, so those must be filled before it runs.
 * For kcart_call it first re-posts the action, posts the lowercased Wi-Fi BSSID, and logs and
 * clears a cached pattern string. It then logs a result summary. Unless the status is -1, it
 * starts an immediate server sync when needSync is 1, logs the result data and, when enabled, the
 * native error stack.
 */
package com.alipay.edge.impl;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreNativeBridge;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.deviceinfo.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

final class RiskResultHandler
        implements Runnable {
    final EdgeRiskServiceImpl service;

    RiskResultHandler(EdgeRiskServiceImpl service) {
        this.service = service;
    }

    public final void run() {
        if (EdgeRiskServiceImpl.mUa.equals("kcart_call")) {
            this.service.postUserAction("kcart_call", EdgeRiskServiceImpl.mParaMap);
            Map map = new HashMap();
            String wifiBssid = DeviceInfo.getInstance().getWifiBssid(this.service.mContext);
            // A missing BSSID is sent as an empty string, so the map never holds null.
            map.put("wifimacfirst", wifiBssid == null ? "" : wifiBssid.toLowerCase());
            this.service.postUserAction("wifimac", map);
            try {
                String patternData = SecStoreNativeBridge.getCache("RPCLRKey");
                if ((patternData != null) && (CommonUtils.isNotBlank(patternData))) {
                    LogAgent.logPatternData(patternData);
                    // Deleting the entry after logging it means each cached pattern is reported
                    // once.
                    SecStoreNativeBridge.delCache("RPCLRKey");
                }
            } catch (Throwable ignored) {
            }
        }


        EdgeRiskResult er = EdgeRiskServiceImpl.mRiskResult;
        long time = EdgeRiskServiceImpl.mCostTime;
        // The status is logged twice: as main_sub text through ErrorCode and as the raw int.
        String status = ErrorCode.formatStatus(EdgeRiskServiceImpl.mRiskResult.status);
        String result = EdgeRiskServiceImpl.mRiskResult.result;
        String data = EdgeRiskServiceImpl.mRiskResult.sealedData;
        String ua = EdgeRiskServiceImpl.mUa;
        String version = this.service.getEdgeStrategyVersion();
        LogAgent.logRiskResult(status, result, time, data, ua, version, EdgeRiskServiceImpl.mRiskResult.status, "");
        // A status of -1 skips sync and all further logging, so only the summary line above is
        // written.
        if (-1 != er.status) {
            if (1 == er.needSync) {
                LoggerFactory.getTraceLogger().info("t0dbg", "getRiskResult check needSync");
                this.service.syncWithServerNow();
            } else {
                LoggerFactory.getTraceLogger().info("t0dbg", "getRiskResult check notneedSync");
            }
            LogAgent.logResultData(er.data);

            if (Constants.isErrStackEnabled("deepModel")) {
                String errString = EdgeNativeUtil.getAllErrString();
                LoggerFactory.getTraceLogger().info("t0dbg", "getRiskResult  errStack: " + errString);
                if (!errString.isEmpty()) {
                    LogAgent.logErrStack(errString);
                }
            }


        }
    }
}
