package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

final class GuideVisibilityRunnable implements Runnable
{
    GuideVisibilityRunnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    public final void run()
    {
        // emptyView may be null, but listContainer is used unchecked. 8 is GONE and 0 is VISIBLE.
        if (outer.emptyView != null)
            outer.emptyView.setVisibility(8);
        outer.listContainer.setVisibility(0);
    }

    final SubscribeListController outer;
}
