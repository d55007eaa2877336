/*
 * Blocks page swipes when there is at most one ad, while letting taps through.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.MotionEvent;
import android.view.View;

/**
 * 只有一个元素的时候不进行滚动，消耗掉事件
 */

class ScrollAdTouchBlocker implements View.OnTouchListener {
  final ScrollAdResolver$Holder holder;

  ScrollAdTouchBlocker(ScrollAdResolver$Holder holder) {
      this.holder = holder;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // With one item, ACTION_MOVE returns true and is consumed, while ACTION_DOWN and ACTION_UP
    // return false so taps still reach the views; with 2 or more items nothing is consumed.
    boolean intercept =
        (holder.itemCount <= 1 && event.getAction() != MotionEvent.ACTION_DOWN
            && MotionEvent.ACTION_UP != event.getAction());
    return intercept;
  }
}
