/*
 * Runnable queued by A3DEnginePresenter.stopRecognize that logs the call and asks the shared
 * engine instance to stop recognition.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class StopRecognizeTask implements Runnable {

	final A3DEnginePresenter presenter;

	StopRecognizeTask(A3DEnginePresenter p) {
		presenter = p;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "stopRecognize()");
		FalconArRecognitionInstance.getInstance().stopRecognize();
	}
}
