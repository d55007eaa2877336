/*
 * Sends batches of log records to LogService through a proxy from the framework's RpcService, and
 * caps how many uploads may run per day. uploadLog first calls isOverLimited, which keeps a
 * counter and a window start time in the "loggingRpcUpload" SharedPreferences and makes uploadLog
 * throw once the cap is passed. Otherwise each RpcLogData is copied into a LogData, the batch is
 * submitted, and the response code and detail are returned as a LogRpcResult.
 */
package com.alipay.mobile.tianyanadapter.logging.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.loggw.model.LogData;
import com.alipay.loggw.model.RequestParam;
import com.alipay.loggw.model.ResponseData;
import com.alipay.loggw.service.LogService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.rpc.LogRpcResult;
import com.alipay.mobile.common.logging.api.rpc.RpcClient;
import com.alipay.mobile.common.logging.api.rpc.RpcLogData;
import com.alipay.mobile.common.logging.api.rpc.RpcLogRequestParam;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志上传模块。
 */
public class UploadRpcClient implements RpcClient {

    public static final String   TAG                = "UploadRpcClient";
    private LogService           logService;
    private SharedPreferences    prefs;
    /**
     * Length of the counting window: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private final long           cleanIntervalMillis    = 24 * 60 * 60 * 1000;

    /**
     * Returns true when this upload should be refused; otherwise it counts the upload. A window
     * older than cleanIntervalMillis restarts at zero, and because the gap is taken with Math.abs,
     * a clock set backwards also restarts it. With the default limit of 50, counts 0 through 50
     * pass and are incremented, so 51 uploads go through and the 52nd is refused. A missing
     * context or any prefs error returns false, letting the upload proceed.
     */
    private boolean isOverLimited() {
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        if (context != null) {
            try {
                prefs = context.getSharedPreferences("loggingRpcUpload", Context.MODE_PRIVATE);
                final long now = System.currentTimeMillis();
                long lastClean = prefs.getLong("loggingRpcUploadTime", 0L);
                int count = prefs.getInt("loggingRpcUploadCount", 0);
                if (Math.abs(now - lastClean) > cleanIntervalMillis) {
                    LoggerFactory.getTraceLogger().info(TAG, "beyond 1 day clean count");
                    // The local count is reset too, so the limit check below sees the new window.
                    prefs.edit().putLong("loggingRpcUploadTime", now).apply();
                    prefs.edit().putInt("loggingRpcUploadCount", 0).apply();
                    count = 0;
                }
                if (count > getUploadLimit()) {
                    LoggerFactory.getTraceLogger().info(TAG, "count > 50 count = " + count);
                    return true;
                } else {
                    prefs.edit().putInt("loggingRpcUploadCount", count + 1).apply();
                    return false;
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
        return false;
    }

    /**
     * 获取最大上传次数的限制
     */
    private static int getUploadLimit() {
        // The cap comes from the LoggingUploadRpcCount key with a default of "50". A value that
        // cannot be parsed falls back to 50.
        int uploadLimitCount = 50;
        String config = TianyanLoggingStatus.getConfigValueByKey("LoggingUploadRpcCount", "50");
        if (!TextUtils.isEmpty(config)) {
            try {
                uploadLimitCount =  Integer.parseInt(config);
            } catch (Throwable e) {

            }
        }
        return uploadLimitCount;
    }

	/** {@inheritDoc} */
	@Override
	public LogRpcResult uploadLog(RpcLogRequestParam request, String applicationId, Bundle basicData) {
		// Returns null when the request or its log list is null. Over the quota, the method throws
		// IllegalStateException instead of returning.
		LogRpcResult rpcResult = null;
		if (request != null) {
			RequestParam requestParam = new RequestParam();
			List<RpcLogData> rpcLogList = request.logs;
			if (rpcLogList != null) {
                // The quota is checked before the proxy lookup, so every request with a log list
                // uses one unit of the daily allowance even if submitLog then fails.
                if (isOverLimited()) {
                    throw new IllegalStateException("isOverLimited");
                }
				logService = ((RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
						.getRpcProxy(LogService.class);
				int size = rpcLogList.size();
				RpcLogData rpcLogData;
				List<LogData> list = new ArrayList<LogData>();

				// Copies only log and bizCode from each entry, keeping list order.
				for (int i = 0; i < size; i++) {
					LogData logData = new LogData();
					rpcLogData = rpcLogList.get(i);
					logData.log = rpcLogData.log;
					logData.bizCode = rpcLogData.bizCode;
					list.add(logData);
				}
				requestParam.logs = list;
				ResponseData responseData = logService.submitLog(requestParam);
				rpcResult = new LogRpcResult();
				rpcResult.respCode = responseData.resultCode;
				rpcResult.errorMsg = responseData.resultDetail;
			}
		}
		return rpcResult;
	}
}
