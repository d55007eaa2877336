/*
 * One RPC call, marked CheckLogin, that sends a SessionConfigReq to change chat session settings;
 * only a BaseRpcResponse comes back.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.request.SessionConfigReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface ChatSessionConfigRpcService {

    @OperationType("alipay.mobilechat.chat.modifySessionConfig")
    @CheckLogin
    BaseRpcResponse modifySessionConfig(SessionConfigReq request);

}
