/*
 * Sends the edit-nickname request through a CommunityHybridPbRpc proxy fetched on each call.
 * args[0] is cast to EditNickNameReq, and the response is returned unchanged for the runner's
 * processor and subscriber.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.EditNickNameReq;

/**
 * rpc调用发送修改群名片请求
 */
public final class EditNickNameRunnable implements RpcRunnable {
    final  ExitCommunityModel holder;

    private  EditNickNameRunnable(ExitCommunityModel inviteGroupModel) {
        this.holder = inviteGroupModel;
    }

    /**
     * The byte parameter is unused; outside callers must go through this constructor because the
     * one-argument form is private.
     */
    public EditNickNameRunnable(ExitCommunityModel inviteGroupModel, byte b) {
        this(inviteGroupModel);
    }

    @Override
	public final Object execute(Object[] args) {
        return ((CommunityHybridPbRpc)MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).editNickName((EditNickNameReq) args[0]);
    }
}
