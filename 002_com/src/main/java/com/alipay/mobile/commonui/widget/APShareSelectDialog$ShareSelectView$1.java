/*
 * Touch listener for the area above the share grid. It consumes only ACTION_DOWN and reports it to
 * the background listener, which the dialog uses to dismiss itself.
 */
package com.alipay.mobile.commonui.widget;

import android.view.MotionEvent;
import android.view.View;

class APShareSelectDialog$ShareSelectView$1
  implements View.OnTouchListener
{
  final APShareSelectDialog$ShareSelectView this$0;
  final APShareSelectDialog$OnTouchBackgroundListener val$touchBackgroundListener;

  APShareSelectDialog$ShareSelectView$1(APShareSelectDialog$ShareSelectView shareSelectView, APShareSelectDialog$OnTouchBackgroundListener touchBackgroundListener)
  {
    this.this$0 = shareSelectView;
    this.val$touchBackgroundListener = touchBackgroundListener;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    boolean handled = false;
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN)
    {
      // Only ACTION_DOWN is consumed and reported, so one press calls the listener once; every
      // other action returns false.
      handled = true;
      if (this.val$touchBackgroundListener != null)
        this.val$touchBackgroundListener.OnTouch();
    }
    return handled;
  }
}
