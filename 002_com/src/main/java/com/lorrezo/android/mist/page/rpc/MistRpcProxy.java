/*
 * Runs one RPC for a page and delivers its outcome to an IMistRpcListener. loadData builds a proxy
 * for each request. It runs the runner on a new thread when called from the main thread, and on
 * the caller's thread otherwise. A result the processor judges successful first goes to
 * onSuccessInWork on that thread. Every outcome is then posted as a coded message to a main-looper
 * Handler, which turns it into onSuccess, onFailed or onGwException and ignores results once a
 * CANCEL message has been handled.
 */
package com.lorrezo.android.mist.page.rpc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrezo.android.mist.util.KbdLog;

import java.lang.ref.WeakReference;

public class MistRpcProxy {
	/**
	 * Set when loadData starts the runner; since a proxy is built for each call, it starts false
	 * every time.
	 */
	protected boolean isRunning = false;

	public static final String TAG = "MistRpc";

	/**
	 * Message codes for the main-thread Handler; the Integer values are unboxed into Message.what.
	 */
	static final Integer SUCCESS = 1;
	static final Integer FAIL = -1;
	static final Integer NETWORK_EXCEPTION = -2;
	static final Integer OVER_FLOW_EXCEPTION = -3;
	static final Integer OTHER_EXCEPTION = -4;
	static final Integer CANCEL = 2;

	protected IMistRpcRunner mRpcRunner;

	private IMistRpcListener listener;

	/**
	 * Read by the Handler on the main looper; loadData resets it before the request starts.
	 */
	boolean cancelled = false;

	private WeakReference listenerRef;

	private Handler handler;

	protected IMistRpcResultProcessor resultProcessor;

