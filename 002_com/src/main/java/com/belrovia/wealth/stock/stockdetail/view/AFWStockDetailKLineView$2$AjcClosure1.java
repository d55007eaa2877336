/*
 * Forwards the Context and Intent held in state slots 1 and 2 to
 * KLineGestureHandler.startActivityAroundBody, ignoring the arguments given to run and always
 * returning null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class AFWStockDetailKLineView$2$AjcClosure1 extends AroundClosure
{
  public AFWStockDetailKLineView$2$AjcClosure1(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] arrayOfObject = this.state;
    KLineGestureHandler.startActivityAroundBody((Context)arrayOfObject[1], (Intent)arrayOfObject[2]);
    return null;
  }
}
