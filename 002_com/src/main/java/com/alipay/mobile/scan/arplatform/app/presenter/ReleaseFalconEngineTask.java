/*
 * Shuts the engine down in order: stop recognition, release the engine, then destroy the shared
 * instance.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class ReleaseFalconEngineTask implements Runnable {

	final A3DEnginePresenter presenter;

	ReleaseFalconEngineTask(A3DEnginePresenter a3Dp) {
		this.presenter = a3Dp;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "releaseFalconEngine()");
		FalconArRecognitionInstance.getInstance().stopRecognize();
		FalconArRecognitionInstance.getInstance().releaseFalconEngine();
		FalconArRecognitionInstance.destroyInstance();
	}
}
