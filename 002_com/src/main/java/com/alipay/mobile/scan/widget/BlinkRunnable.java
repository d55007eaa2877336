/*
 * Toggles CodePosView's corner markers, redraws, and posts the next blink while scanning stays
 * true.
 */
package com.alipay.mobile.scan.widget;

final class BlinkRunnable implements Runnable {
  final CodePosView view;

  BlinkRunnable(CodePosView cpv) {
    view = cpv;
  }

  public final void run() {
    if (view.scanning) {
      view.showCorners = !view.showCorners;
      view.invalidate();
      view.scheduleBlink();
    }
  }
}
