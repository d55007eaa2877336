/*
 * Posted to the UI by EmptySubscribeGuideRunnable when the subscribe count is zero. It shows the
 * controller's empty-subscribe view.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

final class GuideDismissRunnable
    implements Runnable
{

    GuideDismissRunnable(EmptySubscribeGuideRunnable emptysubscribeguiderunnable)
    {
        outer = emptysubscribeguiderunnable;
    }

    public final void run()
    {
        SubscribeListController.showEmptySubscribeView(outer.outer);
    }

    final EmptySubscribeGuideRunnable outer;
}
