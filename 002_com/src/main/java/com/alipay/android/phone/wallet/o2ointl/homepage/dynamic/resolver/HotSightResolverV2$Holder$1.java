package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.LanternRecyclerViewPager;

class HotSightResolverV2$Holder$1 implements LanternRecyclerViewPager.Listener {
    final HotSightResolverV2$Holder this$0;

    HotSightResolverV2$Holder$1(HotSightResolverV2$Holder holder) {
        this.this$0 = holder;
    }

    /**
     * Rescheduling keeps the next auto-advance five seconds away. The modulo maps an unbounded
     * pager position onto a tab index.
     */
    @Override
    public void onPreScrollToPosition(int position) {
        this$0.restartAutoScroll(/*cancelCurrent=*/true);
        this$0.currentIndex = position % this$0.tabViews.size();
    }
}
