package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.FollowAccountBiz2;

final class GuideShowIfZeroAt2Runnable implements Runnable
{
    GuideShowIfZeroAt2Runnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    /**
     * Same shape as the both-zero check, but the show model count is queried with 2. The loop runs
     * at most once.
     */
    public final void run()
    {
        while (FollowAccountBiz2.getFollowCountExcludeSinaNews2(outer.userId) != 0L || FollowAccountBiz2.getFollowAccountShowModelCount2(outer.userId, 2) != 0L) 
        {
            SubscribeListController.postRefreshList(outer);
            return;
        }
        SubscribeListController.postRefreshEmpty(outer);
    }

    final SubscribeListController outer;
}
