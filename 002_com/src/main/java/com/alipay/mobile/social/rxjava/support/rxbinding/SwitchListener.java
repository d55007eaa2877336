/*
 * Receives switch toggles from the table view and emits only the boxed boolean state, dropping the
 * view argument the callback also passes.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class SwitchListener implements APAbsTableView.OnSwitchListener {
	final SwitchChangeObservable observable;

	SwitchListener(SwitchChangeObservable observable) {
		this.observable = observable;
	}

	public final void onSwitchListener(boolean switchState, View view) {
		this.observable.emit(Boolean.valueOf(switchState));
	}
}
