/*
 * Declares one remote call, invite, which takes an ActivityInviteReq and returns a generic
 * BaseRpcResponse.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.request.ActivityInviteReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface ActivityRpcService {
    BaseRpcResponse invite(ActivityInviteReq activityInviteReq);
}
