/*
 * Chooses between the empty state and the list state. The while loop returns on its first pass, so
 * it acts as an if. postRefreshEmpty runs only when the follow count excluding sina_news and the
 * show-model count for 2 are both zero.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;

final class GuideShowIfZeroAt2Runnable implements Runnable
{
    GuideShowIfZeroAt2Runnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    public final void run()
    {
        while (FollowAccountBiz.getFollowCountExcludeSinaNews(outer.userId) != 0L || FollowAccountBiz.getFollowAccountShowModelCount(outer.userId, 2) != 0L) 
        {
            SubscribeListController.postRefreshList(outer);
            return;
        }
        SubscribeListController.postRefreshEmpty(outer);
    }

    final SubscribeListController outer;
}
