/*
 * Runnable that, only for a MainCaptureActivity host, reads the latest gray value result from the
 * activity's controller. It passes that value and its signature to a GrayAverageReporter on a
 * background executor, then stops the gray value controller. It reaches the activity through the
 * callback holder's scan fragment. When the activity is missing or of another type, it returns
 * early without stopping anything.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.util.GrayAverageReporter;
import com.alipay.phone.scancode.model.GrayTorchKey;
import com.alipay.phone.scancode.model.GrayValueResult;
import com.alipay.phone.scancode.model.ModelResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/*package*/ final class ScanGrayReporter implements Runnable {

	final CameraCallbackImpl holder;

	ScanGrayReporter(CameraCallbackImpl holder) {
		this.holder = holder;
	}

	public final void run() {
		if (holder.scanFragment.activity == null || !(holder.scanFragment.activity instanceof MainCaptureActivity)) {
			return;
		}

		// query gray value
		MainCaptureActivity mainCaptureActivity = ((MainCaptureActivity) holder.scanFragment.activity);
		ModelResult modelResult = mainCaptureActivity.queryController(GrayTorchKey.GrayValue);
		// Only a GrayValueResult is reported, with its signature used as the timestamp. The
		// controller is stopped below whether or not one was found.
		if (null != modelResult && modelResult instanceof GrayValueResult) {
			int grayValue = ((GrayValueResult) modelResult).value;
			long timestamp = modelResult.signature;

			BackgroundExecutor.execute(new GrayAverageReporter(grayValue, timestamp));
		}
		// stop gray checker task
		((MainCaptureActivity) holder.scanFragment.activity).stopController(GrayTorchKey.GrayValue);

	}

}
