/*
 * Fetches H5 page URLs over RPC in three layers. The field-based overload builds an H5UrlReq from
 * its arguments and AppInfo. The request-based overload sends it and logs timing and outcome. The
 * callback overload runs the field-based one and passes the result on. All three run on the
 * caller's thread, so the callback form still blocks until the RPC returns.
 */
package com.ali.user.mobile.service.impl;

import android.content.Context;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.BehaviourIdEnum;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.ali.user.mobile.service.BaseBizService;
import com.ali.user.mobile.service.UrlFetchService;
import com.alipay.aliusergw.biz.shared.facade.H5Facade;
import com.alipay.aliusergw.biz.shared.processer.h5.H5UrlReq;
import com.alipay.aliusergw.biz.shared.processer.h5.H5UrlRes;
import com.alipay.mobile.common.rpc.RpcException;

public class UrlFetchServiceImpl extends BaseBizService<H5Facade> implements UrlFetchService {

    public UrlFetchServiceImpl(Context context) {
        super(context);
     }

    @Override
    public H5UrlRes foundH5urls(H5UrlReq h5UrlReq, String ua) {
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(mContext, BehaviourIdEnum.DOCHECK,
                "YWUC-JTTYZH-C29");
        
        // h5UrlReq must be non-null here: its scene is read for the log before the try, so a null
        // request throws outside the RpcException handling.
        logAgent.logStart().logSeedID("foundH5urls").logFacade("ali.user.gw.common.h5url").addExtParam("scene", h5UrlReq.scene);
        
        try {
            H5UrlRes h5UrlRes =  mRpcInterface.foundH5urls(h5UrlReq);

            if(h5UrlRes == null){
                logAgent.logEnd()
                .logStatus("N")
                .logStatusMsg("H5UrlRes=null").commit();
                return h5UrlRes;
            }

            // Only resultStatus 200 logs Y; for example 500 logs N with the message "500". The
            // response token is attached to the record.
            logAgent.logEnd()
                    .logStatus(200 == h5UrlRes.resultStatus? "Y": "N")
                    .logStatusMsg(String.valueOf(h5UrlRes.resultStatus))
                    .logToken(h5UrlRes.token)
                    .commit();

            return h5UrlRes;
        } catch (RpcException e) {
            TimeConsumingLogAgent.logRpcException(logAgent, e);
            logAgent.logEnd().commit();
            throw e;
        }
    }

    @Override
    public H5UrlRes foundH5urls(String logonId, String ua, String scene, String rdsInfo,String loginIdHiddened) {
        H5UrlReq h5UrlReq = new H5UrlReq();
        h5UrlReq.logonId = logonId;
        h5UrlReq.scene = scene;
        h5UrlReq.rdsInfo = rdsInfo;
        h5UrlReq.sdkVersions = AppInfo.getInstance().getSdkVersion();
        h5UrlReq.appKey = AppInfo.getInstance().getAppKey(mContext);
        h5UrlReq.apdId = AppInfo.getInstance().getApdid();
        // appId is fixed to "ALIPAY" for every request, while sdkVersions, appKey, apdId and
        // umidToken come from AppInfo.
        h5UrlReq.appId = "ALIPAY";
        h5UrlReq.umidToken = AppInfo.getInstance().getUmid();
        h5UrlReq.loginIdHiddened = loginIdHiddened;
        return foundH5urls(h5UrlReq, ua);
    }
    
    @Override
    public void foundH5urls(final String logonId, final String ua, final String scene, final String rdsInfo,final String loginIdHiddened, final UrlFetchService.UrlFetchCallback callback) {
        // If this throws RpcException, the callback is never invoked; a null response is still
        // passed to it.
        H5UrlRes h5UrlRes = foundH5urls(logonId, ua, scene, rdsInfo, loginIdHiddened);
        if (null != h5UrlRes) {
            AliUserLog.d("UrlFetchServiceImpl", String.format("h5url结果, code:%s, msg:%s", h5UrlRes.resultStatus, h5UrlRes.memo));
        }
        if (null != callback) {
            callback.onH5Response(h5UrlRes);
        }
    }

}
