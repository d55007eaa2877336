/*
 * Refreshes a SocialFeedsRecommend when a network image loads. On the main thread it calls
 * refreshView directly; from any other thread it hands a SocialFeedsRecommendRefreshTask to
 * owner.post instead.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.os.Looper;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;

final class SocialFeedsRecommendImageCallback
    implements OnNetImageLoadCallBack
{

    SocialFeedsRecommendImageCallback(SocialFeedsRecommend recommend)
    {
        owner = recommend;
    }

    public final void loaded(String s)
    {
        if(Looper.myLooper() == Looper.getMainLooper())
            owner.refreshView();
        else
            owner.post(new SocialFeedsRecommendRefreshTask(this));
    }

    final SocialFeedsRecommend owner;
}
