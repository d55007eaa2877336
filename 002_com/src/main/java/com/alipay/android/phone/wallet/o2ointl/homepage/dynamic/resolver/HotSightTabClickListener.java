package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

class HotSightTabClickListener implements View.OnClickListener {
    final HotSightResolverV2$Holder holder;
    final int index;
    final String clickSpmId;

    HotSightTabClickListener(HotSightResolverV2$Holder holder, int index, String str) {
        this.holder = holder;
        this.index = index;
        this.clickSpmId = str;
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected neither tracks nor scrolls.
        if (this.index != holder.currentIndex) {
            holder.newSpmTracker(this.clickSpmId).click(v.getContext());
            for (int i = 0; i < holder.tabViews.size(); i++) {
                HotSightResolverV2$Holder.updateTabStyle(holder.tabViews.get(i), i == this.index);
            }
            // The scroll is relative to the pager's own position. For example, at position 7 with
            // currentIndex 1, tapping tab 2 scrolls to 8.
            holder.viewPager.smoothScrollToPosition(holder.viewPager.getCurrentPosition() + (this.index - holder.currentIndex));
        }

    }
}
