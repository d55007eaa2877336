/*
 * Receives recognition and tracking results from the engine and forwards them to the presenter's
 * live render. It also lets the engine ask, frame by frame, for AR-code detection through
 * onSlotContinue.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.android.phone.falcon.arplatform.FalconARKitTargetCallback;
import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;
import com.alipay.android.phone.falcon.arplatform.FalconTrackObjInfo;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.render.A3DArRender;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class ARTargetCallback implements FalconARKitTargetCallback {

	final A3DEnginePresenter presenter;

	ARTargetCallback(A3DEnginePresenter p) {
		presenter = p;
	}

	@Override
	public final void isSimilarFrame(Boolean result) {
		Logger.d("A3DEnginePresenter", "isSimilarFrame, " + result);
	}

	@Override
	public final void onARTargetRecognize(FalconRecObjInfo info) {
		// On a successful recognition the render's scanning is disabled and engine recognition
		// stopped before the data is processed; none of this happens when no live render exists.
		if (info != null && info.isSuccess) {
			Logger.d("A3DEnginePresenter", "onARTargetRecognize: objectName=" + info.objectName + ", isLocalNNEnable=" + info.isLocalNNEnable);
			final A3DArRender render = presenter.getRender();
			if (render != null) {
				render.setScanEnabled(false);
				FalconArRecognitionInstance.getInstance().stopRecognize();
				render.processRecognitionData(info);
			}
		}
		// Key points are drawn on every call, successful or not, even when info is null.
		final A3DArRender render = presenter.getRender();
		if(render != null){
			render.drawKeyPoints(info);
		}
	}

	@Override
	public final void onARTargetTrack(FalconTrackObjInfo info) {
		if (info != null) {
			Logger.d("A3DEnginePresenter", "onARTargetTrack: success=" + info.isSuccess + ", objectName=" + info.objectName);
			final A3DArRender render = presenter.getRender();
			if (render != null) {
				render.processTrackingData(info);
			}
		}
	}

	@Override
	public final boolean onSlotContinue(byte[] data, int width, int length) {
		if (presenter.recognizeARCode) {
			MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_ARCODE_RECOGNIZE");
			final boolean ret = presenter.detectARCode(data, width, length);
			MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_ARCODE_RECOGNIZE");
			return ret;
		}
		return false;
	}
}
