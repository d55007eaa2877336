/*
 * Static entry points that wrap a view in the matching RxViewObservable; no listener is installed
 * on the view until subscribe is called on the returned object.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRadioTableView;

public class RxView {

	public static ViewClickObservable clicks(View view) {
		return new ViewClickObservable(view);
	}

	public static SwitchChangeObservable switchChanges(APRadioTableView target) {
		return new SwitchChangeObservable(target);
	}

	public static TextChangeObservable textChanges(TextView target) {
		return new TextChangeObservable(target);
	}
}
