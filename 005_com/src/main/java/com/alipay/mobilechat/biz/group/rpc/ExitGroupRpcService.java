/*
 * Remote interface with a single call that removes the calling user from the group named by
 * groupId and returns the shared result type.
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
