/*
 * AspectJ around-closure whose run takes the receiver from state index 0 and the intent from index
 * 2, calls PaySuccessResultReceiver.handleResult with them, and returns null.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class PaySuccessResultClosure extends AroundClosure {
  public PaySuccessResultClosure(final Object[] state) {
    super(state);
  }

  @Override
  public final Object run(final Object[] strs) {
    final Object[] state = this.state;
    final Intent par2 = (Intent)state[2];
    PaySuccessResultReceiver.handleResult((PaySuccessResultReceiver)state[0],par2);
    return null;
  }
}
