/*
 * Receives error codes from the engine, logs each one and reports it through
 * AbnormalBuryPoint.falconInitError, without changing any state.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.android.phone.falcon.arplatform.FalconARErrorCallback;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

final class ErrorCallbackAdapter implements FalconARErrorCallback {

	final A3DEnginePresenter presenter;

	ErrorCallbackAdapter(A3DEnginePresenter p) {
		presenter = p;
	}

	@Override
	public final void onErrorCallBack(int errCode) {
		Logger.d("A3DEnginePresenter", "Falcon init error, errCode is " + errCode);
		AbnormalBuryPoint.falconInitError(errCode);
	}
}
