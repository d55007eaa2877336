/*
 * Background task that runs the fragment's convertBankCards on the given list, on the serial
 * executor named at construction with zero delay, and forwards any Throwable to the default
 * uncaught exception handler instead of letting it escape execute.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

import java.util.List;

final class TransferBackgroundTask extends Task {
	final FundTransferOutToCardFragment_ fragment;
	final List list;

	TransferBackgroundTask(FundTransferOutToCardFragment_ fragment, String tag, String serialExecutorName, List list) {
		super(tag, 0, serialExecutorName);
		this.fragment = fragment;
		this.list = list;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void execute() {
		try {
			fragment.convertBankCards(list);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
