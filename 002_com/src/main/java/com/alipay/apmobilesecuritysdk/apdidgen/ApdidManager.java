package com.alipay.apmobilesecuritysdk.apdidgen;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.rpc.util.DeviceDataReponseModel;
import com.alipay.apmobilesecuritysdk.storage.DeviceIDSafeStoreCache;
import com.alipay.apmobilesecuritysdk.storage.TokenStorage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.tscenter.biz.rpc.pb.DeviceDataReportPBService;
import com.alipay.tscenter.biz.rpc.pb.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.pb.result.DeviceDataReportResult;

import org.json.JSONObject;

import java.util.Map;

/**
 * Gets the device id (apdid) and the apdid token of the app named in the parameters ("appName",
 * "appKeyClient"; a blank name is the wallet itself) from the server: it reports the device data
 * (the parameters, as a JSON text) through
 * the RPC service, and keeps the answer's apdid and token in TokenStorage and, with the local
 * store switch on, in the safe store and the cache. No field of the report names the key index, so it
 * is not sent; the request's rpcVersion stays empty (the project gives no value for it).
 */
public class ApdidManager {
    public static final int SUCCESS = 0;
    /** The one code of every failure; the project gives no value, so 1 is chosen here. */
    public static final int ERROR_GENERATE = 1;

    public static int initApdid(Context context, Map params, int vKeySecretIndex) {
        if (context == null) {
            return ERROR_GENERATE;
        }
        String appName = TokenStorage.normalizeAppName(CommonUtils.getStringFromMap(params, "appName", ""));
        try {
            synchronized (ApdidManager.class) {
                JSONObject deviceData = new JSONObject(params);
                DeviceDataReportRequest request = new DeviceDataReportRequest();
                request.deviceData = deviceData.toString();
                RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(RpcService.class.getName());
                DeviceDataReportResult result = rpcService.getRpcProxy(DeviceDataReportPBService.class).reportStaticData(request);
                if (!Boolean.TRUE.equals(result.success) || CommonUtils.isBlank(result.apdid) || CommonUtils.isBlank(result.token)) {
                    LoggerFactory.getTraceLogger().error("APSecuritySdk", "initApdid report fail, resultCode " + result.resultCode);
                    return ERROR_GENERATE;
                }
                String apdid = result.apdid;
                String apdidToken = result.token;
                TokenStorage.saveApdid(context, apdid);
                TokenStorage.saveToken(context, appName, apdidToken);
                DeviceDataReponseModel model = new DeviceDataReponseModel();
                model.apdid = apdid;
                model.apdidToken = apdidToken;
                DeviceIDSafeStoreCache.saveDeviceData(appName, model);
                LoggerFactory.getTraceLogger().info("APSecuritySdk", "initApdid appName " + appName + " apdid " + apdid);
                return SUCCESS;
            }
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error("APSecuritySdk", "initApdid report fail " + e.toString());
            return ERROR_GENERATE;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("APSecuritySdk", "initApdid fail " + t.toString());
            return ERROR_GENERATE;
        }
    }
}
