/*
 * One call that applies a GroupSessionConfigReq to a session and reports its outcome through the
 * facade CommonResult.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobilechat.biz.group.rpc.request.GroupSessionConfigReq;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

public interface GroupSessionConfigRpcService {
    /**
     * session 的组属性设置
     *
     * @param req
     * @return
     */
    CommonResult configSession(GroupSessionConfigReq req);
}
