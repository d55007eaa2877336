package com.belrovia.wealth.qengine.core.request.helper;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineResponseListener;

/**
 * Base for requests that run an RPC from a background thread and hand the outcome to a single
 * listener on the main thread.
 */
public abstract class QEngineBaseRequest {

	protected String mTag = "QEngineBaseRequest";
	/**
	 * Bound to the main looper. It is created lazily here in doRpcRequest or in whichever callback
	 * runs first.
	 */
	Handler handler;
	protected IQEngineResponseListener mResponseListener;

	public QEngineBaseRequest() {
		super();
	}

	/**
	 * initial the Rpc Subscriber
	 * we can get the Request Results for the callback interface
	 * @return the subscriber that forwards the results to the response listener
	 */
	private RpcSubscriber initRpcSubscriber() {
		RpcSubscriber subscriber = new RpcSubscriber() { // 订阅回调函数

			// results are forwarded to the listener on the main thread
			@Override
			protected void onSuccess(final Object result) {
				super.onSuccess(result);
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}

				// The listener is read when the posted runnable runs, not when the result arrives.
				// A clear() in between drops the result and leaves only a log line.
				handler.post(new Runnable() {
					public void run() {

						if (mResponseListener != null) {
							LoggerFactory.getTraceLogger().warn(mTag, "request onDataSuccess");
							mResponseListener.onSuccess(result);
						}else {
							LoggerFactory.getTraceLogger().warn(mTag, "request onDataSuccess, mResponseListener == null");
						}
					}
				});
			}

			@Override
			protected void onException(final Exception e, final RpcTask task) {
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}

				handler.post(new Runnable() {
					public void run() {

						// An exception with a null message is not logged, but it is still
						// forwarded.
						if (e != null && e.getMessage() !=null ) {
							LoggerFactory.getTraceLogger().warn(mTag, "request onException, error=" + e.getMessage());
						}

						if (mResponseListener != null) {
							mResponseListener.onException(e, task);
						}else {
							LoggerFactory.getTraceLogger().warn(mTag, "request onException, mResponseListener == null");
						}
					}
				});
			}

			@Override
			protected void onFail(final Object result) {
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}

				handler.post(new Runnable() {
					public void run() {
						LoggerFactory.getTraceLogger().warn(mTag, "request onFail");
						if (mResponseListener != null) {
							mResponseListener.onFail(result);
						}else {
							LoggerFactory.getTraceLogger().warn(mTag, "request onFail, mResponseListener == null");
						}
					}
				});
			}
		};
		return subscriber;
	}

	/**
	 * Requests already in flight still complete, but their results are only logged from now on.
	 */
	public void clear() {
		LoggerFactory.getTraceLogger().error(mTag, "....clear");
		mResponseListener = null;
	}

	/**
	 * execute the request in the background
	 *
	 * @param request the request object passed to the rpc runnable
	 * @param rpcRunnable the runnable performing the rpc call
	 */
	public void doRpcRequest(final Object  request, final RpcRunnable rpcRunnable) {
		// A null request or runnable returns silently, so no callback ever fires for it.
		if (request == null || rpcRunnable == null) {
			return;
		}

		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}

		// The RPC is started off the calling thread. Results return through the subscriber, which
		// posts to the main handler.
		QEngineThreadHelper.getInstance().runTaskAtBg(new Runnable() {
			@Override
			public void run() {
				initAndStartRpcRunner(request, rpcRunnable);
			}
		});
	}

	public void initAndStartRpcRunner(Object request, RpcRunnable rpcRunnable) {
		// Each call gets a fresh config and subscriber. Subclasses change the run parameters by
		// overriding initRpcRunConfig.
		RpcRunConfig config = initRpcRunConfig();
		RpcSubscriber subscriber = initRpcSubscriber();
		RpcRunner.run(config, rpcRunnable, subscriber, request);
	}

	/**
	 * configure the Parameter for RpcRunnable
	 * we can override this function
	 * @return the run config
	 */
	public RpcRunConfig initRpcRunConfig() {
		return new RpcRunConfig();
	}

	public void setQEngineResponseListener(IQEngineResponseListener listener) {
		this.mResponseListener = listener;
	}

}
