package com.alipay.mobile.wealth.common.component;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;

import java.util.List;

/**
 * Adapts a paged RPC to the controller. exec runs inside the executor, and results are posted to
 * the activity's UI thread before the controller's handler runs.
 */
public abstract class RefreshAndLoadMoreViewController$RpcWrapper<T> {
	/**
	 * Set on an RPC exception and never cleared here.
	 */
	boolean rpcFailed;
	final RefreshAndLoadMoreViewController controller;
	protected T rpcResult;

	public RefreshAndLoadMoreViewController$RpcWrapper(
			RefreshAndLoadMoreViewController controller) {
		rpcFailed = false;
		this.controller = controller;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	// The executor receives { page, args }; returns args
	Object[] extractRequestArgs(Object[] params) {
		Object[] args = null;
		if (params.length > 1 && (params[1] instanceof Object[]))
			args = (Object[]) params[1];
		return args;
	}

	public RpcExcutor<T> createRpcExecutor() {
		RpcExcutor rpcexcutor = new RpcExcutor(controller.activity, 0) {

			@Override
			public Object excute(Object... params) {
				// The cast relies on executeRpc always passing an Integer first.
				Integer page = (Integer) params[0];
				Object[] args = null;
				if (params.length > 1 && (params[1] instanceof Object[]))
					args = (Object[]) params[1];
				return exec(page, args);
			}

			public void onNetworkError(final RpcException exception,
					final Object... requestParams) {
				// Without an activity there is no thread to post to, so the error is dropped.
				if (controller.activity == null) {
					return;
				} else {
					controller.activity.runOnUiThread(new Runnable() {

						public void run() {
							int page = (Integer) requestParams[0];
							onFinishNetworkErrorInUi(page,
									extractRequestArgs(requestParams));
							controller.handleNetworkError();
						}
					});
					return;
				}
			}

			public void onRpcException(final RpcException exception,
					final Object... requestParams) {
				rpcFailed = true;
				if (controller.activity == null)
					return;
				else {
					controller.activity.runOnUiThread(new Runnable() {

						public void run() {
							int page = (Integer) requestParams[0];
							onFinishExceptionInUi(exception, page,
									extractRequestArgs(requestParams));
							controller.handleRpcFail();
						}
					});
					return;
				}
			}

			public void onRpcFinish(final Object result,
					final Object... requestParams) {
				// Stored before the success check, so even a failed result is visible through
				// getRpcResult when handleRpcFail builds its toast.
				rpcResult = (T) result;
				LoggerFactory.getTraceLogger().warn("RefreshAndLoadMoreVC",
						(new StringBuilder()).append("isBizSuccess:")
								.append(isBizSuccess()).toString());
				// A null result always counts as failure, whatever isBizSuccess returns.
				final boolean bizSuccess = result != null && isBizSuccess();
				if (controller.activity == null) {
					return;
				} else {
					LoggerFactory.getTraceLogger().warn("RefreshAndLoadMoreVC",
							"activity is not null");
					controller.activity.runOnUiThread(new Runnable() {

						public void run() {
							int page = (Integer) requestParams[0];
							Object[] args = extractRequestArgs(requestParams);
							// Runs for both outcomes. onFinishInUi runs only after the controller
							// has updated the list.
							onFinishStartInUi(rpcResult, page, args);
							if (bizSuccess) {
								controller.handleRpcSuccess();
								onFinishInUi(rpcResult, page, args);
							} else {
								controller.handleRpcFail();
							}
						}
					});
					return;
				}
			}

		};
		// The controller shows its own network error tip instead.
		rpcexcutor.setShowNetworkErrorView(false);
		return rpcexcutor;
	}

	public abstract T exec(int page, Object... args);

	protected abstract int getCurrentPage();

	protected abstract List<?> getListData();

	protected abstract String getResultView();

	public T getRpcResult() {
		return rpcResult;
	}

	protected abstract int getTotalPage();

	public abstract boolean isBizSuccess();

	public boolean isListEmpty() {
		// True when there is no result or the list data is null or empty.
		return rpcResult == null || getListData() == null
				|| getListData().isEmpty();
	}

	public void onFinishExceptionInUi(RpcException exception, int page,
			Object... args) {
	}

	public void onFinishInUi(T result, int page, Object... args) {
	}

	public void onFinishNetworkErrorInUi(int page, Object... args) {
	}

	public void onFinishStartInUi(T result, int page, Object... args) {
	}
}
