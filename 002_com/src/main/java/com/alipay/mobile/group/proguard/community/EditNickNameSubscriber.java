/*
 * Passes each outcome of the edit-nickname RPC to the supplied RpcCallback2 after RpcSubscriber
 * has done its own handling for the bound ActivityResponsable. Exceptions go to the callback
 * together with their task; fail and success go to it with the response cast to EditNickNameResp.
 * The callback is dereferenced without a null check and without catching what it throws, so it
 * must be non-null.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.EditNickNameResp;

/**
 * 设置群名片请求进度和结果回调
 */
public final class EditNickNameSubscriber extends RpcSubscriber {
	final ExitCommunityModel holder;
    final RpcCallback2 callback;

    public EditNickNameSubscriber(ExitCommunityModel inviteGroupModel, ActivityResponsable activityResponsable,
			RpcCallback2 inviteCallback) {
        super(activityResponsable);
    	this.holder = inviteGroupModel;
        this.callback = inviteCallback;
    }

    @Override
	protected final void onCancel() {
        super.onCancel();
        callback.onStart();
    }

    @Override
    protected final void onException(Exception ex, RpcTask task) {
        super.onException(ex, task);
        callback.onException(ex, task);
    }
    
    @Override
    protected final void onFail(Object result) {
        EditNickNameResp bean = (EditNickNameResp) result;
        super.onFail(bean);
        callback.onFail(bean);
    }

    @Override
    protected final void onSuccess(Object result) {
        EditNickNameResp bean = (EditNickNameResp) result;
        super.onSuccess(bean);
        callback.onSuccess(bean);
    }
}
