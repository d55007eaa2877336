/*
 * Runs on a worker thread and turns off the "attention_to_lifecircle" switch for one target user
 * through the relation-management RPC proxy. The user is identified by user id and account. The
 * outcome goes to the owning service's listener, tagged "never_follow". rpcService and listener
 * are read from the owning service when the task runs. If the listener is null, nothing is
 * reported.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilerelation.biz.shared.req.SetConfigReq;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

final class SetFriendConfigTask implements Runnable {
    final String targetUserId;
    final String alipayAccount;
    final FeedDetailControlRpcServiceImpl service;

    SetFriendConfigTask(FeedDetailControlRpcServiceImpl feedDetailControlRpcServiceImpl, String str, String str2) {
        this.service = feedDetailControlRpcServiceImpl;
        this.targetUserId = str;
        this.alipayAccount = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A missing RPC service or proxy is reported as a failure with code 0 and a null message,
        // and the request is never sent.
        if (this.service.rpcService == null) {
            if (this.service.listener != null) {
                this.service.listener.onRpcResultBackFailed("never_follow", 0, null);
                return;
            }
            return;
        }
        AlipayRelationManageService alipayRelationManageService = this.service.rpcService.getRpcProxy(AlipayRelationManageService.class);
        if (alipayRelationManageService == null) {
            if (this.service.listener != null) {
                this.service.listener.onRpcResultBackFailed("never_follow", 0, null);
                return;
            }
            return;
        }
        SetConfigReq setConfigReq = new SetConfigReq();
        setConfigReq.targetUserId = this.targetUserId;
        setConfigReq.alipayAccount = this.alipayAccount;
        setConfigReq.switchName = "attention_to_lifecircle";
        // false is the value sent for the switch, so this request only ever turns the setting off.
        setConfigReq.switchStatus = false;
        try {
            BaseResult baseResultSetFriendConfig = alipayRelationManageService.setFriendConfig(setConfigReq);
            if (this.service.listener != null) {
                // Success requires a non-null result whose success flag is true. The whole result
                // object is then handed to the listener. Anything else is a failure with code 0.
                if (baseResultSetFriendConfig != null && baseResultSetFriendConfig.success) {
                    this.service.listener.onRpcResultBackSuccessed("never_follow", baseResultSetFriendConfig);
                } else {
                    this.service.listener.onRpcResultBackFailed("never_follow", 0, null);
                }
            }
        } catch (RpcException e) {
            if (this.service.listener != null) {
                this.service.listener.onRpcResultBackFailed("never_follow", e.getCode(), e.getMessage());
            }
        }
    }
}
