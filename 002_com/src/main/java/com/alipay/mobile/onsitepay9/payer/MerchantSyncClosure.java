/*
 * AspectJ around-closure whose run reads the receiver from state index 0 and the intent from index
 * 2, then passes both to MerchantSyncReceiver.handleSyncBroadcast.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class MerchantSyncClosure extends AroundClosure {
  public MerchantSyncClosure(final Object[] state) {
    super(state);
  }

  @Override
  public final Object run(final Object[] strs) {
    final Object[] state = this.state;
    final Intent par2 = (Intent)state[2];
    MerchantSyncReceiver.handleSyncBroadcast((MerchantSyncReceiver)state[0],par2);
    return null;
  }
}
