/*
 * Chooses between the empty and list states from one count. Zero follows, excluding sina_news,
 * posts the empty refresh, and any other count posts the list refresh. Unlike
 * GuideShowIfZeroAt2Runnable, it does not check show-model counts.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;

final class GuideShowRunnable implements Runnable
{
    GuideShowRunnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    public final void run()
    {
        if (FollowAccountBiz.getFollowCountExcludeSinaNews(outer.userId) == 0L)
        {
            SubscribeListController.postRefreshEmpty(outer);
            return;
        } else
        {
            SubscribeListController.postRefreshList(outer);
            return;
        }
    }

    final SubscribeListController outer;
}
