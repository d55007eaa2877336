package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;

final class GuideShowIfBothZeroRunnable implements Runnable
{
    GuideShowIfBothZeroRunnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    /**
     * The loop body returns on its first pass, so it acts as an if. postRefreshEmpty runs only when
     * both counts are zero.
     */
    public final void run()
    {
        while (FollowAccountBiz.getFollowCountExcludeSinaNews(outer.userId) != 0L || FollowAccountBiz.getFollowAccountShowModelCount(outer.userId, 0) != 0L) 
        {
            SubscribeListController.postRefreshList(outer);
            return;
        }
        SubscribeListController.postRefreshEmpty(outer);
    }

    final SubscribeListController outer;
}
