/*
 * Runnable queued by A3DEnginePresenter.startRecognize that logs the call and asks the shared
 * engine instance to start recognition.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class StartRecognizeTask implements Runnable {

	final A3DEnginePresenter presenter;

	StartRecognizeTask(A3DEnginePresenter p) {
		presenter = p;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "startRecognize()");
		FalconArRecognitionInstance.getInstance().startRecognize();
	}
}
