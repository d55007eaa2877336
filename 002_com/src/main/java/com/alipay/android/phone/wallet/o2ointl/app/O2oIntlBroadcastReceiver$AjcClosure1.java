/*
 * Holds the receiver, context, intent and join point captured in
 * O2oIntlBroadcastReceiver.onReceive. When the aspect center runs it, it passes them on to
 * onReceiveBody.
 */
package com.alipay.android.phone.wallet.o2ointl.app;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class O2oIntlBroadcastReceiver$AjcClosure1 extends AroundClosure {
   public O2oIntlBroadcastReceiver$AjcClosure1(Object[] args) { super(args); }

   public Object run(Object[] args) {
      Object[] state = this.state;
      O2oIntlBroadcastReceiver receiver = (O2oIntlBroadcastReceiver)state[0];
      Context context = (Context)state[1];
      Intent intent = (Intent)state[2];
      JoinPoint joinPoint = (JoinPoint)state[3];
      // The body returns void, so run always returns null.
      Object ret = null;
      O2oIntlBroadcastReceiver.onReceiveBody(receiver, context, intent, joinPoint);
      return ret;
   }
}
