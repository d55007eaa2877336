/*
 * Declares a one-method callback, onSmileAppeared, for implementers to be notified.
 */
package com.alipay.mobile.beehive.template.view;

public interface SmilenceListener {
	public void onSmileAppeared();
}
