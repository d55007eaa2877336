/*
 * Turns a fund-account creation result into a follow-up action: the stored runnable runs only when
 * creation reports success and a runnable was supplied.
 */
package com.alipay.mobile.fund.service;

import com.alipay.mobile.framework.service.ext.fund.CreateFundCallback;

final class FundCreatedCallback implements CreateFundCallback { 
	final FundServiceImpl owner;
	final Runnable finishRunnable;

	FundCreatedCallback(FundServiceImpl owner, Runnable fin) { 
		this.owner = owner;
		this.finishRunnable = fin;
	}

	public final void callback(boolean success) { 
		if(success && finishRunnable != null){
			finishRunnable.run();
		}
	}
}
