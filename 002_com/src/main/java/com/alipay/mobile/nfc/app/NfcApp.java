/*
 * Entry micro-application for NFC launches: it keeps the incoming bundle, registers the card and
 * tag processors once in onCreate, and on every start hands the bundle to a background
 * NfcRouteTask that classifies it and opens the matching screen. Its package-visible fields are
 * shared with that task, which reads param and the context and writes proc and performance.
 * onRestart swaps in the new bundle and reruns onStart, so each new scan is routed again.
 */
package com.alipay.mobile.nfc.app;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessor;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessorManager;
import com.alipay.mobile.nfc.processor.impl.BeamProcessor;
import com.alipay.mobile.nfc.processor.impl.PbocProcessor;
import com.alipay.mobile.nfc.processor.impl.TagProcessor;

public class NfcApp extends ActivityApplication {
	private static final String TAG = "NfcApp";
	MicroApplication application;
	MicroApplicationContext mMicroApplicationContext;
	public static final String NFC_APP_ID = "20000071";
	/**
	 * Latest launch bundle; when it is null, onStart starts no routing task.
	 */
	Bundle param;

	public Bundle getParam() {
		return param;
	}

	private NfcRouteTask nfcRouteTask;
	/**
	 * Written by the routing task on its background thread and read again by that task in
	 * onPostExecute.
	 */
	NFCBizProcessor proc;

	Performance performance;

	@Override
	protected void onCreate(Bundle bundle) {
		LoggerFactory.getTraceLogger().debug(TAG, "onCreate - param: " + param);
		this.param = bundle;
		application = this;
		mMicroApplicationContext = getMicroApplicationContext();
		registerDefaultNfcBizProcessor();
	}

	@Override
	protected void onStart() {
		LoggerFactory.getTraceLogger().debug(TAG, "onStart - param: " + param);

		// Cancels a task still classifying an earlier bundle, so only the newest bundle gets
		// routed.
		if (nfcRouteTask != null && !nfcRouteTask.isCancelled()) {
			nfcRouteTask.cancel(true);
		}

		if (param != null) {
			nfcRouteTask = new NfcRouteTask(this);
			nfcRouteTask.execute();
		}
	}

	@Override
	protected void onStop() {
	}

	@Override
	protected void onDestroy(Bundle data) {
		// Closes the progress dialog that the task's onPreExecute opened, in case the app is
		// destroyed before onPostExecute runs.
		mMicroApplicationContext.dismissProgressDialog();
	}

	@Override
	protected void onRestart(Bundle bundle) {
		this.param = bundle;
		LoggerFactory.getTraceLogger().debug(TAG, "onRestart - param:" + param);
		onStart();
	}

	@Override
	public String getEntryClassName() {
		return null;
	}

	/**
	 * 注册系统内置的nfc业务处理器
	 */
	private void registerDefaultNfcBizProcessor() {
		NFCBizProcessorManager manager = NFCBizProcessorManager
				.getInstance();
		manager.registerBizProcessor("Beam#*#*#*", new BeamProcessor(
				this));
		manager.registerBizProcessor("Tag#*#*#*", new TagProcessor(this));

		// One PbocProcessor instance is shared by every IsoDep card key below, while Beam and Tag
		// each get their own processor.
		PbocProcessor pbocProcessor = new PbocProcessor(this);
		//非法卡
		manager.registerBizProcessor("UNKNOWN_CARD#IsoDep#*#*", pbocProcessor);
		//逃逸卡
		manager.registerBizProcessor("LEAVED_CARD#IsoDep#*#*", pbocProcessor);
		//借记卡
		manager.registerBizProcessor("DEBIT_CARD#IsoDep#*#*", pbocProcessor);
        //信用卡
		manager.registerBizProcessor("CREDIT_CARD#IsoDep#*#*", pbocProcessor);
        //准贷记卡 也是信用卡
		manager.registerBizProcessor("QUASI_CREDIT_CARD#IsoDep#*#*", pbocProcessor);

		//京津冀一卡通
		manager.registerBizProcessor("TRANS_CARD#IsoDep#*#beijing",pbocProcessor);
		//其他交通卡
		manager.registerBizProcessor("TRANS_CARD#IsoDep#*#*",pbocProcessor);
	}
}
