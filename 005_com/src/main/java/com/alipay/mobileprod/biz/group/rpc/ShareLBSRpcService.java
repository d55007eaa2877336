/*
 * Remote interface for three location-sharing operations: open, upload and close. Each takes a
 * ShareLBSReq and returns a BaseResp. Each is bound to its operation name by @OperationType and
 * also carries @CheckLogin.
 */
package com.alipay.mobileprod.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.group.location.ShareLBSReq;
import com.alipay.mobileprod.biz.group.lotpay.res.BaseResp;

public interface ShareLBSRpcService {
    /**
     * 开启首页LBS
     */
    @OperationType("alipay.mobile.group.open")
    @CheckLogin
    BaseResp open(ShareLBSReq req);


    /**
     * 上传坐标
     */
    @OperationType("alipay.mobile.group.upload")
    @CheckLogin
    BaseResp upload(ShareLBSReq req);


    /**
     * 关闭首页LBS
     */
    @OperationType("alipay.mobile.group.close")
    @CheckLogin
    BaseResp close(ShareLBSReq req);
}
