/*
 * Exposes one login-checked RPC, bound to a fixed operation name, that leaves a group given only
 * its id.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

public interface ExitGroupRpcService {
    @OperationType("alipay.mobilechat.group.exitBySelf")
    @CheckLogin
    CommonResult exit(String groupId);
}
