/*
 * Click handler for the guide's button. Any click opens the search app through PpChatUtils; the
 * clicked view and the stored controller are not read.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class GuideButtonClickListener
    implements android.view.View.OnClickListener
{

    GuideButtonClickListener(SubscribeListController subscribelistcontroller)
    {
        outer = subscribelistcontroller;
    }

    public final void onClick(View view)
    {
        PpChatUtils.openSearchApp();
    }

    final SubscribeListController outer;
}
