/*
 * Runs the SSO token RPCs: creating a token, and verifying an SSO token of either kind through
 * verifySSoToken or verifyTaobaoSsoToken. The constructor keeps the application context and one
 * RPC proxy, and every public method calls through that proxy. Each public method fills a request
 * from its arguments and the DeviceInfo and AppInfo singletons, and times the call with a
 * TimeConsumingLogAgent. It returns the response, or null when the response is null or an
 * RpcException is thrown. verifyTaobaoSsoToken also fetches a server timestamp and signs the token
 * fields locally before it sends the request.
 */
package com.ali.user.mobile.login.sso;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.BehaviourIdEnum;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.ali.user.mobile.login.sso.facade.CreateTaobaoSsoTokenFacade;
import com.ali.user.mobile.login.sso.model.CreateSsoTokenRequest;
import com.ali.user.mobile.login.sso.model.CreateSsoTokenResult;
import com.ali.user.mobile.login.sso.model.VerifySsoTokenRequest;
import com.ali.user.mobile.login.sso.model.VerifySsoTokenResult;
import com.ali.user.mobile.login.sso.model.VerifyTaobaoSsoTokenReq;
import com.ali.user.mobile.login.sso.model.VerifyTaobaoSsoTokenRes;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.util.HttpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.encryption.SsoLoginUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.taobao.securityjni.SecretUtil;
import com.taobao.securityjni.tools.DataContext;

import java.util.LinkedHashMap;

public class SSOFacade {

    /**
     * The application context taken in the constructor; signing and the log agents use it later.
     */
    private Context appContext;
    private CreateTaobaoSsoTokenFacade tokenFacade;

    public SSOFacade(Context context) {
        this.appContext = context.getApplicationContext();
        // Only RpcException thrown by calls on this proxy is caught by the methods below; any
        // other exception reaches the caller.
        this.tokenFacade = RpcManager.getRpcFactory2(context).getRpcProxy(CreateTaobaoSsoTokenFacade.class, 2);
    }

    /**
     * 1. fetch timestamp
     */
    private static long fetchServerTimestamp() {
        // Calls the remote timestamp API over HTTP and parses the body as UTF-8 JSON. Any
        // throwable, such as a null body or a missing data object, falls through to the local
        // clock at the end.
        try {
            JSONObject jsonObject = JSON.parseObject(new String(HttpUtil
                .doHttpRequest("http://api.example/rest/api2.do?v=*&api=mtop.common.getTimestamp")
                .getResData(), "UTF-8"));
            JSONArray jsonArray = jsonObject.getJSONArray("ret");
            // The reply counts only if the first entry of the ret array equals the expected
            // success marker; otherwise the local clock is used and data is never read.
            if (jsonArray == null || !"SUCCESS::接口调用成功".equals(jsonArray.getString(0))) {
                return System.currentTimeMillis();
            }

            JSONObject jsonData = jsonObject.getJSONObject("data");
            Long timeMillis = jsonData.getLong("t");
            // A missing or non-positive t also falls back, so t = 0 yields
            // System.currentTimeMillis(). The fallback is in milliseconds, while
            // DefaultSsoRemoteRequestParam.getServerTime gives seconds.
            if (timeMillis != null && 0 < timeMillis) {
                return timeMillis;
            }

        } catch (Throwable e) {
            AliUserLog.e("SSOFacade.login", "syncTimeStamp from MTOP exception", e);
        }
        return System.currentTimeMillis();
    }

