/*
 * An AspectJ around-closure whose run passes state slot 0 as the receiver and slot 2 as the intent
 * to CertifyReceiver.handleIntent, then returns null.
 */
package com.alipay.mobile.beehive.rpc.action;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class CertifyHandler$1$AjcClosure1 extends AroundClosure {
   public CertifyHandler$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      CertifyReceiver.handleIntent((CertifyReceiver)state[0], (Intent)state[2]);
      return null;
   }
}
