/*
 * Bridge object behind the JavaScript wrappers. The constructor starts a background connection to
 * the shared Fido service; process hands each request to an async task, which returns the
 * service's answer to the page through the evaluator.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garletra.android.framework.agent.api.ResultType;

public class FIDOSDK {
	RequestParams 	mRequest = null;
	Context mContext = null;
	Fido mFido = null;
	Handler mFidoConnectedHandler = null;
	IJSEvaluator mJSEvaulator = null;
	ResultType mLastError = ResultType.SUCCESS;
	public FIDOSDK(Context context, RequestParams request) 
	{
		mRequest = request;
		mFido = Fido.Instance();
		mContext = context;
		fidoSdkHandlerThread();
	}
	
	/**
	 * Fido.init runs on a dedicated looper thread, so the connected handler is created on that
	 * thread and handles its messages there. If init fails, the error's ordinal is posted as the
	 * message code.
	 */
	private void fidoSdkHandlerThread(){ 
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() { 
			Looper.prepare();
			mFidoConnectedHandler = new FidoConnectedHandler(this);
			mLastError = mFido.init(mContext, mFidoConnectedHandler);
			if (mLastError!=ResultType.SUCCESS)
					mFidoConnectedHandler.sendEmptyMessage(mLastError.ordinal());
				Looper.loop();	
			}
		});
		thread.start();
	}
	
	
	/**
	 * The arguments are passed to the task in this order; the task reads the JSON from index 1 and
	 * the callback name from index 2.
	 */
	public void process(String requestId, String jsonRequest, String callbackFunction)
	{
		new FIDOSDKProcessAsync(this).execute(requestId, jsonRequest, callbackFunction);
	}
	
	public void setJSEvaluator(IJSEvaluator evaluator)
	{
		mJSEvaulator = evaluator;
	}
}
