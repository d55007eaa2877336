/*
 * Delivers a posted follow result, its success flag and message, to the follow bar.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

/**
 * followfinished
 */
final class FollowFinishRunnable implements Runnable {

	/**
	 * callback
	 */
	final AddFollowResultHandler callback ;
	
	final boolean success;
	
	final String message;
	
	/**
	 * .ctor()
	 * @param callback
	 */
	FollowFinishRunnable(AddFollowResultHandler callback, boolean success, String message) {
		this.callback = callback ;
		this.success = success;
		this.message = message;
	}

	@Override
	public void run() {
		// The bar may have been removed between posting and running, so it is checked again here.
		if (callback.adder.presenter.lifeFollowBar != null)
			callback.adder.presenter.lifeFollowBar.onFollowFinish(success,message) ;
	}

}
