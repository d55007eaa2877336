/*
 * Relays the result of a follow RPC to the home view. Both outcomes take the same path: log the
 * result, check that the view is still attached, then pass the response to onFollowResult. The
 * view therefore gets the same call either way and has to inspect the response itself.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;

public final class FollowCallback implements RpcCallback2
{
    final HomePresenter presenter;

    public FollowCallback(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object args)
    {
        TmLifeDoFollowResponse result = (TmLifeDoFollowResponse) args;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "refreshFollowButton: result=" + result);

        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "refreshFollowButton: view has been destroy!");
            return;
        }

        ((HomeCallback) this.presenter.view).onFollowResult(result);
    }

    @Override
    public final void onFail(Object args)
    {
        // On failure the argument is cast to the same response type, so the RPC layer has to
        // deliver a TmLifeDoFollowResponse or null here.
        TmLifeDoFollowResponse result = (TmLifeDoFollowResponse) args;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "refreshFollowButton: result=" + result);

        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "refreshFollowButton: view has been destroy!");
            return;
        }

        ((HomeCallback) this.presenter.view).onFollowResult(result);
    }
}
