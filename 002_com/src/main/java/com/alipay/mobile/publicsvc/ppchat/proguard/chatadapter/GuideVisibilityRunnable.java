/*
 * Switches the controller from its empty state to its list. It hides emptyView when one is present
 * and then makes listContainer visible.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.view.View;

final class GuideVisibilityRunnable implements Runnable
{
    GuideVisibilityRunnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    public final void run()
    {
        // emptyView may be null, but listContainer is used unchecked.
        if (outer.emptyView != null)
            outer.emptyView.setVisibility(View.GONE);
        outer.listContainer.setVisibility(View.VISIBLE);
    }

    final SubscribeListController outer;
}
