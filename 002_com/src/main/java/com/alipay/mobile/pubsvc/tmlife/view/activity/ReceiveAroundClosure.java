/*
 * Wraps the receiver's onReceive arguments so the aspect center can run the settings-changed
 * handling; run reads the receiver from slot 0 and the intent from slot 2.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the receive handling of TMLifeSettingReceiver.
 */
public final class ReceiveAroundClosure extends AroundClosure {

	public ReceiveAroundClosure(Object[] args) {
		super(args);
	}

	@Override
	public final Object run(Object[] state) {
		// The slots come from the array given to the constructor, not from run's own argument.
		TMLifeSettingReceiver.handleSettingsChanged((TMLifeSettingReceiver)this.state[0],(Intent)this.state[2]);
		return null;
	}

}
