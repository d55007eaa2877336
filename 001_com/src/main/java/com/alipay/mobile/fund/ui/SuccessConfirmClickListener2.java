/*
 * Confirm button handler on the transfer-out success screen: it writes a click behaviour log with
 * fixed identifiers and then finishes the given activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class SuccessConfirmClickListener2 implements OnClickListener {
	final FundTransferOutToCardSuccessFragment fragment;
	final BaseFragmentActivity activity;

	SuccessConfirmClickListener2(FundTransferOutToCardSuccessFragment fragment, BaseFragmentActivity
			fragmentActivity) {
		this.fragment = fragment;
		this.activity = fragmentActivity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View view) {
		// The application context is used for the log, so the call does not depend on the activity
		// that finish closes right after.
		AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
				"20000032", "balanceBaoIndex", "successToCard", "confirmButton");
		activity.finish();
	}
}
