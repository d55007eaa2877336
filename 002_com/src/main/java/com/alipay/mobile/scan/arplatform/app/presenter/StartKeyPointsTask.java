/*
 * Runnable queued by A3DEnginePresenter.startGetKeyPoints that logs the call and asks the shared
 * engine instance to start getting key points.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class StartKeyPointsTask implements Runnable {

	final A3DEnginePresenter presenter;

	StartKeyPointsTask(A3DEnginePresenter p) {
		presenter = p;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "startGetKeyPoints()");
		FalconArRecognitionInstance.getInstance().startGetKeyPoints();
	}
}
