/*
 * Finishes the host activity when its button is tapped; it is installed once diagnosis has
 * completed.
 */
package com.alipay.mobile.commonbiz.ui.network.diagnose;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final NetworkDiagnoseFragment fragment;

	FinishClickListener(NetworkDiagnoseFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View v) {
		fragment.getActivity().finish();
	}
}