	private MistRpcProxy(IMistRpcResultProcessor resultProcessor) {
		this.resultProcessor = resultProcessor;
		//在主线程分发rpc结果，取消后不再回调
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (SUCCESS.intValue() == msg.what && !cancelled) {
					KbdLog.d("mist page load data onSuccess");
					IMistRpcListener listener = getListener();
					if (listener != null) {
						listener.onSuccess(msg.obj);
					}
				} else if (FAIL.intValue() == msg.what && !cancelled) {
					Object rpcResult = msg.obj;
					KbdLog.d("mist page load data onFail");
					IMistRpcListener listener = getListener();
					if (listener != null) {
						String resultDesc = "";
						String resultCode = "";
						// A null result skips the processor. For example, after a Throwable
						// isSuccess(null) is false, so onFailed receives empty code and
						// description.
						if (rpcResult != null) {
							resultDesc = MistRpcProxy.this.resultProcessor.getResultDesc(rpcResult);
							resultCode = MistRpcProxy.this.resultProcessor.getResultCode(rpcResult);
						}
						listener.onFailed(resultCode, resultDesc);
					}
				} else if (NETWORK_EXCEPTION.intValue() == msg.what && !cancelled) {
					Exception e = (Exception) msg.obj;
					KbdLog.d("mist page load data onNetworkException");
					IMistRpcListener listener = getListener();
					if (listener != null) {
						String resultDesc = "";

						if (e != null) {
							resultDesc = MistRpcProxy.this.resultProcessor.getGwDesc(e);
						}
						// 1000, 1002 and 1003 equal the network, overflow and client-exception
						// codes in IMistRpcListener.ErrorCode.
						listener.onGwException(1000, resultDesc);
					}

				} else if (OVER_FLOW_EXCEPTION.intValue() == msg.what && !cancelled) {
					Exception e = (Exception) msg.obj;
					KbdLog.d("mist page load data onOverFlowException");
					IMistRpcListener listener = getListener();
					if (listener != null) {
						String resultDesc = "";

						if (e != null) {
							resultDesc = MistRpcProxy.this.resultProcessor.getGwDesc(e);
						}
						listener.onGwException(1002, resultDesc);
					}

				} else if (OTHER_EXCEPTION.intValue() == msg.what && !cancelled) {
					Exception e = (Exception) msg.obj;
					KbdLog.d("mist page load data onOtherException");
					IMistRpcListener listener = getListener();
					if (listener != null) {
						String resultDesc = "";

						if (e != null) {
							resultDesc = MistRpcProxy.this.resultProcessor.getGwDesc(e);
						}
						listener.onGwException(1003, resultDesc);
					}

				} else if (CANCEL.intValue() == msg.what) {
					cancelled = true;
				}
			}
		};
	}

	/**
	 * Reads under the same lock as setListener and clearListener; returns null once the listener
	 * is cleared or collected, and callers then skip the callback.
	 */
	final IMistRpcListener getListener() {
		IMistRpcListener listener = null;
		synchronized (this) {
			if (listenerRef != null) {
				listener = (IMistRpcListener) listenerRef.get();
			}
		}
		return listener;
	}

	/**
	 * Runs on the RPC thread. A successful result reaches onSuccessInWork before the SUCCESS
	 * message is posted, so worker-side processing finishes before onSuccess runs. Any other
	 * result goes straight to onFailed on the main thread.
	 */
	final void dispatchResult(Object rpcResult) {
		if (resultProcessor.isSuccess(rpcResult)) {
			IMistRpcListener listener = getListener();
			if (listener != null) {
				listener.onSuccessInWork(rpcResult);
			}
			Message message = Message.obtain();
			message.obj = rpcResult;
			message.what = SUCCESS;
			handler.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.obj = rpcResult;
			message.what = FAIL;
			handler.sendMessage(message);
		}
	}

	/**
	 * Returns at once when called on the main thread; from any other thread it blocks until the
	 * RPC has run and its result message is posted. A null runner starts nothing.
	 */
	public static void loadData(IMistRpcRunner rpcRunner, IMistRpcListener listener, final IMistRpcResultProcessor processor) {
		final MistRpcProxy proxy = new MistRpcProxy(processor);
		proxy.setListener(listener);
		proxy.mRpcRunner = rpcRunner;
		proxy.cancelled = false;
		if (proxy.mRpcRunner != null && !proxy.isRunning) {
			proxy.isRunning = true;
			Runnable runnable = new Runnable() {
				public void run() {
					Object result;
					try {
						result = proxy.mRpcRunner.doExecutor();
					} catch (Exception e) {
						Message message = Message.obtain();
						message.obj = e;
						// Network is tested before overflow, so an exception the processor reports
						// as both is delivered as a network error.
						message.what = proxy.resultProcessor.isNetWorkException(e) ? NETWORK_EXCEPTION
								: proxy.resultProcessor.isOverFlowException(e) ? OVER_FLOW_EXCEPTION : OTHER_EXCEPTION;
						proxy.handler.sendMessage(message);
						return;
					} catch (Throwable e) {
						proxy.dispatchResult(null);
						throw e;
					}
					proxy.dispatchResult(result);
				}
			};
			//在主线程调用时另起线程执行rpc
			if (Looper.getMainLooper() == Looper.myLooper()) {
				new Thread(runnable).start();
			} else {
				runnable.run();
			}
		}
		KbdLog.d("mist page load data");
	}

	/**
	 * CANCEL goes through the same Handler, so cancellation takes its place in line with the
	 * result messages instead of applying at once.
	 */
	protected void cancelRpc() {
		KbdLog.d("mist page load data cancelRpc");
		if (handler != null) {
			Message message = Message.obtain();
			message.what = CANCEL;
			handler.sendMessage(message);
		}
	}

	/**
	 * Results already queued find no listener, and later ones are ignored once CANCEL is handled.
	 */
	public void clearListener() {
		cancelRpc();
		synchronized (this) {
			listener = null;
			listenerRef = null;
		}
	}

	/**
	 * loadData calls this before the request starts, so the RPC thread never sees an unset
	 * listener.
	 */
	public void setListener(IMistRpcListener listener) {
		synchronized (this) {
			this.listener = listener;
			listenerRef = new WeakReference(listener);
		}
	}

}
