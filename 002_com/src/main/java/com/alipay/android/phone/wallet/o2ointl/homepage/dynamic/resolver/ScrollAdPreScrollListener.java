/*
 * Restarts the auto-scroll countdown when the pager is about to scroll.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.LanternRecyclerViewPager;

/** 自动滚动 */

class ScrollAdPreScrollListener implements LanternRecyclerViewPager.Listener {

  final ScrollAdResolver$Holder holder;

   ScrollAdPreScrollListener(ScrollAdResolver$Holder holder) {
      this.holder = holder;
  }

  @Override
  public void onPreScrollToPosition(int previous) {
    // Stopping first drops any pending step, so the next one comes a full delay after this scroll.
    holder.scheduleAutoScroll(true);
  }
}
