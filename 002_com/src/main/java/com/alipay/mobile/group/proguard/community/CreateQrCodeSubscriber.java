/*
 * Forwards QR code creation results to a required RpcCallback2 after the base RpcSubscriber, which
 * is bound to the given ActivityResponsable, has handled them. These handlers have no null check
 * and no exception guard, so a null callback or a callback that throws propagates out of each
 * handler. onException is not overridden, so RPC exceptions reach only the base class.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

/**
 * 创建二维码请求回调
 */
public final class CreateQrCodeSubscriber extends RpcSubscriber {
    final RpcCallback2 callback;
    final CreateQrCodeModel holder;

    @Override
	protected final void onCancel() {
        super.onCancel();
        callback.onStart();
    }

    /**
     * 请求失败
     * @param obj  返回的数据
     */
    @Override
    protected final void onFail(Object obj) {
        CommunityCreateQrCodeResp bean = (CommunityCreateQrCodeResp)obj;
        super.onFail(bean);
        callback.onFail(bean);
    }

    /**
     * 请求成功
     * @param obj 返回的数据
     */
    @Override
    protected final void onSuccess(Object obj) {
        CommunityCreateQrCodeResp bean = (CommunityCreateQrCodeResp)obj;
        super.onSuccess(bean);
        callback.onSuccess(bean);
    }

    public CreateQrCodeSubscriber(CreateQrCodeModel createQrCodeModel,
            ActivityResponsable activityResponsable,
            RpcCallback2 rpcCallback) {
        super(activityResponsable);
        holder = createQrCodeModel;
        callback = rpcCallback;
    }
}
