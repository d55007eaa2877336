/*
 * Relays an unfollow RPC result to the home view. On success only, it also clears the cached home
 * info and messages for the account through ClearHomeInfoTask on the executor.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;

public final class UnfollowCallback implements RpcCallback2
{
    final String publicId;
    final HomePresenter presenter;

    public UnfollowCallback(HomePresenter presenter, String publicId)
    {
        this.presenter = presenter;
        this.publicId = publicId;
    }

    @Override
    public final void onSuccess(Object args)
    {
        TmLifeDoUnFollowResponse result = (TmLifeDoUnFollowResponse) args;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "refreshUnFollow: result=" + result);

        // Unlike onFail, success does not return when the view is detached, so the cleanup below
        // still runs.
        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "refreshUnFollow: view has been destroy!");
        } else {
            ((HomeCallback) this.presenter.view).onUnfollowResult(result);
        }

        // ClearHomeInfoTask reads publicId from this callback, so the field has to be set, which
        // the constructor does.
        this.presenter.executor.execute(new ClearHomeInfoTask(this));
    }

    @Override
    public final void onFail(Object args)
    {
        TmLifeDoUnFollowResponse result = (TmLifeDoUnFollowResponse) args;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "refreshUnFollow: result=" + result);

        // Failure leaves the local cache untouched.
        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "refreshUnFollow: view has been destroy!");
            return;
        }

        ((HomeCallback) this.presenter.view).onUnfollowResult(result);
    }
}
