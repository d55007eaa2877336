/*
 * Single RPC call taking an ActivityInviteReq and returning a BaseRpcResponse.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.request.ActivityInviteReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

/**
 * 拉人入群接口
 */
public interface ActivityRpcService {

    /**
     * Callers address this call by the operation string, not the method name; it is marked
     * CheckLogin.
     */
    @OperationType("alipay.mobilechat.activie.invite")
    @CheckLogin
    BaseRpcResponse invite(ActivityInviteReq req);

}
