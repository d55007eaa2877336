/*
 * Calls the SSO token RPC service to create a token from user, device and app identifiers, and to
 * verify a token carried in an SSOInfo. Verification first fetches a timestamp over HTTP, falling
 * back to the local clock. It then has SecretUtil sign the token, device id, timestamp, IMEI and
 * IMSI, and sends that signature with the request. Both RPC methods wrap the call in a
 * TimeConsumingLogAgent that is started, ended and committed, and both return null on an
 * RpcException.
 */
package com.ali.user.mobile.login.sso;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.ali.user.mobile.login.sso.facade.CreateTaobaoSsoTokenFacade;
import com.ali.user.mobile.login.sso.model.CreateSsoTokenRequest;
import com.ali.user.mobile.login.sso.model.CreateSsoTokenResult;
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
import java.util.Map;

/**
 * SSO跨应用同步
 *
 */
public class SSOFacade {

    private final Context appContext;

    private final CreateTaobaoSsoTokenFacade tokenFacade;

    public SSOFacade(Context context) {
        // Stores the application context rather than the given one; it is reused later for signing
        // and for the app-key lookup.
        this.appContext = context.getApplicationContext();

        // Proxy through which both RPC methods reach the server, built once per SSOFacade.
        tokenFacade = RpcManager.getRpcFactory2(context).getRpcProxy(CreateTaobaoSsoTokenFacade.class, 2);
    }

    // 从服务端获取时间戳，失败时使用本地时间
    private static long fetchServerTime() {
        try {
            String jsonStr = new String(HttpUtil.doHttpRequest("http://api.mtop.example/rest/api2.do?v=*&api=mtop.common.getTimestamp").getResData(), "UTF-8");
            JSONObject object = JSON.parseObject(jsonStr);

            JSONArray retArray = object.getJSONArray("ret");
            // Accepts the response only when the first entry of "ret" equals the success marker;
            // any other body, or a missing or non-positive "t", falls through to the local clock.
            if (retArray != null && "SUCCESS::接口调用成功".equals(retArray.getString(0))) {
                JSONObject dataObject = object.getJSONObject("data");
                Long ts = dataObject.getLong("t");
                if (ts != null && 0 < ts) {
                    return ts;
                }
            }
        } catch (Throwable e) {
            AliUserLog.e("SSOFacade.login", "syncTimeStamp from MTOP exception", e);
        }
        return System.currentTimeMillis();
    }

    private String generateTaobaoDeviceSign(String taobaoSsoToken, String deviceId, String timeStamp, String imei,String imsi) {

        try {
            // Runs SsoLoginUtils setup with the application context before the sign is computed.
            SsoLoginUtils.init(appContext);
            ContextWrapper contextWrapper = new ContextWrapper(appContext);
            // LinkedHashMap keeps the keys in the order SSO, DEV, TIME, IMEI, IMSI as they reach
            // getExternalSign.
            Map<String, String> input = new LinkedHashMap<String, String>();

            input.put("SSO", taobaoSsoToken);
            input.put("DEV", deviceId);
            input.put("TIME", timeStamp);
            // IMEI and IMSI here are read from DeviceInfo; the imei and imsi arguments appear only
            // in the debug message below.
            input.put("IMEI", DeviceInfo.getInstance().getIMEI());
            input.put("IMSI", DeviceInfo.getInstance().getIMSI());

            DataContext dataContext = new DataContext(0, null);
            dataContext.category = 1;
            dataContext.type = 0;
            String appKey = AppInfo.getInstance().getAppKey(appContext);
            // The app key is attached as extra data, encoded with the platform default charset,
            // only when non-empty; otherwise extData stays as the DataContext constructor left it.
            if (!TextUtils.isEmpty(appKey)) {
                dataContext.extData = appKey.getBytes();
            }

            LoggerFactory.getTraceLogger().debug("SSOFacade.login", String.format(
                    "gen taobaoDeviceId , input, taobaoDeviceId:%s, timeStamp:%s, imei:%s, imsi:%s",
                    deviceId, timeStamp, imei, imsi));

            String deviceToken = new SecretUtil(contextWrapper).getExternalSign(input,dataContext);
            AliUserLog.d("SSOFacade.login", "gen taobaoDeviceId success");
            return deviceToken;
        } catch (Throwable t) {
            AliUserLog.e("SSOFacade.login", String.format("taobaoDeviceId fail,taobaoDeviceId:%s,timeStamp:%s", deviceId, timeStamp), t);
            return null;
        }
    }

