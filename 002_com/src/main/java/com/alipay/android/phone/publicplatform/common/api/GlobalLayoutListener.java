/*
 * On each layout pass, scrolls the widget so its text field sits just above the soft keyboard, or
 * back to the top once the keyboard is gone.
 */
package com.alipay.android.phone.publicplatform.common.api;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

class GlobalLayoutListener
  implements OnGlobalLayoutListener
{
  GlobalLayoutListener(AUCommentWidgets auCommentWidgets, View rootView, View targetView)
  {
    this.widgets = auCommentWidgets;
    this.root = rootView;
    this.scrollToView = targetView;
  }

  public void onGlobalLayout()
  {
    Rect visibleFrame = new Rect();
    this.root.getWindowVisibleDisplayFrame(visibleFrame);
    // The keyboard counts as shown when more than 100 px of the root view lie below the visible
    // frame.
    if (this.root.getRootView().getHeight() - visibleFrame.bottom > 100){//键盘弹出
      int[] location = new int[2];
      this.scrollToView.getLocationInWindow(location);
      // For example, a field top at 1500, a height of 100 and a visible bottom of 1200 give an
      // offset of 400, so the view scrolls to 420 and leaves a 20 px gap.
      int offset = location[1] + this.scrollToView.getHeight() - visibleFrame.bottom;
      this.root.scrollTo(0, offset + 20);
      return;
    }
    this.root.scrollTo(0, 0);
  }
  
  final View root;
  final View scrollToView;
  final AUCommentWidgets widgets;
}
