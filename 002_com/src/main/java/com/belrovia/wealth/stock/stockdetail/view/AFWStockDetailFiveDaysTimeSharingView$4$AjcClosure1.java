/*
 * An around-advice closure that replays FullScreenGestureListener.startActivity with the Context
 * and Intent stored in its state array at indexes 1 and 2, and returns null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class AFWStockDetailFiveDaysTimeSharingView$4$AjcClosure1 extends AroundClosure
{
  public AFWStockDetailFiveDaysTimeSharingView$4$AjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    FullScreenGestureListener.startActivity((Context)args[1], (Intent)args[2]);
    return null;
  }
}
