/*
 * Starts diagnosis when the start button is tapped. It marks the activity as diagnosing so back
 * asks for confirmation, starts the service, and swaps the result and image for the progress
 * views.
 */
package com.alipay.mobile.commonbiz.ui.network.diagnose;

import android.view.View;

import com.alipay.mobile.base.commonbiz.R;

final class StartDiagnoseClickListener implements View.OnClickListener {
	final NetworkDiagnoseFragment fragment;

	StartDiagnoseClickListener(NetworkDiagnoseFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View v) {
		((NetworkDiagnoseActivity)fragment.getActivity()).diagnosing = true;
		fragment.diagnoseService.startDiagnose();
		fragment.startButton.setText(R.string.network_diagnose_start);
		// The button stays disabled until the final progress update re-enables it as a finish
		// button.
		fragment.startButton.setEnabled(false);
		fragment.resultView.setVisibility(View.GONE);
		fragment.getActivity().findViewById(R.id.diagnose_img).setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.stepInfoView.setVisibility(View.VISIBLE);
		fragment.titleView.setText(R.string.network_diagnose_process_tips);
	}
}
