/*
 * Shows the controller's empty-recommend view through
 * SubscribeListController.showEmptyRecommendView. Whoever posts it decides the thread it runs on.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

final class GuideRefreshRunnable implements Runnable
{
    GuideRefreshRunnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    public final void run()
    {
        SubscribeListController.showEmptyRecommendView(outer);
    }

    final SubscribeListController outer;
}
