/*
 * Marks the shared data helper as needing an exposure report on every horizontal scroll callback
 * of the recommend row, whatever the distance; scroll state changes are ignored.
 */
package com.alipay.android.phone.home.market.viewholder;

import com.alipay.mobile.antui.basic.AUHorizontalListView;

final class RecommendScrollListener implements AUHorizontalListView.OnScrollListener {

    final RecommendViewHolder holder;

    RecommendScrollListener(RecommendViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScroll(AUHorizontalListView view, int scrollX, int dx, int dy) {
        holder.dataHelper.needsExposureReport = true;
    }

    @Override
    public void onScrollStateChanged(AUHorizontalListView view, int scrollState) {
        // NO-OP
    }

}
