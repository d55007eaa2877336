/*
 * Touch listener that consumes every touch event on the view it is set on.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ConsumeTouchListener2 implements View.OnTouchListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  ConsumeTouchListener2(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  /**
   * Returning true marks each event handled, so the view's own touch handling never runs.
   */
  public final boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }

}
