/*
 * Executor job queued by HomeInfoCallback on success. It saves the fresh home info and first page
 * of dynamics, then shows the dynamics again as read back from the cache.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;

final class HomeResponseTask implements Runnable
{
    final HomeInfoCallback callback;
    final TmLifeHomeResponse response;

    HomeResponseTask(HomeInfoCallback callback, TmLifeHomeResponse response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run()
    {
        // Both save calls get the negation of hasShowCache, so they receive true only when no
        // cache had been shown.
        this.callback.presenter.model.saveHomeInfo(this.response, !this.callback.hasShowCache);

        // feedDetail of the response must be non-null; it is read here and again for hasMore.
        boolean createMsgResult = this.callback.presenter.model.saveFirstPageDynamics(
                this.response.feedDetail.dynamicsList, !this.callback.hasShowCache);
        LogCatUtil.debug("PP_TMLifeHomePresenter", "requestAndShowHomeInfo: createMsgResult=" + createMsgResult);

        // The view is fed from the cache, not from the response, and success is always passed as
        // true.
        this.callback.presenter.showCacheMessages(true,
                this.callback.presenter.model.getDynamicsCache(callback.publicId),
                PpChatUtils.isTrueValue(this.response.feedDetail.hasMore));
    }
}
