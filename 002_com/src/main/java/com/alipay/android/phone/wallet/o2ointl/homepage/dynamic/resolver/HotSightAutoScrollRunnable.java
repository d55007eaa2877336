package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class HotSightAutoScrollRunnable implements Runnable {
    final HotSightResolverV2$Holder holder;

    HotSightAutoScrollRunnable(HotSightResolverV2$Holder holder) {
        this.holder = holder;
    }

    /**
     * This advances one page. The running task is not pending, so it reschedules without
     * cancelling; the chain continues until stopAutoScroll.
     */
    public void run() {
        int position = holder.viewPager.getCurrentPosition() + 1;
        holder.viewPager.smoothScrollToPosition(position);
        holder.restartAutoScroll(/*  cancelCurrent   */false);
    }
}
