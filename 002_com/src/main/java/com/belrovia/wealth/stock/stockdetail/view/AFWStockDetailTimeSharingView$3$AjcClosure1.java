/*
 * AspectJ around-advice closure whose run method passes captured state slots 1 and 2, as Context
 * and Intent, to FullScreenGestureListener2.startActivity and returns null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class AFWStockDetailTimeSharingView$3$AjcClosure1 extends AroundClosure {

    public AFWStockDetailTimeSharingView$3$AjcClosure1(Object[] args) {
      super(args);
    }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      FullScreenGestureListener2.startActivity((Context) state[1], (Intent) state[2]);
      return null;
    }
}
