/*
 * Sends face-login initialization requests to the login gateway in two forms. initFaceLoginV2
 * builds a request from the caller's values, AppInfo and DeviceInfo identifiers and a list of
 * key-value extern params, sends it through the UserFaceLoginFacade proxy from BaseBizService, and
 * records timing and outcome in both a TimeConsumingLogAgent and the monitor logger. initFaceLogin
 * sends a smaller request that carries a count through a separate unifylogin facade proxy, and
 * only debug-logs the result. Both methods read identifiers through the two singleton references
 * the instance keeps.
 */
package com.ali.user.mobile.service.impl;

import android.content.Context;
import android.os.SystemClock;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.info.TidInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.facade.UserFaceLoginFacade;
import com.ali.user.mobile.rpc.vo.mobilegw.login.ExternParams;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginResPb;
import com.ali.user.mobile.service.BaseBizService;
import com.ali.user.mobile.service.UserFaceLoginService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class UserFaceLoginServiceImpl extends BaseBizService<UserFaceLoginFacade> implements UserFaceLoginService {

    /**
     * Singleton references are taken once per instance; each request reads the identifiers through
     * them at call time.
     */
    private final AppInfo         appInfo    = AppInfo.getInstance();
    private final DeviceInfo      deviceInfo = DeviceInfo.getInstance();

    /**
     * The framework creates services with no arguments; this one uses the application context.
     */
    public UserFaceLoginServiceImpl() {
        this(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    public UserFaceLoginServiceImpl(Context context) {
        super(context);
    }

    /**
     * Returns the gateway response, which may be null. An RpcException is logged to both channels
     * and rethrown unchanged; any other exception propagates without either log being committed.
     * version is only logged and is not sent in the request.
     */
    @Override
    public InitFaceLoginResPb initFaceLoginV2(String loginId, String userid, String faceLoginSource, String envJson,
                                              String securityId, String version, String loginSignRequestData, Map verifyBioMeta) {
    	// 人脸登录的信息埋点，方便后续监控
    	TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent("UC-RLSB-150901-16", "initFaceTimeConsume");
    	// Timing starts here, before the request is built, so the measured time includes request
    	// assembly as well as the RPC.
    	logAgent.setAppId("20000189").logStart().logFacade("ali.user.gw.initFaceLoginV2");
    	
    	// 添加管控埋点
    	String appId = "20000189";
        // The case ID, seed name, appId and facade match those given to logAgent, so the two
        // records describe the same call. timeSpan is added only on the non-exception path.
        Map<String, String> monitorMap = new HashMap<String, String>();
        monitorMap.put("behaviourId", "event");
        monitorMap.put("userCaseID", "UC-RLSB-150901-16");
        monitorMap.put("appId", appId);
        monitorMap.put("seedId", "initFaceTimeConsume");
        monitorMap.put("facade", "ali.user.gw.initFaceLoginV2");
        // elapsedRealtime is monotonic, so timeSpan is not affected by wall-clock changes during
        // the call.
        long readStart = SystemClock.elapsedRealtime();
        
        try {
            InitFaceLoginReqPb req = new InitFaceLoginReqPb();
            req.loginId = loginId;
            req.userid = userid;
            req.umidToken = appInfo.getUmid();
            req.apdid = appInfo.getApdid();
            req.productId = appInfo.getProductId();
            req.productVersion = appInfo.getProductVersion();
            req.systemName = "android";
            req.utdid = deviceInfo.getUtDid();
            req.envJson = envJson;
            req.faceLoginSource = faceLoginSource;
            req.securityId = securityId;

            // tid stays null when no TidInfo is available.
            TidInfo tidInfo = appInfo.getTidInfo();
            if (tidInfo != null) {
                req.tid = tidInfo.getMspTid();
            }

            // Extern params go in a fixed order: devKeySet, then bizRequestData, then bioMetaInfo
            // and envData when verifyBioMeta is given. The list therefore holds either 2 or 4
            // entries.
            ExternParams externParams = new ExternParams();
            externParams.key = "devKeySet";
            externParams.value = appInfo.getDeviceKeySet();
            req.externParams = new LinkedList<ExternParams>();
            req.externParams.add(externParams);

            ExternParams requestData = new ExternParams();
            requestData.key = "bizRequestData";
            requestData.value = loginSignRequestData;
            req.externParams.add(requestData);

            // A missing key yields a null value. A non-String value makes the cast throw
            // ClassCastException, which the RpcException catch does not handle.
            if (verifyBioMeta != null) {
                ExternParams param_bioMetaInfo = new ExternParams();
                param_bioMetaInfo.key = "bioMetaInfo";
                param_bioMetaInfo.value = (String) verifyBioMeta.get("bioMetaInfo");
                req.externParams.add(param_bioMetaInfo);

                ExternParams param_envData = new ExternParams();
                param_envData.key = "envData";
                param_envData.value = (String) verifyBioMeta.get("envData");
                req.externParams.add(param_envData);
            } else {
                AliUserLog.w("UserFaceLoginServiceImpl", "verifyParams is null");
            }

            InitFaceLoginResPb res = mRpcInterface.initFaceLoginV2(req);
            
            // 返回成功，进行监控数据的添加操作
            monitorMap.put("timeSpan", String.valueOf(SystemClock.elapsedRealtime() - readStart));
            // Ending the timer before the null check means both outcomes report the same elapsed
            // time.
            logAgent.logEnd();
            // A null response is traced as "N" with no verifyId. Otherwise the success flag
            // selects "Y" or "N", resultStatus becomes the code, and verifyId is attached.
            if (res == null) {
            	logAgent.addParam3("InitFaceLoginResPb=null").commit();
            	LoggerFactory.getMonitorLogger().keyBizTrace("N", "InitFaceLoginResPb=null", null, monitorMap);
            } else {
            	logAgent.addParam1(res.verifyId).addParam3(version).addParam3(String.valueOf(res.resultStatus)).logToken(res.token).commit();
            	LoggerFactory.getMonitorLogger().keyBizTrace(res.success? "Y":"N", String.valueOf(res.resultStatus), res.verifyId, monitorMap);
            }
            return res;
        } catch (RpcException e) {
        	// On failure the monitor map has no timeSpan, and the trace is "E" with the RPC error
        	// code.
        	TimeConsumingLogAgent.logRpcException(logAgent, e);
        	logAgent.logEnd().commit();
        	LoggerFactory.getMonitorLogger().keyBizTrace("E", String.valueOf(e.getCode()), null, monitorMap);
            throw e;
        }
    }

    /**
     * Sends initFaceLogin through the face-login facade of the unified login gateway. An
     * RpcException reaches the caller.
     */
    @Override
    public InitFaceLoginRes initFaceLogin(String loginId, String userid, int count) {
        InitFaceLoginReq initFaceLoginReq = new InitFaceLoginReq();
        initFaceLoginReq.loginId = loginId;
        initFaceLoginReq.userid = userid;
        initFaceLoginReq.umidToken = appInfo.getUmid();
        TidInfo tidInfo = appInfo.getTidInfo();
        if (tidInfo != null) {
            initFaceLoginReq.tid = tidInfo.getMspTid();
        }
        initFaceLoginReq.productId = appInfo.getProductId();
        initFaceLoginReq.productVersion = appInfo.getProductVersion();
        initFaceLoginReq.systemName = "android";
        initFaceLoginReq.apdid = appInfo.getApdid();
        initFaceLoginReq.count = count;
        // This is a different facade interface from the one held in mRpcInterface, so its proxy is
        // fetched from RpcManager's second factory on every call.
        com.alipay.mobileapp.biz.rpc.unifylogin.UserFaceLoginFacade facade = RpcManager.getRpcFactory2(mContext)
                .getRpcProxy(com.alipay.mobileapp.biz.rpc.unifylogin.UserFaceLoginFacade.class);
        InitFaceLoginRes initFaceLoginRes = facade.initFaceLogin(initFaceLoginReq);
        // Unlike initFaceLoginV2, there is no timing or monitor trace here; a null response is
        // returned without logging.
        if (initFaceLoginRes != null) {
            AliUserLog.d("UserFaceLoginServiceImpl", String.format("initFaceLogin result, status:%s, memo:%s",
                    initFaceLoginRes.resultStatus, initFaceLoginRes.memo));
        }
        return initFaceLoginRes;
    }
}
