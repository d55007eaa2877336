/*
 * Around-closure for the broadcast handler: run calls onReceiveBody with the listener, context,
 * intent and join point captured at construction, and returns null because the handler is void.
 */
package com.alipay.mobile.egg.app;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnReceiveClosure extends AroundClosure {

	public OnReceiveClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		Object[] state_ = this.state;
		TabChangeListener.onReceiveBody((TabChangeListener) state_[0], (Context) state_[1], (Intent) state_[2], (JoinPoint)state_[3]);
		return null;
	}
}
