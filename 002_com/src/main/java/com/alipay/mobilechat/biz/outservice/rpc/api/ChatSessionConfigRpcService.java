/*
 * Declares one remote call that submits a SessionConfigReq to modify a session's configuration and
 * returns BaseRpcResponse.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.request.SessionConfigReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface ChatSessionConfigRpcService {
    BaseRpcResponse modifySessionConfig(SessionConfigReq sessionConfigReq);
}
