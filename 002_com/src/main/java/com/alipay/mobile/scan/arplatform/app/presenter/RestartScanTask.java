/*
 * Resets the tracking state and restarts engine scanning, reloading targets first if the presenter
 * asked for it.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class RestartScanTask implements Runnable {

	final A3DEnginePresenter presenter;

	RestartScanTask(A3DEnginePresenter p) {
		presenter = p;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "restartScan()");
		presenter.isTracking = false;
		if (presenter.needReloadTargets) {
			presenter.needReloadTargets = false;
			// Pending model files are passed as the add list and then cleared. With none pending,
			// reloadAllTarget gets null for both lists.
			if (presenter.pendingModelFiles != null && presenter.pendingModelFiles.size() > 0) {
				Logger.d("A3DEnginePresenter", "reloadAllTarget, addList: " + presenter.pendingModelFiles.size());
				FalconArRecognitionInstance.getInstance().reloadAllTarget(presenter.pendingModelFiles, null);
				presenter.pendingModelFiles.clear();
			} else {
				Logger.d("A3DEnginePresenter", "reloadAllTarget(null, null)");
				FalconArRecognitionInstance.getInstance().reloadAllTarget(null, null);
			}
		}
		FalconArRecognitionInstance.getInstance().reStartScan();
	}
}
