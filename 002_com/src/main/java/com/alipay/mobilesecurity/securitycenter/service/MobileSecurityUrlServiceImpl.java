/*
 * Builds a security-center request from the caller's two login ids plus identifiers read from the
 * AppInfo singleton, then sends it through the inherited RPC proxy. The mRpcInterface field comes
 * from BaseBizService and is cast to SecurityCenterCheckFacade, so it must implement that facade
 * or the call fails with a ClassCastException.
 */
package com.alipay.mobilesecurity.securitycenter.service;

import android.content.Context;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.TidInfo;
import com.ali.user.mobile.service.BaseBizService;
import com.alipay.mobilesecurity.securitycenter.pb.SecurityCenterCheckFacade;
import com.alipay.mobilesecurity.securitycenter.pb.SecurityMedPackRequestPb;
import com.alipay.mobilesecurity.securitycenter.pb.SecurityMedPackResponsePb;

public class MobileSecurityUrlServiceImpl extends BaseBizService implements MobileSecurityUrlService {
    public MobileSecurityUrlServiceImpl(Context context) {
        super(context);
    }

    @Override
    public SecurityMedPackResponsePb getUrl(String loginId, String maskLoginId) {
        SecurityMedPackRequestPb requestPb = new SecurityMedPackRequestPb();
        requestPb.loginId = loginId;
        requestPb.maskLoginId = maskLoginId;
        TidInfo tidInfo = AppInfo.getInstance().getTidInfo();
        // tid stays unset when AppInfo has no TidInfo; the other fields are copied without null
        // checks.
        if(tidInfo != null){
            requestPb.tid = tidInfo.getMspTid();
        }
        requestPb.apdid = AppInfo.getInstance().getApdid();
        requestPb.umidToken = AppInfo.getInstance().getUmid();
        requestPb.appKey = AppInfo.getInstance().getAppKey(mContext);
        requestPb.appVersion = AppInfo.getInstance().getProductVersion();
        return ((SecurityCenterCheckFacade) mRpcInterface).queryMedPack(requestPb);
    }
}
