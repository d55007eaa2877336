/*
 * Streams switch state changes from an APRadioTableView: attach casts the view and installs a
 * SwitchListener that emits each new boolean state.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;

import com.alipay.mobile.commonui.widget.APRadioTableView;

public class SwitchChangeObservable extends RxViewObservable {

	public SwitchChangeObservable(View view) {
		super(view);
	}

	@Override
	final void attach(View view) {
		APRadioTableView listView = (APRadioTableView) view;

		listView.setOnSwitchListener(new SwitchListener(this));
	}
}
