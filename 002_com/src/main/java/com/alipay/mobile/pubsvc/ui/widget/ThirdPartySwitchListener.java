/*
 * Receives the list index of the account row tapped in ThirdPartySwitchMenu.
 */
package com.alipay.mobile.pubsvc.ui.widget;

public interface ThirdPartySwitchListener {

	public abstract void onAccountSelected(int i);
}
