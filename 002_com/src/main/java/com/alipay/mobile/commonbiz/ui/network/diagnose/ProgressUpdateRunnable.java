/*
 * Applies one diagnosis progress step to the fragment's widgets on the UI thread. Every run
 * updates the step text and the progress bar. At progress 100 or more it also switches the screen
 * to its final state: it clears the activity's diagnosing flag so back no longer asks, hides the
 * progress widgets, turns the start button into an enabled finish button, and shows a coloured
 * success or failure result with an icon.
 */
package com.alipay.mobile.commonbiz.ui.network.diagnose;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.mobile.antui.iconfont.AUIconDrawable;
import com.alipay.mobile.antui.iconfont.model.IconPaintBuilder;
import com.alipay.mobile.base.commonbiz.R;

final class ProgressUpdateRunnable implements Runnable {
	final NetworkDiagnoseFragment fragment;
	final String text;
	final int progress;
	final int resultCode;

	ProgressUpdateRunnable(NetworkDiagnoseFragment fragment, String text, int progress, int resultCode) {
		this.fragment = fragment;
		this.text = text;
		this.progress = progress;
		this.resultCode = resultCode;
	}

	public final void run() {
		// A post that runs after the fragment has been detached has no activity and is dropped.
		if (fragment.getActivity() == null) return;
		fragment.stepInfoView.setText(text);
		fragment.progressBar.setProgress(progress);

		if (this.progress >= 100) {

			// result code 4 means the diagnosis succeeded
			boolean success = this.resultCode == 4;

			((NetworkDiagnoseActivity)fragment.getActivity()).diagnosing = false;
			fragment.stepInfoView.setVisibility(View.GONE);
			fragment.progressBar.setVisibility(View.GONE);
			fragment.tipsView.setVisibility(View.GONE);
			fragment.titleView.setText(R.string.network_diagnose_thanks);
			fragment.startButton.setEnabled(true);
			fragment.startButton.setText(R.string.network_diagnose_finish);
			fragment.startButton.setOnClickListener(new FinishClickListener(fragment));
			fragment.resultView.setVisibility(View.VISIBLE);
			fragment.resultView.setText(success ? R.string.network_diagnose_success : R.string.network_diagnose_fail);
			fragment.resultView.setTextColor(success ? Color.rgb(0, 170, 238) : Color.rgb(255, 198, 0));
			// setCompoundDrawables uses the bounds already set on the drawable, so the icon is
			// sized and bounded to this square dimension before it is placed above the result
			// text.
			int dimen = (int) fragment.getActivity().getResources().getDimension(R.dimen.diagnose_result_icon_size);
			Drawable drawable;
			if (success) {
				drawable = new AUIconDrawable(fragment.getContext(), new IconPaintBuilder(0xFF00aaee, dimen, com.alipay.mobile.antui.R.string.iconfont_checked));
			} else {
				drawable = new AUIconDrawable(fragment.getContext(), new IconPaintBuilder(0xFFfec52e, dimen, com.alipay.mobile.antui.R.string.iconfont_system_warning3));
			}
			drawable.setBounds(0, 0, dimen, dimen);
			fragment.resultView.setCompoundDrawables(null, drawable, null, null);


		}

	}
}