    /**
     * 2. sign the taobao sso token parameters
     */
    private String generateTaobaoDeviceId(String taobaoSsoToken, String deviceId, String timeStamp, String imei,
                                          String imsi) {
        // Stays null if any step below throws, and null is then returned with only an error log as
        // the trace.
        String taobaoDeviceId = null;
        try {
            SsoLoginUtils.init(appContext);
            Context context = new ContextWrapper(appContext);

            // LinkedHashMap hands the entries to getExternalSign in insertion order: SSO, DEV,
            // TIME, IMEI, IMSI. The IMEI and IMSI values here are read from DeviceInfo.
            LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
            parameters.put("SSO", taobaoSsoToken);
            parameters.put("DEV", deviceId);
            parameters.put("TIME", timeStamp);
            parameters.put("IMEI", DeviceInfo.getInstance().getIMEI());
            parameters.put("IMSI", DeviceInfo.getInstance().getIMSI());

            DataContext dataContext = new DataContext(0, null);
            dataContext.category = 1;
            dataContext.type = 0;
            String appkey = AppInfo.getInstance().getAppKey(appContext);
            // The app key goes in as extData only when it is non-empty; otherwise extData keeps
            // the value that DataContext(0, null) gave it.
            if (!TextUtils.isEmpty(appkey)) {
                dataContext.extData = appkey.getBytes();
            }
            SecretUtil secretUtil = new SecretUtil(context);
            LoggerFactory.getTraceLogger().debug(
                "SSOFacade.login",
                String.format(
                    "gen taobaoDeviceId , input, taobaoDeviceId:%s, timeStamp:%s, imei:%s, imsi:%s",
                    deviceId, timeStamp, imei, imsi));
            // verifyTaobaoSsoToken sends this signature as tokenSign.
            taobaoDeviceId = secretUtil.getExternalSign(parameters, dataContext);
            AliUserLog.d("SSOFacade.login", "gen taobaoDeviceId success");
        } catch (Throwable t) {
            AliUserLog.e("SSOFacade.login",
                String.format("taobaoDeviceId fail,taobaoDeviceId:%s,timeStamp:%s",
                    deviceId, timeStamp), t);

        }
        return taobaoDeviceId;
    }

    /**
     * Either SSOInfo may be null, and its token is copied only when it is present. The method
     * returns null both for a null response and for an RpcException, so callers must check for
     * null before reading success.
     */
    public CreateSsoTokenResult createSsoToken(String userId, String deviceId, String productId, String productVersion,
                                               SSOInfo aliSSOInfo, SSOInfo taobaoSSOInfo) {
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(appContext, BehaviourIdEnum.LOGIN,
            "YWUC-JTTYZH-C27sso");
        logAgent.logStart().logSeedID("createSsoToken").logFacade("alipay.client.createSSoToken");
        try {
            CreateSsoTokenRequest req = new CreateSsoTokenRequest();
            req.userId = userId;
            req.deviceId = deviceId;
            req.productId = productId;
            req.productVersion = productVersion;
            req.imei = DeviceInfo.getInstance().getIMEI();
            req.imsi = DeviceInfo.getInstance().getIMSI();
            req.systemType = "android";
            req.did = DeviceInfo.getInstance().getUtDid();
            if (aliSSOInfo != null) {
                req.alipaySsoToken = aliSSOInfo.ssoToken;
            }
            if (taobaoSSOInfo != null) {
                req.taobaoSsoToken = taobaoSSOInfo.ssoToken;
            }
            CreateSsoTokenResult res = tokenFacade.createSsoToken(req);

            if (null == res) {
                logAgent.logEnd().logStatus("N").logStatusMsg("CreateSsoTokenResult=null").commit();
                return res;
            }

            // The status is Y or N from res.success, with an empty message.
            logAgent.logEnd().logStatus(res.success ? "Y" : "N").logStatusMsg("").commit();
            return res;
        } catch (RpcException e) {
            TimeConsumingLogAgent.logRpcException(logAgent, e);
            logAgent.logEnd().commit();
            return null;
        }
    }