    /**
     * Builds a CreateSsoTokenRequest from the arguments plus device and app identifiers, adding
     * each SSOInfo's token only when that SSOInfo is non-null. It returns the server result, or
     * null if the server returns nothing or an RpcException occurs; other exceptions propagate to
     * the caller.
     */
    public CreateSsoTokenResult createSsoToken(String userId, String deviceId, String productId, String productVersion, SSOInfo mAlipayData, SSOInfo mTaobaoData) {
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent("event","YWUC-JTTYZH-C27sso","createSsoToken");

        logAgent.logStart()
                .logFacade("alipay.client.createSSoToken");
        try {
            CreateSsoTokenRequest request = new CreateSsoTokenRequest();
            request.userId = userId;
            request.deviceId = deviceId;
            request.productId = productId;
            request.productVersion = productVersion;
            request.imei	= DeviceInfo.getInstance().getIMEI();
            request.imsi	= DeviceInfo.getInstance().getIMSI();
            request.systemType = "android";
            request.did = DeviceInfo.getInstance().getUtDid();
            request.apdid = AppInfo.getInstance().getApdid();
            if(mAlipayData != null){
                request.alipaySsoToken = mAlipayData.ssoToken;
            }
            if(mTaobaoData != null){
                request.taobaoSsoToken = mTaobaoData.ssoToken;
            }
            CreateSsoTokenResult result = tokenFacade.createSsoToken(request);
            // A null result is recorded with a marker in param3 before being returned, so the log
            // tells it apart from an RPC error.
            if (null == result) {
                logAgent.logEnd()
                        .addParam3("CreateSsoTokenResult=null")
                        .commit();
                return result;
            }

            logAgent.logEnd()
                    .addParam3("")
                    .commit();

            return result;
        } catch (RpcException e) {
            AliUserLog.w("SSOFacade.login", e);
            TimeConsumingLogAgent.logRpcException(logAgent,e);
            logAgent.logEnd()
                    .commit();
            return null;
        }
    }

    /**
     * mTaobaoData must be non-null, because its fields are read in the log setup before the try
     * block; a null argument throws NullPointerException to the caller.
     */
    public VerifyTaobaoSsoTokenRes verifyTaobaoSsoToken(SSOInfo mTaobaoData){
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent("event","YWUC-JTTYZH-C27sso","verifyTaobaoSsoToken");

        logAgent.logStart()
                .logFacade("alipay.client.verifyTaobaoSsoToken")
                .addExtParam("info", String.format("%s#%s", mTaobaoData.nickName, mTaobaoData.userId));
        try {
            VerifyTaobaoSsoTokenReq verifyReq = new VerifyTaobaoSsoTokenReq();
            verifyReq.taobaoNick = mTaobaoData.nickName;
            verifyReq.taobaoSSoToken = mTaobaoData.ssoToken;
            // Falls back to an empty device id when AppInfo has no SSO request parameter; the same
            // value is both signed and sent.
            verifyReq.deviceId = AppInfo.getInstance().getSsoRequestParam() == null? "": AppInfo.getInstance().getSsoRequestParam().deviceId;
            // The timestamp is stored in the request before signing, so the signed TIME equals the
            // sent timeStamp.
            verifyReq.timeStamp = String.valueOf(fetchServerTime());
            verifyReq.imei = DeviceInfo.getInstance().getIMEI();
            verifyReq.imsi = DeviceInfo.getInstance().getIMSI();
            // tokenSign may be null if signing failed, and the request is sent anyway.
            verifyReq.tokenSign = generateTaobaoDeviceSign(verifyReq.taobaoSSoToken,verifyReq.deviceId,verifyReq.timeStamp,verifyReq.imei,verifyReq.imsi);
            verifyReq.sdkVersion = AppInfo.getInstance().getSdkVersion();
            verifyReq.productId = AppInfo.getInstance().getProductId();
            verifyReq.productVersion = AppInfo.getInstance().getProductVersion();
            VerifyTaobaoSsoTokenRes result = tokenFacade.verifyTaobaoSsoToken(verifyReq);

            if (null == result) {
                logAgent.logEnd()
                        .addParam3("VerifyTaobaoSsoTokenRes=null")
                        .commit();
                return result;
            }

            logAgent.logEnd()
                    .addParam3(result.resultCode)
                    .commit();

            return result;
        } catch (RpcException e) {
            AliUserLog.w("SSOFacade.login", e);
            TimeConsumingLogAgent.logRpcException(logAgent,e);
            logAgent.logEnd()
                    .commit();
            return null;
        } catch (Throwable e){
            AliUserLog.w("SSOFacade.login", e);
            return null;
        }
    }
}
