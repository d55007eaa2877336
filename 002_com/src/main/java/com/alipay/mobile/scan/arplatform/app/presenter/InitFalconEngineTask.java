/*
 * Initialises the engine for A3DEnginePresenter with the presenter's Context, the render's camera
 * orientation and its target callback. It then installs the error callback and either attaches
 * targets for the given resource key or attaches an empty list.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.content.Context;

import com.alipay.android.phone.falcon.arplatform.FalconARKitRecManager;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.strategy.StrategyManager;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

import java.util.ArrayList;

final class InitFalconEngineTask implements Runnable {

	final A3DEnginePresenter presenter;

	final boolean needAttachTargets;
	final String modelListName;
	final StrategyManager.OnStrategyPrepareListener listener;

	InitFalconEngineTask(A3DEnginePresenter p, boolean attach, String resKey, StrategyManager.OnStrategyPrepareListener l) {
		presenter = p;
		needAttachTargets = attach;
		modelListName = resKey;
		listener = l;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "initFalconEngine");
		FalconARKitRecManager falconArRecognitionInstance = FalconArRecognitionInstance.getInstance();
		Context context = presenter.context;
		// Uses -1 as the orientation when no live render exists.
		int displayOrientation = presenter.getRender() != null ? presenter.getRender().getCameraOrientation() : -1;
		falconArRecognitionInstance.initFalconEngine(context, displayOrientation, presenter.callback);

		FalconArRecognitionInstance.getInstance().setFalconARErrorCallback(presenter.errorCallback);
		// attachTargets checks engineInited again, so if a release was requested before this task
		// ran, no targets are attached. With attach false the engine gets an empty target list
		// instead.
		if (needAttachTargets) {
			this.presenter.attachTargets(modelListName, listener);
		} else {
			FalconArRecognitionInstance.getInstance().attachTarget(new ArrayList());
		}
	}
}
