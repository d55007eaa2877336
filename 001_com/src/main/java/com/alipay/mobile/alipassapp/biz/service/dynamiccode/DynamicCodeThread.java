/*
 * Periodically fetches a merchant dynamic code with PassManagerV95.queryCardInfo, renders it as a
 * Code 128 bitmap and posts each DynamicCodeResult to a result handler as message what 16. The
 * constructor starts the thread. onLooperPrepared then creates the handler, optionally shows a
 * preset code, and schedules QueryCodeRunnable. Query, retry and show steps run on this thread's
 * looper. The pause, resume and destroy runnables share the paused, pendingRunnable and
 * quitRequested state. A valid code reschedules the query after its server interval. Failures
 * retry at 500 ms up to three times in a row before finish reports a terminal failure.
 */
package com.alipay.mobile.alipassapp.biz.service.dynamiccode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoRequest;
import com.alipay.mobile.alipassapp.biz.core.BarcodeHelper;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DynamicCodeThread extends HandlerThread {
	private String altText;
	private Handler handler;
	/**
	 * Consecutive failure count; reset to 0 whenever a server-given interval is scheduled.
	 */
	private int retryCount;
	private Handler resultHandler;
	private Object tag;
	private String passId;
	/**
	 * Created lazily by ensurePassManager on the first query and reused afterwards.
	 */
	PassManagerV95 passManager;
	CardInfoRequest request;
	boolean paused;
	Runnable queryRunnable;
	/**
	 * Holds queryRunnable when a query came due while paused, so ResumeRunnable can run it later.
	 */
	Runnable pendingRunnable;
	public AtomicBoolean quitRequested = new AtomicBoolean(false);
	public TaggedLogger logger = TaggedLogger.forClass(DynamicCodeThread.class);
	/**
	 * Optional preset operation whose code is shown at start; InitShowRunnable sets it to null
	 * after use.
	 */
	AlipassInfo.Operation.MerchantDynamicCodeOperation operation;

	public DynamicCodeThread(String passId, Object tag, String altText, Handler resultHandler, String name, AlipassInfo.Operation.MerchantDynamicCodeOperation operation) {
		super(name);
		this.passId = passId;
		this.tag = tag;
		this.altText = altText;
		this.resultHandler = resultHandler;
		this.operation = operation;
		this.request = new CardInfoRequest();
		this.request.passId = this.passId;
		// The request is built once with fixed location and scene values and reused for every
		// query.
		this.request.latitude = "-1";
		this.request.longitude = "-1";
		this.request.specificScene = "onlyMdCode";
		this.queryRunnable = new QueryCodeRunnable(this);
		// Called after every field above is set; Thread.start makes those writes visible to
		// onLooperPrepared on the new thread.
		start();
		if (Boolean.FALSE.booleanValue()) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Counts one failed attempt. Counts 1, 2 and 3 requeue the query after 500 ms; the fourth
	 * consecutive failure (4 > 3) calls finish instead.
	 */
	final void retry() {
		this.logger.logDebug("exceptionRetry:###");
		this.retryCount = (1 + this.retryCount);
		if (this.retryCount <= 3) {
			this.logger.logDebug("Do retry, count = " + this.retryCount + " delay=500");
			this.handler.postDelayed(this.queryRunnable, 500L);
			return;
		}
		this.logger.logDebug("Failed too many times,quit..");
		finish();
	}

	/**
	 * The delay is passed to postDelayed, so it is in milliseconds. Resetting the count gives each
	 * regular round three fresh retries.
	 */
	private void scheduleRetry(long repeat) {
		logger.logDebug("serverCallRetry:### delay = " + repeat);
		retryCount = 0;
		handler.postDelayed(queryRunnable, repeat);
	}

	final void handleSuccess(List opList) {
		logger.logDebug("handleSuccess:###");
		if ((opList == null) || (opList.isEmpty())) {
			this.logger.logWarn("Operations is empty!");
			retry();
			return;
		}
		// Only the first operation is used. The cast is unchecked; a ClassCastException propagates
		// to QueryCodeRunnable's catch and counts as a retry.
		AlipassInfo.Operation.MerchantDynamicCodeOperation codeOperation = (AlipassInfo.Operation.MerchantDynamicCodeOperation) opList.get(0);
		AlipassInfo.Operation.MerchantDynamicCodeOperation.MDCode mdCode = codeOperation.getMessage();
		if (mdCode == null) {
			this.logger.logWarn("Operation.MDCode is empty!");
			retry();
			return;
		}
		// Valid code: show it, then query again after its interval. An interval of 0 or less falls
		// back to the 500 ms failure retry.
		if (mdCode.isCodeValid()) {
			showCode(mdCode.getCode(), codeOperation.getAltText());
			final long repeat = mdCode.getInterval();
			if (repeat > 0L) {
				scheduleRetry(repeat);
				return;
			}
			logger.logWarn("Should not happen,retry interval invalid!");
			retry();
			return;
		}
		// Server asks for a retry without a code: wait its interval without showing anything.
		if (mdCode.isFailedRetry()) {
			final long interval = mdCode.getInterval();
			if (interval > 0L) {
				scheduleRetry(interval);
				return;
			}
			logger.logWarn("Should not happen,retry interval invalid!");
			retry();
			return;
		}
		// Neither valid nor retryable, so report a terminal failure and stop.
		logger.logWarn("Failed and no more retry.");
		finish();
	}

	/**
	 * If encoding fails, the bitmap stays null but the message is still sent, so the receiver gets
	 * the code text without an image.
	 */
	final void showCode(String code, String altText) {
		logger.logWarn("notifySuccessResult:### code =" + code);
		Message msg = this.resultHandler.obtainMessage(16);
		Bitmap bitmap = null;
		try {
			bitmap = BarcodeHelper.createCode128Bitmap(code);
		} catch (WriterException writerException) {
			this.logger.logWarn("WriterException :" + writerException.getMessage());
		}
		msg.obj = new DynamicCodeResult(this.tag, altText, code, bitmap);
		msg.sendToTarget();
	}

	/**
	 * Sends a tag-only result flagged failedAndNoMoreRetry, then quits the looper, which drops any
	 * runnables still queued.
	 */
	final void finish() {
		Message message = this.resultHandler.obtainMessage(16);
		DynamicCodeResult obj = new DynamicCodeResult(this.tag);
		obj.failedAndNoMoreRetry = true;
		message.obj = obj;
		message.sendToTarget();
		quit();
	}

	/**
	 * Any exception leaves passManager null; QueryCodeRunnable then logs it and counts the attempt
	 * as a failure.
	 */
	final void ensurePassManager() {
		try {
			if (this.passManager == null) {
				RpcService rpcService = (RpcService) MicroServiceUtil.getMicroService(RpcService.class);
				this.passManager = rpcService.getRpcProxy(PassManagerV95.class);
			}
			return;
		} catch (Exception exception) {
			this.logger.logWarn("Failed to get PassManagerV95.");
		}
	}

	/**
	 * Until onLooperPrepared assigns handler, the runnable is dropped with only a log line.
	 * Exceptions from Handler.post are swallowed the same way.
	 */
	public final void post(Runnable runnable) {
		if (this.handler != null) {
			try {
				this.handler.post(runnable);
				return;
			} catch (Exception exception) {
				this.logger.logWarn("Should not be here.");
				return;
			}
		}
		this.logger.logWarn("I'm not ready..");
	}

	/**
	 * Runs on this thread once its looper exists. The handler is created here so that all posted
	 * work runs on this thread.
	 */
	protected void onLooperPrepared() {
		logger.logDebug("+++ INIT:###");
		handler = new Handler(getLooper());
		long delay = 0L;
		// A preset operation with a non-empty code is shown first, and the first query waits its
		// interval; for example, interval 30000 posts the query 30 s later. Without one, or with
		// an interval of 0 or less, the query is posted right away, after any init show.
		if (this.operation != null) {
			AlipassInfo.Operation.MerchantDynamicCodeOperation.MDCode mdCode = this.operation.getMessage();
			if (mdCode != null) {
				if (!TextUtils.isEmpty(mdCode.getCode())) {
					this.handler.post(new InitShowRunnable(this, mdCode));
					delay = mdCode.getInterval();
				}
			}
		}

		if (delay > 0L) {
			logger.logDebug("Delay request mdc,delay = " + delay);
			this.handler.postDelayed(this.queryRunnable, delay);
			return;
		}
		logger.logDebug("Request mdc now.");
		this.handler.post(this.queryRunnable);
	}
}
