/*
 * Runnable that sends one wear-device request to the cashier backend over the PB v1 channel and
 * reports the outcome through a WearDeviceCallback. It builds a JSON body from the session, its
 * stored value, the biz params and the SecDataModel, then wraps it with fixed namespace and api
 * fields, the device IMEI and an mspParam header. After the transport call it stores the
 * response's mspParam and the new session. The bicResult or vpResult object is then passed to
 * onProcessSuccess or onProcessFailed.
 */
package com.alipay.mobile.phonecashier.service;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.app.plugin.manager.PluginManager;
import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.trans.ReqData;
import com.alipay.android.app.trans.config.RequestChannel;
import com.alipay.android.app.trans.config.RequestConfig;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.framework.service.ext.phonecashier.SecDataModel;
import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceErrorCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class WearDeviceRequestTask
    implements Runnable
{
    /**
     * Passed through to fillCommonReqeustModel, which decides its effect.
     */
    final boolean reset;
    /**
     * Passed to loadSession before the request and to saveSession, with the server's new session,
     * after a successful reply.
     */
    final String session;
    final String bizParam;
    final SecDataModel model;
    final Context context;
    final WearDeviceCallback callback;
    final PhoneCashierWearDeviceServiceImp service;

    WearDeviceRequestTask(PhoneCashierWearDeviceServiceImp pcwdsi, WearDeviceCallback wearDeviceCallback, String session1, Context context1, 
            String bizParam1, SecDataModel secDataModel, boolean flag)
    {
        service = pcwdsi;
        callback = wearDeviceCallback;
        session = session1;
        context = context1;
        bizParam = bizParam1;
        model = secDataModel;
        reset = flag;
    }

    public final void run()
    {
        // With no callback nothing is done, since there is nowhere to report a result.
        if (callback != null)
        {
            // When isToopQuickPay is true, the request is refused up front with SYS_ERROR and no
            // network call.
            if (PhoneCashierWearDeviceServiceImp.isToopQuickPay())
            {
                LogUtils.record(1, "phonecashier", "PhoneCashierWearDeviceServiceImp.requestData", "wwdc::\u5f53\u524d\u9876\u7aef\u662f\u5feb\u6377\u670d\u52a1\uff0c\u64cd\u4f5c\u88ab\u5f3a\u5236\u53d6\u6d88!");
                callback.onProcessFailed(WearDeviceErrorCode.SYS_ERROR, "\u64cd\u4f5c\u88ab\u53d6\u6d88\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5(we03)", null);
            } else
            {
                JSONObject jsonobject = new JSONObject();
                // s is the stored value for this session, handed to fillCommonReqeustModel with
                // the session itself.
                String s = PhoneCashierWearDeviceServiceImp.loadSession(session);
                try
                {
                    // Any error while building the body is reported as SYS_ERROR and ends the
                    // task.
                    PhoneCashierWearDeviceServiceImp.fillCommonReqeustModel(context, jsonobject, session, s, bizParam, model, reset);
                }
                catch(Throwable throwable)
                {
                    LogUtils.record(1, "phonecashier", "PhoneCashierWearDeviceServiceImp.fillCommonReqeustModel", throwable.getMessage());
                    callback.onProcessFailed(WearDeviceErrorCode.SYS_ERROR, "\u64cd\u4f5c\u88ab\u53d6\u6d88\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5(we03)", null);
                    return;
                }
                HashMap hashmap = new HashMap();
                // The same helper is called with false here and with the response's mspParam and
                // true below; the flag picks its mode.
                hashmap.put("mspParam", PhoneCashierWearDeviceServiceImp.mspParamHeaderOp(context, "", false));
                hashmap.put("namespace", "com.alipay.mobilecashier");
                hashmap.put("api_name", "com.alipay.quickpay");
                hashmap.put("api_version", "5.4.0");
                hashmap.put("imei", DeviceInfo.getInstance(context).getImei());
                hashmap.put("params", jsonobject.toString());
                Map responseMap;
                try
                {
                    LogUtils.record(1, "phonecashier", "PhoneCashierWearDeviceServiceImp.requestData", (new StringBuilder("wwdc::")).append(hashmap).toString());
                    ReqData reqData = new ReqData(hashmap);
                    RequestConfig requestConfig = new RequestConfig(RequestChannel.PB_V1_CASHIER);
                    // resData is cast to a Map of string fields; any transport or cast error is
                    // sent to the monitor logger and reported as NET_ERROR.
                    responseMap = (Map) PluginManager.getTransport().requestByPbv1(reqData, requestConfig).resData;
                }
                catch(Throwable throwable)
                {
                    LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, throwable);
                    callback.onProcessFailed(WearDeviceErrorCode.NET_ERROR, "\u4eba\u6c14\u592a\u65fa\u5566\uff0c\u7a0d\u5019\u518d\u8bd5\u8bd5", null);
                    LogUtils.printExceptionStackTrace(throwable);
                    return;
                }
                String mspParam = (String)responseMap.get("mspParam");
                // A missing or empty mspParam in the response leaves the header state untouched.
                if (!TextUtils.isEmpty(mspParam))
                {
                    PhoneCashierWearDeviceServiceImp.mspParamHeaderOp(context, mspParam, true);
                }
                try
                {
                    // The response's params field is itself a JSON string and is parsed again
                    // here.
                    JSONObject resultJson = new JSONObject((String)responseMap.get("params"));
                    String success = resultJson.optString("success", "");
                    String msg = resultJson.optString("msg");
                    // Only the exact string "true" counts as success; a missing field defaults to
                    // "" and takes the failure branch.
                    if (success.equals("true"))
                    {
                        String newSession = resultJson.optString("session");
                        // The session is saved before the result object is checked, so it is
                        // updated even when the outcome below is a failure.
                        PhoneCashierWearDeviceServiceImp.saveSession(session, newSession);
                        // the result payload comes either as bicResult or as vpResult
                        JSONObject result = resultJson.optJSONObject("bicResult");
                        if (result == null)
                        {
                            result = resultJson.optJSONObject("vpResult");
                        }
                        // A success reply carrying neither result object is reported as SYS_ERROR.
                        if (result == null)
                        {
                            callback.onProcessFailed(WearDeviceErrorCode.SYS_ERROR, "\u4eba\u6c14\u592a\u65fa\u5566\uff0c\u7a0d\u5019\u518d\u8bd5\u8bd5", null);
                        } else if ("true".equals(result.optString("forceOver", "false")))
                        {
                            String errorMsg = result.optString("bizErroMsg", "\u4eba\u6c14\u592a\u65fa\u5566\uff0c\u7a0d\u5019\u518d\u8bd5\u8bd5");
                            callback.onProcessFailed(WearDeviceErrorCode.FORCE_QUIT, errorMsg, result);
                        } else
                        {
                            callback.onProcessSuccess(result);
                        }
                    } else
                    {
                        String errorMsg;
                        // A blank msg falls back to the fixed message.
                        if (TextUtils.isEmpty(msg))
                        {
                            errorMsg = "\u4eba\u6c14\u592a\u65fa\u5566\uff0c\u7a0d\u5019\u518d\u8bd5\u8bd5";
                        } else
                        {
                            errorMsg = msg;
                        }
                        JSONObject result = resultJson.optJSONObject("bicResult");
                        if (result == null)
                        {
                            result = resultJson.optJSONObject("vpResult");
                        }
                        // The server's errorCode string is mapped by convertErrorString; the
                        // result object passed along may be null.
                        WearDeviceErrorCode errorCode = WearDeviceErrorCode.convertErrorString(resultJson.optString("errorCode"));
                        callback.onProcessFailed(errorCode, errorMsg, result);
                    }
                }
                catch(Exception exception)
                {
                    // A malformed params string is logged and reported as SYS_ERROR.
                    LogUtils.printExceptionStackTrace(exception);
                    callback.onProcessFailed(WearDeviceErrorCode.SYS_ERROR, "\u4eba\u6c14\u592a\u65fa\u5566\uff0c\u7a0d\u5019\u518d\u8bd5\u8bd5", null);
                }
            }
        }
    }
}
