/*
 * Performs one dynamic-code query for the owning thread. It returns at once if quit was requested
 * and parks itself while paused. Otherwise it calls queryCardInfo and passes the converted
 * operations to handleSuccess, routing null results and exceptions to retry.
 */
package com.alipay.mobile.alipassapp.biz.service.dynamiccode;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;

import java.util.List;

final class QueryCodeRunnable implements Runnable {
	final DynamicCodeThread owner;

	QueryCodeRunnable(DynamicCodeThread thread) {
		owner = thread;
		if (Boolean.FALSE.booleanValue())
			ClassVerifier.class.toString();
	}

	public final void run() {
		this.owner.logger.logDebug("mQueryCodeRunnable running:###");
		if (owner.quitRequested.get()) {
			this.owner.logger.logDebug("Quited, return.");
			return;
		}
		// While paused nothing is rescheduled; the query chain continues only when ResumeRunnable
		// runs the pending job.
		if (this.owner.paused) {
			this.owner.logger.logDebug("Pausing, hang job up and return.");
			this.owner.pendingRunnable = this.owner.queryRunnable;
			return;
		}
		this.owner.pendingRunnable = null;
		this.owner.logger.logDebug("Do rpc.");
		this.owner.ensurePassManager();
		if (this.owner.passManager != null) {
			try {
				// This is a blocking call, and the looper handles no other runnable until it
				// returns.
				CardInfoResult cardInfoResult = this.owner.passManager.queryCardInfo(this.owner.request);
				if (cardInfoResult == null) {
					this.owner.retry();
					return;
				}
				List opList = AlipassInfo.convertToOperation(cardInfoResult.operations);
				this.owner.handleSuccess(opList);
				return;
			} catch (Exception exception) {
				this.owner.retry();
				return;
			}
		}
		this.owner.logger.logWarn("PassManagerV95 is Null..");
		this.owner.retry();
	}
}
