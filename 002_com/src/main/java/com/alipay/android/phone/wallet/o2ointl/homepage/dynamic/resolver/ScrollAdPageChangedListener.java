/*
 * Moves the page indicator to the item shown after each page change.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import com.alipay.android.phone.o2o.common.view.horizonLoopView.RecyclerViewPager;

class ScrollAdPageChangedListener implements RecyclerViewPager.OnPageChangedListener {
  final ScrollAdResolver$Holder holder;

  ScrollAdPageChangedListener(ScrollAdResolver$Holder holder) {
      this.holder = holder;
  }

  @Override
  public void OnPageChanged(int oldPosition, int newPosition) {
    /**
     * 循环位置取模后更新指示器
     */
    if (holder.itemCount <= 1)
      return;
    // With 3 items, position 7 selects 7 % 3 = 1; the guard above also keeps a count of 0 away
    // from the modulo.
    int scrollTo = newPosition % holder.itemCount;
    holder.indicatorView.setSelection(scrollTo);
  }
}
