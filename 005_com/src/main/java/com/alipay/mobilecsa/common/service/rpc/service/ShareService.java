package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.ShareInfoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShareInfoRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.ShareInfoQueryResponse;

/**
 * 分享服务接口
 */
public interface ShareService {
    
    /**
     * 发布我的分享
     * @param shareInfoReq
     */
    @OperationType("alipay.mobilecsa.publishShareInfo")
    @CheckLogin
    @SignCheck
    public BaseRpcResponse publishShareInfo(ShareInfoRequest shareInfoReq);
    
    /**
     * 查询我的分享
     * @param shareInfoReq
     */
    @OperationType("alipay.mobilecsa.queryShareInfo")
    @CheckLogin
    @SignCheck
    public ShareInfoQueryResponse queryShareInfo(ShareInfoQueryRequest shareInfoReq);

}
