/*
 * Builds an H5 URL request from the caller's arguments and from app and device identifiers held by
 * the AppInfo singleton, sends it through the H5Facade proxy inherited from BaseBizService, and
 * returns the response. The callback overload runs the same blocking call on the caller's thread
 * and then hands the result to the callback.
 */
package com.ali.user.mobile.service.impl;

import android.content.Context;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.TidInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.facade.H5Facade;
import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlReq;
import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlRes;
import com.ali.user.mobile.service.BaseBizService;
import com.ali.user.mobile.service.UrlFetchService;

/**
 * H5 Url相关操作的服务实现类
 */
public class UrlFetchServiceImpl extends BaseBizService<H5Facade> implements UrlFetchService {

    public UrlFetchServiceImpl(Context context) {
        super(context);
    }

    @Override
    public H5UrlRes foundH5urls(String logonId, String tid, String scene, String rdsInfo, String loginIdHiddened) {
        H5UrlReq req = new H5UrlReq();
        req.logonId = logonId;
        req.scene = scene;
        req.rdsInfo = rdsInfo;
        req.sdkVersions = AppInfo.getInstance().getSdkVersion();
        req.appKey = AppInfo.getInstance().getAppKey(mContext);
        req.apdId = AppInfo.getInstance().getApdid();
        req.devKeySet = AppInfo.getInstance().getDeviceKeySet();
        req.appId = "ALIPAY";
        req.umidToken = AppInfo.getInstance().getUmid();
        req.loginIdHiddened = loginIdHiddened;
        req.productId = AppInfo.getInstance().getProductId();
        req.productVersion = AppInfo.getInstance().getProductVersion();
        // walletTid stays unset when no TidInfo is available, so the request is still sent without
        // it.
        TidInfo tidInfo = AppInfo.getInstance().getTidInfo();
        if (tidInfo != null) {
            req.walletTid = tidInfo.getMspTid();
        }
        H5UrlRes res = mRpcInterface.foundH5urls(req);
        // A null response is returned as is, without a log line.
        if (res != null) {
            AliUserLog.d(UrlFetchServiceImpl.class.getSimpleName(), String.format("h5url result, code:%s, msg:%s", res.resultStatus, res.memo));
        }
        return res;
    }

    @Override
    public void foundH5urls(final String logonId, final String ua, final String scene, final String rdsInfo,final String loginIdHiddened, final UrlFetchService.UrlFetchCallback callback) {
        // The second argument is passed in the tid position. The call blocks until the RPC
        // returns, and the callback then receives the response, which may be null.
        H5UrlRes h5UrlRes = foundH5urls(logonId, ua, scene, rdsInfo, loginIdHiddened);
        if (null != callback) {
            callback.onH5Response(h5UrlRes);
        }
    }
}
