/*
 * Handles the home info RPC started by requestAndShowHomeInfo: success shows the fresh response
 * and queues its storage, and failure shows what was passed and an empty first page.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;

final class HomeInfoCallback implements RpcCallback2
{
    final HomePresenter presenter;
    final boolean hasShowCache;
    final String publicId;

    HomeInfoCallback(HomePresenter presenter, boolean hasShowCache, String publicId)
    {
        this.presenter = presenter;
        this.hasShowCache = hasShowCache;
        this.publicId = publicId;
    }

    @Override
    public final void onSuccess(Object args)
    {
        TmLifeHomeResponse result = (TmLifeHomeResponse) args;
        // Saving the response is queued before the view check, so the cache is updated even when
        // the view has gone.
        this.presenter.executor.execute(new HomeResponseTask(this, result));

        LogCatUtil.debug("PP_TMLifeHomePresenter", "showHomeInfo: result=" + result);

        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "showHomeInfo: view has been destroy!");
            return;
        }

        ((HomeCallback) this.presenter.view).onHomeLoaded(result);
    }

    @Override
    public final void onFail(Object args)
    {
        // The failure argument goes to showHomeInfo unchanged, then an unsuccessful first page
        // with no cards and no further pages is reported.
        TmLifeHomeResponse result = (TmLifeHomeResponse) args;
        this.presenter.showHomeInfo(result);
        this.presenter.showDynamics(false, null, true, false);
    }
}
