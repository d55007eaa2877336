package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

class HotSightResolverV2$Holder$4 implements View.OnClickListener {
    final HotSightResolverV2$Holder this$0;
    final /* synthetic */ int val$index;
    final /* synthetic */ String val$clickSpmId;

    HotSightResolverV2$Holder$4(HotSightResolverV2$Holder holder, int index, String str) {
        this.this$0 = holder;
        this.val$index = index;
        this.val$clickSpmId = str;
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected neither tracks nor scrolls.
        if (this.val$index != this$0.currentIndex) {
            this$0.newSpmTracker(this.val$clickSpmId).click(v.getContext());
            for (int i = 0; i < this$0.tabViews.size(); i++) {
                HotSightResolverV2$Holder.updateTabStyle(this$0.tabViews.get(i), i == this.val$index);
            }
            // The scroll is relative to the pager's own position. For example, at position 7 with
            // currentIndex 1, tapping tab 2 scrolls to 8.
            this$0.viewPager.smoothScrollToPosition(this$0.viewPager.getCurrentPosition() + (this.val$index - this$0.currentIndex));
        }

    }
}
