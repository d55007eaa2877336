/*
 * Runnable queued by A3DEnginePresenter.stopGetKeyPoints that logs the call and asks the shared
 * engine instance to stop getting key points.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class StopKeyPointsTask implements Runnable {

	final A3DEnginePresenter presenter;

	StopKeyPointsTask(A3DEnginePresenter p) {
		presenter = p;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "stopGetKeyPoints()");
		FalconArRecognitionInstance.getInstance().stopGetKeyPoints();
	}
}
