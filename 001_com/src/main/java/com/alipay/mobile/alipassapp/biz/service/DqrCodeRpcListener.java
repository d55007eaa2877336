/*
 * Receives the outcome of an RPC run through RpcExecutor and, when the result reports success,
 * hands its code to the owning query along with the message captured at construction. Failures and
 * gateway exceptions are only logged and trigger no further work.
 */
package com.alipay.mobile.alipassapp.biz.service;

import android.os.Message;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeResult;

final class DqrCodeRpcListener implements RpcExecutor.OnRpcRunnerListener {
	final FamilyYebOpenInfoQuery query;
	final Message message;

	DqrCodeRpcListener(FamilyYebOpenInfoQuery query, Message message) {
		this.query = query;
		this.message = message;
		if (Boolean.FALSE.booleanValue()) {
			ClassVerifier.class.toString();
		}
	}

	public final void onFailed(RpcExecutor executor, String errorCode, String errorMsg, boolean showNetworkError) {
		this.query.host.logger.logDebug("dqrCodeModel rpc run onFailed" + errorCode + "," + errorMsg);
	}

	public final void onGwException(RpcExecutor executor, int code, String msg) {
		this.query.host.logger.logDebug("dqrCodeModel rpc run onGwException" + code + "," + msg);
	}

	public final void onSuccess(RpcExecutor executor, Object result, boolean fromCache) {
		// The cast is unchecked, so a result of another type throws ClassCastException. A result
		// with success false skips the handoff but is still logged below.
		DqrCodeResult dqrCodeResult = (DqrCodeResult) result;
		if (dqrCodeResult.success) {
			String dqrCode = dqrCodeResult.dqrcode;
			// The same code string is passed as both the first and the second argument, with the
			// message given to this listener's constructor.
			this.query.handleDqrCode(dqrCode, dqrCode, this.message);
		}
		this.query.host.logger.logDebug("dqrCodeModel rpc run onSuccess:" + result);
	}
}
