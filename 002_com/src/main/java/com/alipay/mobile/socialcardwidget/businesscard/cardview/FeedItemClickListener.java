/*
 * Click handler that FeedsAdapter attaches to each feed row. It jumps through BaseCardRouter using
 * the owning card's data and the bound item's key, so the key decides where the jump goes.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class FeedItemClickListener implements View.OnClickListener {
    final SocialFeedsRecommendItem item;

    final FeedsAdapter adapter;

    FeedItemClickListener(FeedsAdapter feedsAdapter, SocialFeedsRecommendItem socialFeedsRecommendItem) {
        this.adapter = feedsAdapter;
        this.item = socialFeedsRecommendItem;
    }

    @Override
    public final void onClick(View view) {
        BaseCardRouter.jump(this.adapter.feedsRecommend.mCardData, this.item.key);
    }
}
