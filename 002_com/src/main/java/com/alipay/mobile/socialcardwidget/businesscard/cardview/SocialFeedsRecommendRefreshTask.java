/*
 * A Runnable queued by SocialFeedsRecommendImageCallback; when it runs, it calls refreshView on
 * that callback's SocialFeedsRecommend.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

final class SocialFeedsRecommendRefreshTask
    implements Runnable
{

    SocialFeedsRecommendRefreshTask(SocialFeedsRecommendImageCallback imageCallback)
    {
        callback = imageCallback;
    }

    public final void run()
    {
        callback.owner.refreshView();
    }

    final SocialFeedsRecommendImageCallback callback;
}
