/*
 * Auto-scroll step: each run moves the pager one position forward, then has the holder post this
 * task again after its delay, so the loop continues until the holder removes it.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class ScrollAdAutoScrollRunnable implements Runnable {
  final ScrollAdResolver$Holder holder;

  ScrollAdAutoScrollRunnable(ScrollAdResolver$Holder holder) {
      this.holder = holder;
  }

  @Override
  public void run() {
    /**
     * 自动滚动
     */
    int nextPos = holder.viewPager.getCurrentPosition() + 1;
    holder.viewPager.smoothScrollToPosition(nextPos);
    holder.scheduleAutoScroll(false);
  }
}
