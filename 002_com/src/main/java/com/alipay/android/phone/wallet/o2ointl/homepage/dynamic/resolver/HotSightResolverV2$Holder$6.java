package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class HotSightResolverV2$Holder$6 implements Runnable {
    final HotSightResolverV2$Holder this$0;

    HotSightResolverV2$Holder$6(HotSightResolverV2$Holder holder) {
        this.this$0 = holder;
    }

    /**
     * This advances one page. The running task is not pending, so it reschedules without
     * cancelling; the chain continues until stopAutoScroll.
     */
    public void run() {
        int position = this$0.viewPager.getCurrentPosition() + 1;
        this$0.viewPager.smoothScrollToPosition(position);
        this$0.restartAutoScroll(/*  cancelCurrent   */false);
    }
}
