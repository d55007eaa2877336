/*
 * Receives the asynchronous result of a follow started by LifeFollowAdder and posts it to the
 * presenter's handler as a FollowFinishRunnable, so the follow bar is updated on that handler's
 * thread.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.app.js.impl.JSBridgeSupportImpl.AddFollowCallback;

/**
 * 生活是异步返回的结果signature
 */
final class AddFollowResultHandler implements AddFollowCallback {

	/**
	 * outer instance
	 */
	final LifeFollowAdder adder ;
	
	/**
	 * .ctor()
	 */
	AddFollowResultHandler(LifeFollowAdder adder) {
		this.adder = adder ;
	}
	
	@Override
	public void onFinish(boolean success, String errorMessage) {
		// A result that arrives after the context, parent or follow bar is cleared is dropped.
		if (adder.presenter.context != null && adder.presenter.parent != null && adder.presenter.lifeFollowBar != null) {
			/* 通过presenter的handler更新关注条 */
			adder.presenter.handler.post(new FollowFinishRunnable(this, success, errorMessage));
		}
	}

}
