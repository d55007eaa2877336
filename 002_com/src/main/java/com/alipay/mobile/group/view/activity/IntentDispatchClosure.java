/*
 * AspectJ around-closure whose run ignores its argument and calls
 * GroupBoxReceiver.handleBroadcast_aroundBody0 with the stored state, using element 0 as the
 * receiver and element 2 as the Intent.
 */
package com.alipay.mobile.group.view.activity;

import org.aspectj.runtime.internal.AroundClosure;

public final class IntentDispatchClosure extends AroundClosure {
  public IntentDispatchClosure(Object[] state) {
    super(state);
  }

  @Override
  public final Object run(Object[] state) {
    Object[] t = this.state;
    com.alipay.mobile.group.view.activity.GroupBoxReceiver.handleBroadcast_aroundBody0((com.alipay.mobile.group.view.activity.GroupBoxReceiver) t[0], (android.content.Intent) t[2]);
    return null;
  }
}
