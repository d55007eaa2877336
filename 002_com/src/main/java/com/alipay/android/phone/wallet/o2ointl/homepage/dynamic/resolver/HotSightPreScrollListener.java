/*
 * Before the pager scrolls to a position, restarts the 5-second auto-scroll countdown and maps the
 * position onto a tab.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.LanternRecyclerViewPager;

class HotSightPreScrollListener implements LanternRecyclerViewPager.Listener {
    final HotSightResolverV2$Holder holder;

    HotSightPreScrollListener(HotSightResolverV2$Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onPreScrollToPosition(int position) {
        holder.restartAutoScroll(/*cancelCurrent=*/true);
        // Modulo the tab count: position 7 with 3 tabs selects tab 1.
        holder.currentIndex = position % holder.tabViews.size();
    }
}
