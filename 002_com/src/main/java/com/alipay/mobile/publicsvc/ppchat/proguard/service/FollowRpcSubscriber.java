/*
 * Subscriber that RpcRunner notifies of each stage of an RPC. Each handler first lets the base
 * RpcSubscriber, built with the page's ActivityResponsable, do its own handling, then forwards the
 * outcome to the optional RpcCallback2. Exceptions of every kind become onFail(null), success
 * passes the result through, and onFail chooses between the base handling and the callback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.service;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

/**
 * 
 * <p>
 * RPC订阅者，将结果转发给回调
 * </p>
 */
public final class FollowRpcSubscriber extends RpcSubscriber {

	/**
	 * <p>
	 * 结果回调
	 * </p>
	 */
	RpcCallback2 callback;

	/**
	 * <p>
	 * Constructor(only to support)
	 * </p>
	 */
	private FollowRpcSubscriber() {

	}

	/**
	 * <p>
	 * Constructor
	 * </p>
	 * 
	 * @param responsable
	 * @param callback
	 */
	public FollowRpcSubscriber(final ActivityResponsable responsable,
			final RpcCallback2 callback) {
		// The responsable goes to the base class for its UI handling; the callback may be null.
		super(responsable);
		this.callback = callback;
	}

	@Override
	protected final void onException(final Exception ex, final RpcTask task) {
		// The base handling runs before the callback hears of the failure.
		super.onException(ex, task);

		if (callback != null) {
			// Null tells the callback that the failure came from an exception rather than from a
			// returned result.
			callback.onFail(null);
		}
	}

	@Override
	protected final void onFail(final Object result) {
		// When RpcUtil.supportFollowAction returns true, only the base class handles the failure
		// and the callback is not called. Otherwise, only the callback receives the result.
		boolean customResult = RpcUtil.supportFollowAction(result);
		if (customResult) {
			super.onFail(result);
		} else if (callback != null) {
			callback.onFail(result);
		}
	}

	@Override
	protected final void onNetworkException(final Exception ex,
			final RpcTask task) {
		// Network errors also reach the callback as onFail(null), after the base handling.
		super.onNetworkException(ex, task);

		if (callback != null) {
			callback.onFail(null);
		}
	}

	@Override
	protected final void onNotNetworkException(final Exception ex,
			final RpcTask task) {
		// Non-network exceptions are reported the same way, as onFail(null).
		super.onNotNetworkException(ex, task);

		if (callback != null) {
			callback.onFail(null);
		}
	}

	@Override
	protected final void onStart() {
		// The empty-state text is set after the base onStart has run, so it uses the processor
		// that getRpcUiProcessor returns at that point.
		super.onStart();
		// 设置空文案
		getRpcUiProcessor().setEmptyText("暂无消息");
	}

	@Override
	protected final void onSuccess(final Object result) {
		// The base success handling runs first, then the raw result is passed to the callback.
		super.onSuccess(result);

		if (callback != null) {
			callback.onSuccess(result);
		}
	}

}
