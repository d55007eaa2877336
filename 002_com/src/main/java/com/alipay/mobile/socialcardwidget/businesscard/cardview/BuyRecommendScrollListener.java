package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

/**
 * Scroll listener of the BuyRecommend list. When a scroll settles it saves the first visible item
 * and its left offset into the card (slots 4 and 5), which refreshView restores.
 */
final class BuyRecommendScrollListener implements AUHorizontalListView.OnScrollListener {
    final BuyRecommend recommend;
    BaseCard cardData = null;

    BuyRecommendScrollListener(BuyRecommend buyRecommend) {
        this.recommend = buyRecommend;
    }

    @Override
    public final void onScrollStateChanged(AUHorizontalListView view, int scrollState) {
        if (scrollState == 0 && this.cardData != null && view.getCount() > 0) {
            this.cardData.putProcessedData(4, Integer.valueOf(view.getFirstVisiblePosition()));
            this.cardData.putProcessedData(5, Integer.valueOf(view.getChildAt(0).getLeft()));
        }
    }

    @Override
    public final void onScroll(AUHorizontalListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
