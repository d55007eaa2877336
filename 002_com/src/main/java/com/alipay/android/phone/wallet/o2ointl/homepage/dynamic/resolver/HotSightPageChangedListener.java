/*
 * Keeps the tab strip in step with the pager: after a page change it restyles every tab so only
 * holder.currentIndex shows as selected.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import com.alipay.android.phone.o2o.common.view.horizonLoopView.RecyclerViewPager;

//监听RecyclerView滚动翻页
class HotSightPageChangedListener implements RecyclerViewPager.OnPageChangedListener {
    final HotSightResolverV2$Holder holder;

    HotSightPageChangedListener(HotSightResolverV2$Holder holder) {
        this.holder = holder;
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        // The given positions are not used; with a single tab nothing is restyled.
        if (holder.tabViews.size() > 1) {
            for (int i = 0; i < holder.tabViews.size(); i++) {
                HotSightResolverV2$Holder.updateTabStyle(holder.tabViews.get(i), i == holder.currentIndex);
            }
        }
    }
}
