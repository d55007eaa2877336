/*
 * AspectJ around closure holding the receiver, context, intent and join point of onReceive. run
 * passes only the receiver to onAppBackground.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import org.aspectj.runtime.internal.AroundClosure;

public final  class OnReceiveClosure extends AroundClosure {public OnReceiveClosure(Object[] args) { super(args); }public Object run(Object[] args) { Object[] state = this.state;BackgroundInvalidateReceiver receiver = (BackgroundInvalidateReceiver)state[0];BackgroundInvalidateReceiver.onAppBackground(receiver);return null;}}
