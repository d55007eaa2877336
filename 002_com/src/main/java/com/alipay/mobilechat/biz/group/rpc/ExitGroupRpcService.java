package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

public interface ExitGroupRpcService {
    /**
     * This exit takes only a group id, unlike the request-object exits elsewhere.
     */
    CommonResult exit(String groupId);
}
