package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import com.alipay.android.phone.o2o.common.view.horizonLoopView.RecyclerViewPager;

//监听RecyclerView滚动翻页
class HotSightResolverV2$Holder$2 implements RecyclerViewPager.OnPageChangedListener {
    final HotSightResolverV2$Holder this$0;

    HotSightResolverV2$Holder$2(HotSightResolverV2$Holder holder) {
        this.this$0 = holder;
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        // currentIndex was already set in onPreScrollToPosition. With a single tab there is
        // nothing to switch, so styles are left as they are.
        if (this$0.tabViews.size() > 1) {
            for (int i = 0; i < this$0.tabViews.size(); i++) {
                HotSightResolverV2$Holder.updateTabStyle(this$0.tabViews.get(i), i == this$0.currentIndex);
            }
        }
    }
}
