/*
 * One delayed animation step: asks LoadingTipView to draw the frame after the stored index, with
 * the same tip text.
 */
package com.alipay.mobile.scan.widget;

final class TipRefreshTask implements Runnable {
  final LoadingTipView tipView;
  final CharSequence sequence;
  final int index;

  TipRefreshTask(LoadingTipView ltv, int i, CharSequence charsequence) {
    tipView = ltv;
    index = i;
    sequence = charsequence;
  }

  public final void run() {
    tipView.showFrame(index + 1, sequence);
  }
}
