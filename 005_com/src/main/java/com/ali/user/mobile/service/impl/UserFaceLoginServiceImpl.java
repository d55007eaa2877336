/*
 * Sends the two face-login RPCs. The AppInfo singleton is fetched once in the constructor and
 * reused by both methods to add product and device identifiers. initFaceLogin wraps its call in a
 * TimeConsumingLogAgent record, which is committed on success, on a null response and on
 * RpcException. queryFaceLogin keeps no timing record and only reports an RpcException to the
 * monitor log before rethrowing it.
 */
package com.ali.user.mobile.service.impl;

import android.content.Context;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.BehaviourIdEnum;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.ali.user.mobile.service.BaseBizService;
import com.ali.user.mobile.service.UserFaceLoginService;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobileapp.biz.rpc.unifylogin.UserFaceLoginFacade;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.QueryFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.QueryFaceLoginRes;

import java.util.List;

public class UserFaceLoginServiceImpl extends BaseBizService<UserFaceLoginFacade> implements UserFaceLoginService{
    
    /**
     * Cached AppInfo singleton, set once in the constructor.
     */
    private AppInfo appInfo;

	public UserFaceLoginServiceImpl(Context context) {
	    super(context);
		appInfo = AppInfo.getInstance();
	}

	@Override
	public InitFaceLoginRes initFaceLogin(String loginId, String userid, int count) {
        // Started before the try, so the timing includes building the request.
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(mContext, BehaviourIdEnum.DOCHECK,
                "YWUC-JTTYZH-C29");
        logAgent.logStart().logSeedID("initFaceLogin").logFacade("ali.user.gw.initFaceLogin");

	    try {
	    	InitFaceLoginReq initFaceLoginReq = new InitFaceLoginReq();
	        initFaceLoginReq.loginId = loginId;
	        initFaceLoginReq.userid = userid;
	        initFaceLoginReq.umidToken = appInfo.getUmid();
	        initFaceLoginReq.tid = appInfo.getMspTid();
	        initFaceLoginReq.productId = appInfo.getProductId();
	        initFaceLoginReq.productVersion = appInfo.getProductVersion();
	        // systemName is always "android", and count is passed through unchanged.
	        initFaceLoginReq.systemName = "android";
	        initFaceLoginReq.apdid = appInfo.getApdid();
	        initFaceLoginReq.count = count;
	        
	        InitFaceLoginRes initFaceLoginRes = mRpcInterface.initFaceLogin(initFaceLoginReq);
	        // A null response is logged as N and returned as null.
	        if(initFaceLoginRes == null){
                logAgent.logEnd()
                .logStatus("N")
                .logStatusMsg("InitFaceLoginRes=null").commit();
                return initFaceLoginRes;
            }

            // Y or N follows the success flag, while resultStatus is only recorded as the message,
            // along with the response token.
            logAgent.logEnd()
                    .logStatus(initFaceLoginRes.success ? "Y": "N")
                    .logStatusMsg(String.valueOf(initFaceLoginRes.resultStatus))
                    .logToken(initFaceLoginRes.token)
                    .commit();
	        
	        return initFaceLoginRes;
	    }catch(RpcException rpcE){
            TimeConsumingLogAgent.logRpcException(logAgent, rpcE);
            logAgent.logEnd().commit();
            throw rpcE;
        }
	}

	@Override
	public QueryFaceLoginRes queryFaceLogin(List<String> userIdLists) {
	    try{
    	    QueryFaceLoginReq queryFaceLoginReq = new QueryFaceLoginReq();
    	    // The id list is passed on as given; empty or null lists are not checked here.
    	    queryFaceLoginReq.userIdLists = userIdLists;
    	    queryFaceLoginReq.productId = appInfo.getProductId();
            queryFaceLoginReq.productVersion = appInfo.getProductVersion();
            queryFaceLoginReq.sdkVersion = appInfo.getSdkVersion();
	        return mRpcInterface.queryFaceLogin(queryFaceLoginReq);
	    }catch(RpcException rpcE){
	        // Only failures are reported, to the monitor log; successful queries are neither timed
	        // nor logged.
	        AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, rpcE);
	        throw rpcE;
	    }
	}

}