    /**
     * 调用服务端接口，验证SSO登录态
     */
    public VerifySsoTokenResult verifySSoToken(SSOInfo ssoInfo) {
        // ssoInfo must be non-null, because it is dereferenced here, outside the try. Its nickName
        // becomes the loginId and its ssoToken the token sent in the request.
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(appContext, BehaviourIdEnum.LOGIN,
            "YWUC-JTTYZH-C27sso");
        logAgent.logStart().logSeedID("verifySSoToken").logFacade("alipay.client.verifySSoToken")
            .addExtParam("info", String.format("%s#%s", ssoInfo.nickName, ssoInfo.userId));
        try {
            VerifySsoTokenRequest req = new VerifySsoTokenRequest();
            req.loginId = ssoInfo.nickName;
            req.alipaySsoToken = ssoInfo.ssoToken;
            req.did = DeviceInfo.getInstance().getUtDid();
            req.productId = AppInfo.getInstance().getProductId();
            req.productVersion = AppInfo.getInstance().getProductVersion();
            req.systemType = "android";
            VerifySsoTokenResult res = tokenFacade.verifySsoToken(req);
            if (null == res) {
                logAgent.logEnd().logStatus("N").logStatusMsg("VerifySsoTokenResult=null").commit();
                return res;
            }
            // The server's resultCode is recorded as the log message, so failures can be told
            // apart in the logs.
            logAgent.logEnd().logStatus(res.success ? "Y" : "N").logStatusMsg(res.resultCode).commit();
            return res;
        } catch (RpcException e) {
            TimeConsumingLogAgent.logRpcException(logAgent, e);
            logAgent.logEnd().commit();
            return null;
        }
    }

    /**
     * Like verifySSoToken, this needs a non-null argument, since it is dereferenced before the
     * try, and it returns null on a null response or an RpcException.
     */
    public VerifyTaobaoSsoTokenRes verifyTaobaoSsoToken(SSOInfo taobaoSSoInfo) {
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(appContext, BehaviourIdEnum.LOGIN,
            "YWUC-JTTYZH-C27sso");
        logAgent.logStart().logSeedID("verifyTaobaoSsoToken").logFacade("alipay.client.verifyTaobaoSsoToken")
            .addExtParam("info", String.format("%s#%s", taobaoSSoInfo.nickName, taobaoSSoInfo.userId));
        try {
            VerifyTaobaoSsoTokenReq req = new VerifyTaobaoSsoTokenReq();
            req.taobaoNick = taobaoSSoInfo.nickName;
            req.taobaoSSoToken = taobaoSSoInfo.ssoToken;
            // An empty string, not null, is sent when AppInfo holds no SsoRequestParam.
            req.deviceId = AppInfo.getInstance().getSsoRequestParam() == null ? ""
                : AppInfo.getInstance().getSsoRequestParam().deviceId;
            // The timestamp comes from the server when it can be fetched and from the local clock
            // otherwise, so it may come from either clock.
            req.timeStamp = String.valueOf(fetchServerTimestamp());
            req.imei = DeviceInfo.getInstance().getIMEI();
            req.imsi = DeviceInfo.getInstance().getIMSI();
            // This must follow the assignments above, because the signature is built from
            // req.taobaoSSoToken, req.deviceId and req.timeStamp. If signing fails, tokenSign
            // stays null and the request is still sent.
            req.tokenSign = generateTaobaoDeviceId(req.taobaoSSoToken, req.deviceId, req.timeStamp, req.imei, req.imsi);
            req.sdkVersion = AppInfo.getInstance().getSdkVersion();
            req.productId = AppInfo.getInstance().getProductId();
            req.productVersion = AppInfo.getInstance().getProductVersion();
            VerifyTaobaoSsoTokenRes res = tokenFacade.verifyTaobaoSsoToken(req);
            if (null == res) {
                logAgent.logEnd().logStatus("N").logStatusMsg("VerifyTaobaoSsoTokenRes=null").commit();
                return res;
            }

            logAgent.logEnd().logStatus(res.success ? "Y" : "N").logStatusMsg(res.resultCode).commit();
            return res;
        } catch (RpcException e) {
            TimeConsumingLogAgent.logRpcException(logAgent, e);
            logAgent.logEnd().commit();
            return null;
        }
    }
}
