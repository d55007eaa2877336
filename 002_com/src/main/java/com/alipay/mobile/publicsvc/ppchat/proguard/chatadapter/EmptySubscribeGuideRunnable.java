package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;

final class EmptySubscribeGuideRunnable
    implements Runnable
{

    EmptySubscribeGuideRunnable(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    /**
     * On a zero subscribe count the controller call is posted through runOnUi rather than made
     * here. Otherwise postRefreshList runs directly.
     */
    public final void run()
    {
        if (FollowAccountBiz.getSubscribeFollowCount(outer.userId) == 0L)
        {
            LogCatUtil.debug("PPListEmptyGuide", "SubscribeListEmpty");
            outer.runOnUi(new GuideDismissRunnable(this));
            return;
        } else
        {
            SubscribeListController.postRefreshList(outer);
            return;
        }
    }

    final SubscribeListController outer;
}
