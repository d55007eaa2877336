package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.GroupSessionConfigReq;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

/**
 * 群会话设置rpc
 */
public interface GroupSessionConfigRpcService {

    /**
     * 设置群会话
     * @param sessionConfigReq 会话设置参数
     *
     */
    @OperationType("alipay.mobilechat.group.modifySessionConfig")
    @CheckLogin
    CommonResult configSession(GroupSessionConfigReq sessionConfigReq);
}
