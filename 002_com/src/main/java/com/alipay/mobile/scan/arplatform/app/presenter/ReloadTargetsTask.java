/*
 * Runnable that passes lists of targets to add and delete to the engine's reloadAllTarget. Null
 * lists are logged as null and passed on unchanged.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

import java.util.List;

final class ReloadTargetsTask implements Runnable {

	final A3DEnginePresenter presenter;

	final List addList;
	final List delList;

	ReloadTargetsTask(A3DEnginePresenter p, List add, List del) {
		presenter = p;
		addList = add;
		delList = del;
	}

	public final void run() {
		Logger.d("A3DEnginePresenter", "reloadAllTarget: addList=" + (this.addList != null ? this.addList.size() : null) + ", delList=" + (this.delList != null ? this.delList.size() : null));
		FalconArRecognitionInstance.getInstance().reloadAllTarget(addList, delList);
	}
}
